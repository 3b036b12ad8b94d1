/*
 * Forwards the events of a network banner adapter to the listener of the BannerAD held by the
 * callback, and skips any event when no listener is set. It also turns the first failure into one
 * new load into the same container.
 */
package com.zh.pocket.ads.banner;

import com.zh.pocket.error.ADError;

class ListenerProxy implements BannerADListener {
    private final AdInfoCallback callback;
    public ListenerProxy(AdInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback.bannerAd.listener != null) {
            callback.bannerAd.listener.onSuccess();
        }
    }

    @Override
    public void onFailed(ADError error) {
        // The failure is reported even when a retry follows, so the listener may get onFailed and
        // later onSuccess from the retried load. Once retried is true, further failures are only
        // reported.
        if (callback.bannerAd.listener != null) {
            callback.bannerAd.listener.onFailed(error);
        }
        // retry the load once
        if (!callback.bannerAd.isRetried()) {
            callback.bannerAd.setRetried(true);
            callback.bannerAd.loadAD(callback.container);
        }
    }

    @Override
    public void onADExposure() {
        if (callback.bannerAd.listener != null) {
            callback.bannerAd.listener.onADExposure();
        }
    }

    @Override
    public void onADClicked() {
        if (callback.bannerAd.listener != null) {
            callback.bannerAd.listener.onADClicked();
        }
    }

    @Override
    public void onADClosed() {
        if (callback.bannerAd.listener != null) {
            callback.bannerAd.listener.onADClosed();
        }
    }
}
