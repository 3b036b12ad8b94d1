package ad;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

/** A network's reward video, as the pocket SDK drives it. */
public interface RewardVideoADDelegate {

    void setRewardVideoADListener(RewardVideoADListener listener);

    void loadAD();

    void showAD();

    void destroy();
}
