/*
 * Loads a native ad for an adsense id into the container view supplied to the base class. An
 * "ad/info" request through ApiClient first chooses a channel, and the provider then creates a
 * NativeADDelegate for that channel together with the activity and container. The delegate's
 * callbacks are forwarded to the caller's listener. A failed delegate load triggers one more
 * loadAD() round, and if that round loads, the ad is shown immediately.
 */
package com.zh.pocket.ads.nativ;

import ad.BaseNativeAD;
import ad.NativeADDelegate;
import ad.NativeADManager;
import ad.ApiClient;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class NativeAD extends BaseNativeAD {
    /**
     * Null until a response leads to a delegate; it is replaced on later successful responses.
     */
    private NativeADDelegate delegate;
    //实际渠道id
    private int source = -1;
    //是否重试
    private boolean retried = false;

    public NativeAD(Activity activity, String adsenseId, ViewGroup adView) {
        super(activity, adsenseId, adView);
    }

    @Override
    public void loadAD() {
        // The first request sends source -1, and later requests send the source from the previous
        // response.
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(adsenseId);
        adInfoRequestBean.setSource(source);
        ApiClient.getInstance().request("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean adInfoResponseBean) {
                // A null response or an unavailable activity ends the round with REQUEST_FAILED
                // and no new delegate.
                if (null == adInfoResponseBean
                        || null == activityRef.get()) {
                    if (null != listener) {
                        listener.onFailed(ADError.REQUEST_FAILED);
                    }
                    return;
                }
                source = adInfoResponseBean.getSource();
                // Destroying the previous delegate first keeps a retry from leaving two native ads
                // bound to the same container.
                if (null != delegate) {
                    delegate.destroy();
                }
                // Unlike the other ad types, the delegate is also given adContainer; a null result
                // is reported as NO_AD_SOURCE.
                delegate = NativeADManager.getInstance().getProvider().createNativeAD(adsenseId, adInfoResponseBean.getSource(), activityRef.get(), adContainer);
                if (null != delegate) {
                    delegate.setNativeADListener(new NativeADListener() {
                        @Override
                        public void onADLoaded() {
                            if (null != listener) {
                                // The caller is notified of the load before the automatic show
                                // that follows on a retry round.
                                listener.onADLoaded();
                            }
                            //重试后加载成功则直接展示
                            if (retried) {
                                show();
                            }
                        }

                        @Override
                        public void onFailed(ADError error) {
                            // The first failure is forwarded even though a retry follows, so the
                            // caller may see onFailed and then onADLoaded.
                            if (null != listener) {
                                listener.onFailed(error);
                            }
                            // retried stays true for the life of the instance, so a second
                            // loadAD() failure, including one from a later caller-initiated load,
                            // is not retried.
                            if (!retried) {
                                retried = true;
                                loadAD();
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
                    // Loading is asynchronous; the outcome arrives through the listener attached
                    // just above.
                    delegate.loadAD();
                } else {
                    if (null != listener) {
                        listener.onFailed(ADError.NO_AD_SOURCE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A request error ends the round without a retry.
                if (null != listener) {
                    listener.onFailed(ADError.REQUEST_FAILED);
                }
            }
        });
    }

    @Override
    public void show() {
        // Ignored while no delegate exists, for example before the ad/info response has been
        // handled.
        if (null != delegate) {
            delegate.show();
        }
    }

    @Override
    public void destroy() {
        // The delegate reference and retry state are kept after destroying.
        if (null != delegate) {
            delegate.destroy();
        }
    }
}
