/*
 * Callbacks a reward video makes to the app: load, caching, show, completion, reward, skip and
 * close.
 */
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

public interface RewardVideoADListener {

    void onADLoaded();

    void onFailed(ADError error);

    void onSuccess();

    void onVideoCached();

    void onADShow();

    void onADExposure();

    void onADClicked();

    void onVideoComplete();

    void onReward();

    void onADClosed();

    void onSkippedVideo();
}
