/*
 * Fullscreen video ad that asks the server which network serves its adsense id, builds that
 * network's adapter through FullscreenAdManager's provider, loads it, and relays every adapter
 * event to the caller's listener. The source from the last reply, the current adapter and a
 * retried flag are fields shared by loadAD, the anonymous callbacks and showAD. Because of this, a
 * retry reuses the earlier source and replaces the earlier adapter. A failed adapter load is
 * retried once, while a request failure or an unsupported source is only reported. Showing is left
 * to the caller through showAD, except after a retry.
 */
package com.zh.pocket.ads.fullscreen_video;

import ad.ApiClient;
import ad.BaseFullscreenAd;
import ad.FullscreenAdManager;
import ad.FullscreenAdapter;

import android.app.Activity;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class FullscreenVideoAD extends BaseFullscreenAd {
    private int source = -1;
    private FullscreenAdapter videoAd;
    private boolean retried = false;

    public FullscreenVideoAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    @Override
    public void loadAD() {
        AdInfoRequestBean request = new AdInfoRequestBean();
        request.setAdsense_id(adsenseId);
        // source is -1 on the first call and the previously returned source on a retry, for
        // example 3 if the first reply carried 3.
        request.setSource(source);
        ApiClient.getInstance().request("ad/info", request, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean data) {
                // A null reply, or no activity left to build the adapter for, ends this load with
                // REQUEST_FAILED and does not start a retry.
                if (data == null || activityRef.get() == null) {
                    if (listener != null) {
                        listener.onFailed(ADError.REQUEST_FAILED);
                    }
                    return;
                }

                source = data.getSource();
                // The adapter from an earlier load, such as the one that failed before a retry, is
                // released before it is replaced.
                if (videoAd != null) {
                    videoAd.destroy();
                }
                videoAd = FullscreenAdManager.getInstance().getProvider()
                        .createAdapter(adsenseId, data.getSource(), activityRef.get());
                if (videoAd != null) {
                    videoAd.setFullscreenVideoADListener(new FullscreenVideoADListener() {
                        @Override
                        public void onSuccess() {
                            if (listener != null) listener.onSuccess();
                        }

                        @Override
                        public void onADLoaded() {
                            if (listener != null) listener.onADLoaded();

                            // after a retry the ad is shown as soon as it has loaded
                            if (retried && activityRef.get() != null) {
                                // This runs only on loads after the retry flag is set; the first
                                // successful load waits for the caller's showAD.
                                showAD(activityRef.get());
                            }
                        }

                        @Override
                        public void onFailed(ADError error) {
                            // The listener hears the failure before the retry starts, so it may
                            // see onFailed followed by onADLoaded. After the single retry, further
                            // failures are only reported.
                            if (listener != null) listener.onFailed(error);

                            // retry the load once
                            if (!retried) {
                                retried = true;
                                loadAD();
                            }
                        }

                        @Override
                        public void onADShow() {
                            if (listener != null) listener.onADShow();
                        }

                        @Override
                        public void onADExposure() {
                            if (listener != null) listener.onADExposure();
                        }

                        @Override
                        public void onADClicked() {
                            if (listener != null) listener.onADClicked();
                        }

                        @Override
                        public void onADClosed() {
                            if (listener != null) listener.onADClosed();
                        }

                        @Override
                        public void onVideoComplete() {
                            if (listener != null) listener.onVideoComplete();
                        }

                        @Override
                        public void onVideoCached() {
                            if (listener != null) listener.onVideoCached();
                        }

                        @Override
                        public void onPreload() {
                            if (listener != null) listener.onPreload();
                        }

                        @Override
                        public void onSkippedVideo() {
                            if (listener != null) listener.onSkippedVideo();
                        }
                    });
                    videoAd.loadAD();
                } else if (listener != null) {
                    listener.onFailed(ADError.UNSUPPORTED_SOURCE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (listener != null) {
                    listener.onFailed(ADError.REQUEST_FAILED);
                }
            }
        });
    }

    @Override
    public void showAD(Activity activity) {
        // Does nothing until a load has produced an adapter.
        if (videoAd != null) {
            videoAd.showAD(activity);
        }
    }

    @Override
    public void destroy() {
        if (videoAd != null) {
            videoAd.destroy();
        }
    }

}
