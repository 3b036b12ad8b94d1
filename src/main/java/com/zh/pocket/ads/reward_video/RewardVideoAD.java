/*
 * Loads and shows a rewarded video ad. A server "ad/info" lookup through ApiClient decides which
 * channel serves the adsense id, and the provider creates a RewardVideoADDelegate for that channel
 * and the current activity. Each callback the delegate raises is forwarded to the caller's
 * listener unchanged: loading, caching, showing, exposure, clicks, completion, reward, skip and
 * close. The last source and a retry flag persist on the instance, so a failed delegate load leads
 * to exactly one further loadAD() round, and an ad loaded in that round is shown without waiting
 * for the caller.
 */
package com.zh.pocket.ads.reward_video;

import ad.ApiClient;
import ad.BaseRewardVideoAD;
import ad.RewardVideoADDelegate;
import ad.RewardVideoADManager;

import android.app.Activity;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class RewardVideoAD extends BaseRewardVideoAD {
    /**
     * Holds the delegate built from the latest usable ad/info response; it remains null if no
     * response has been usable or the provider had none for the source.
     */
    private RewardVideoADDelegate delegate;
    //实际渠道id
    private int source = -1;
    //是否重试
    private boolean retried = false;

    public RewardVideoAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    @Override
    public void loadAD() {
        // The source field goes out with the request: -1 initially, then the channel reported last
        // time, which on a retry is the channel whose load failed.
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(adsenseId);
        adInfoRequestBean.setSource(source);
        ApiClient.getInstance().request("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean adInfoResponseBean) {
                // A null response or an activity no longer returned by activityRef gives
                // REQUEST_FAILED, and the round stops before touching the delegate.
                if (null == adInfoResponseBean
                        || null == activityRef.get()) {
                    if (null != listener) {
                        listener.onFailed(ADError.REQUEST_FAILED);
                    }
                    return;
                }
                source = adInfoResponseBean.getSource();
                // The previous delegate is torn down before a new one is created, so the failed
                // first attempt is released when the retry's response arrives.
                if (null != delegate) {
                    delegate.destroy();
                }
                // The delegate is created from the response's source; a null return is reported as
                // NO_AD_SOURCE in the else branch.
                delegate = RewardVideoADManager.getInstance().getProvider().createRewardVideoAD(adsenseId, adInfoResponseBean.getSource(), activityRef.get());
                if (null != delegate) {
                    delegate.setRewardVideoADListener(new RewardVideoADListener() {
                        @Override
                        public void onADLoaded() {
                            if (null != listener) {
                                listener.onADLoaded();
                            }
                            //重试后加载成功则直接展示
                            if (retried) {
                                // On the retry round the video is shown as soon as it loads, right
                                // after the caller receives onADLoaded.
                                showAD();
                            }
                        }

                        @Override
                        public void onFailed(ADError error) {
                            // The caller gets the error first; the retry that follows can still
                            // produce onADLoaded and an automatic show on the same instance.
                            if (null != listener) {
                                listener.onFailed(error);
                            }
                            // retried is set before the new request goes out and is never reset
                            // here, which caps the automatic retries at one per instance.
                            if (!retried) {
                                retried = true;
                                loadAD();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (null != listener) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onVideoCached() {
                            if (null != listener) {
                                listener.onVideoCached();
                            }
                        }

                        @Override
                        public void onADShow() {
                            if (null != listener) {
                                listener.onADShow();
                            }
                        }

                        @Override
                        public void onADExposure() {
                            if (null != listener) {
                                listener.onADExposure();
                            }
                        }

                        @Override
                        public void onADClicked() {
                            if (null != listener) {
                                listener.onADClicked();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (null != listener) {
                                listener.onVideoComplete();
                            }
                        }

                        @Override
                        public void onReward() {
                            // The reward event is relayed without any local bookkeeping, so grant
                            // logic belongs to the caller's listener.
                            if (null != listener) {
                                listener.onReward();
                            }
                        }

                        @Override
                        public void onADClosed() {
                            if (null != listener) {
                                listener.onADClosed();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (null != listener) {
                                listener.onSkippedVideo();
                            }
                        }
                    });
                    // Results arrive later through the listener set above.
                    delegate.loadAD();
                } else {
                    if (null != listener) {
                        listener.onFailed(ADError.NO_AD_SOURCE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A request-level failure is reported once, and the retry path is not involved.
                if (null != listener) {
                    listener.onFailed(ADError.REQUEST_FAILED);
                }
            }
        });
    }

    @Override
    public void showAD() {
        // Has no effect until a delegate has been created by a completed ad/info round.
        if (null != delegate) {
            delegate.showAD();
        }
    }

    @Override
    public void destroy() {
        // Only the delegate is destroyed; the instance keeps its source and retry flag.
        if (null != delegate) {
            delegate.destroy();
        }
    }
}
