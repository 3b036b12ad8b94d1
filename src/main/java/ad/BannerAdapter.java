package ad;

import android.view.ViewGroup;

import com.zh.pocket.ads.banner.BannerADListener;

/** A network's banner, as the pocket SDK drives it. */
public interface BannerAdapter {

    void setBannerADListener(BannerADListener listener);

    void loadAD(ViewGroup container);

    void destroy();
}
