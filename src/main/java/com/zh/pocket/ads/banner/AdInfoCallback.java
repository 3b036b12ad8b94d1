/*
 * Handles the ad/info reply for one BannerAD load. It records the server's source on the banner,
 * builds a network adapter for that source through AdManager's provider, and starts loading into
 * the given container. When that is not possible, it reports REQUEST_FAILED or UNSUPPORTED_SOURCE
 * to the banner's listener.
 */
package com.zh.pocket.ads.banner;

import ad.AdManager;
import ad.BannerAdapter;

import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

class AdInfoCallback implements RequestCallback<AdInfoResponseBean> {

    final BannerAD bannerAd;
    final ViewGroup container;

    public AdInfoCallback(BannerAD bannerAd, ViewGroup container) {
        this.bannerAd = bannerAd;
        this.container = container;
    }

    @Override
    public void onSuccess(AdInfoResponseBean data) {
        // A null reply, or an activity that is no longer available, ends the load with
        // REQUEST_FAILED, and no retry is started from here.
        if (data == null || bannerAd.activityRef.get() == null) {
            if (bannerAd.listener != null) {
                bannerAd.listener.onFailed(ADError.REQUEST_FAILED);
            }
            return;
        }

        bannerAd.setSource(data.getSource());
        BannerAdapter adapter = AdManager.getInstance().getProvider()
                .createAdapter(bannerAd.adsenseId, data.getSource(), bannerAd.activityRef.get());
        // Called even when the adapter is null, so a previous adapter is released in either case.
        bannerAd.setAdapter(adapter);
        if (adapter != null) {
            adapter.setBannerADListener(new ListenerProxy(this));
            adapter.loadAD(container);
        } else if (bannerAd.listener != null) {
            bannerAd.listener.onFailed(ADError.UNSUPPORTED_SOURCE);
        }

    }

    @Override
    public void onFailure(Throwable e) {
        if (bannerAd.listener != null) {
            bannerAd.listener.onFailed(ADError.REQUEST_FAILED);
        }

    }
}
