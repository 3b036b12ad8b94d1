/*
 * Shows a splash ad in two stages: show posts an "ad/info" request carrying the ad id and the last
 * known source, and LoadCallback turns the response into a SplashDelegate from the AdManager
 * provider and shows it in the given container. ListenerForwarder relays the delegate's events to
 * the listener held by BaseAD. The source field is shared state: it starts at -1, is overwritten
 * by each non-null response while the activity is alive, and is sent with the next request. A
 * delegate failure repeats show at most once per SplashAD, guarded by retried.
 */
package com.zh.pocket.ads.splash;

import ad.AdManager;
import ad.ApiClient;
import ad.BaseAD;
import ad.SplashDelegate;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class SplashAD extends BaseAD {
    /**
     * -1 is sent on the first request; after a response it holds the source the server returned.
     */
    private int source = -1;

    /**
     * Set by the first delegate failure and never cleared, so a SplashAD repeats its request at
     * most once over its lifetime.
     */
    private boolean retried = false;

    public SplashAD(Activity activity, String id) {
        super(activity, id);
    }

    @Override
    public void show(ViewGroup container) {
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(adId);
        requestBean.setSource(source);
        // The callback keeps the container so that a retry shows into the same view.
        ApiClient.getInstance().post("ad/info", requestBean, new LoadCallback(this, container));
    }

    /**
     * Static nested class with explicit references to the SplashAD and the container instead of an
     * implicit outer instance.
     */
    private static class LoadCallback implements RequestCallback<AdInfoResponseBean> {
        private final SplashAD splashAD;
        private final ViewGroup container;

        LoadCallback(SplashAD splashAD, ViewGroup container) {
            this.splashAD = splashAD;
            this.container = container;
        }

        @Override
        public void onSuccess(AdInfoResponseBean result) {
            // A null body and a collected activity both end as LOAD_FAILED; no delegate is created
            // without a live activity.
            if (result != null && splashAD.activityRef.get() != null) {
                // Stored before the delegate is created, so a retry asks for this source even if
                // creation fails.
                splashAD.source = result.getSource();
                SplashDelegate splashDelegate = AdManager.getInstance().getProvider().createSplash(splashAD.adId, result.getSource(), splashAD.activityRef.get());
                // A null delegate means the provider has nothing for this source; it is reported
                // as UNSUPPORTED_SOURCE and starts no retry, because no forwarder gets attached.
                if (splashDelegate == null) {
                    if (splashAD.listener != null) {
                        splashAD.listener.onFailed(ADError.UNSUPPORTED_SOURCE);
                    }
                } else {
                    splashDelegate.setSplashADListener( new ListenerForwarder(LoadCallback.this));
                    splashDelegate.show(container);
                }
            } else if (splashAD.listener != null) {
                splashAD.listener.onFailed(ADError.LOAD_FAILED);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Request failures report LOAD_FAILED and do not retry.
            if (splashAD.listener != null) {
                splashAD.listener.onFailed(ADError.LOAD_FAILED);
            }
        }

        public static class ListenerForwarder implements SplashADListener {
            public final LoadCallback loadCallback;

            ListenerForwarder(LoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public void onADClicked() {
                if (loadCallback.splashAD.listener != null) {
                    loadCallback.splashAD.listener.onADClicked();
                }
            }

            @Override
            public void onADDismissed() {
                if (loadCallback.splashAD.listener != null) {
                    loadCallback.splashAD.listener.onADDismissed();
                }
            }

            @Override
            public void onADExposure() {
                if (loadCallback.splashAD.listener != null) {
                    loadCallback.splashAD.listener.onADExposure();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                if (loadCallback.splashAD.listener != null) {
                    loadCallback.splashAD.listener.onADTick(millisUntilFinished);
                }
            }

            @Override
            public void onFailed(ADError error) {
                // The listener hears every failure, including the one that starts the retry, so
                // one show call can lead to onFailed twice.
                if (loadCallback.splashAD.listener != null) {
                    loadCallback.splashAD.listener.onFailed(error);
                }

                // retry the request once, asking for the last used source
                if (!loadCallback.splashAD.retried) {
                    loadCallback.splashAD.retried = true;
                    loadCallback.splashAD.show(loadCallback.container);
                }
            }
        }
    }
}
