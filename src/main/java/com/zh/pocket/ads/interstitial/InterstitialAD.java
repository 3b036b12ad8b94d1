/*
 * Loads an interstitial ad in two steps: an "ad/info" request through ApiClient picks a channel
 * for the adsense id, and the provider then builds a channel-specific InterstitialADDelegate that
 * does the actual loading. Every delegate event is passed unchanged to the listener inherited from
 * the base class. Between calls the instance keeps the last returned source and a one-shot retry
 * flag. If the delegate fails to load, one more full load() round runs, and a success in that
 * round shows the ad at once.
 */
package com.zh.pocket.ads.interstitial;

import ad.ApiClient;
import ad.BaseInterstitialAD;
import ad.InterstitialADDelegate;
import ad.InterstitialADManager;

import android.app.Activity;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class InterstitialAD extends BaseInterstitialAD {
    /**
     * Assigned whenever an ad/info response arrives while the activity is still available; it is
     * null before that, or when the provider returns nothing for the source.
     */
    private InterstitialADDelegate delegate;
    //实际渠道id
    private int source = -1;
    //是否重试
    private boolean retried = false;

    public InterstitialAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    @Override
    public void load() {
        // The request carries the source saved from the previous response, which is -1 on the
        // first call; on the retry round it is the channel that just failed.
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(adsenseId);
        adInfoRequestBean.setSource(source);
        ApiClient.getInstance().request("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean adInfoResponseBean) {
                // A missing response, or an activity that activityRef no longer returns, is
                // reported as REQUEST_FAILED, and any earlier delegate is left as it was.
                if (null == adInfoResponseBean
                        || null == activityRef.get()) {
                    if (null != listener) {
                        listener.onFailed(ADError.REQUEST_FAILED);
                    }
                    return;
                }
                source = adInfoResponseBean.getSource();
                // The old delegate is destroyed before it is replaced, so a retry round does not
                // leave the failed channel's ad alive.
                if (null != delegate) {
                    delegate.destroy();
                }
                // A null result means the provider has no delegate for this source, and it ends in
                // NO_AD_SOURCE below.
                delegate = InterstitialADManager.getInstance().getProvider().createInterstitialAD(adsenseId, adInfoResponseBean.getSource(), activityRef.get());
                if (null != delegate) {
                    delegate.setInterstitialADListener(new InterstitialADListener() {
                        @Override
                        public void onADLoaded() {
                            if (null != listener) {
                                listener.onADLoaded();
                            }
                            //重试后加载成功则直接展示
                            if (retried) {
                                showAD();
                            }
                        }

                        @Override
                        public void onFailed(ADError error) {
                            // Each failure reaches the caller, including the one that starts the
                            // retry, so onFailed can come before a later onADLoaded on the same
                            // instance.
                            if (null != listener) {
                                listener.onFailed(error);
                            }
                            // Nothing in this class clears retried, so each instance retries at
                            // most once; any later failure is only reported.
                            if (!retried) {
                                retried = true;
                                // Starts a fresh ad/info request from inside the delegate
                                // callback; the failing delegate is destroyed when that response
                                // arrives.
                                load();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (null != listener) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onADClosed() {
                            if (null != listener) {
                                listener.onADClosed();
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
                    });
                    // The listener is attached before loading so that callbacks from this load
                    // reach it.
                    delegate.load();
                } else {
                    if (null != listener) {
                        listener.onFailed(ADError.NO_AD_SOURCE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Request errors are mapped to REQUEST_FAILED and are not retried, because only a
                // delegate load failure triggers the retry.
                if (null != listener) {
                    listener.onFailed(ADError.REQUEST_FAILED);
                }
            }
        });
    }

    @Override
    public void showAD() {
        // Does nothing until a delegate has been created from an ad/info response.
        if (null != delegate) {
            delegate.showAD();
        }
    }

    @Override
    public void close() {
        if (null != delegate) {
            delegate.close();
        }
    }

    @Override
    public void destroy() {
        // Releases the current delegate but keeps the reference and the retry flag.
        if (null != delegate) {
            delegate.destroy();
        }
    }
}
