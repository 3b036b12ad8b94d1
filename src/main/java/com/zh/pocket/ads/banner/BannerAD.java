package com.zh.pocket.ads.banner;

import ad.ApiClient;
import ad.BaseAd;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class BannerAD extends BaseAd {

    private int source = -1;
    private boolean retried = false;

    public BannerAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    void setSource(int source) {
        this.source = source;
    }

    boolean isRetried() {
        return retried;
    }

    void setRetried(boolean retried) {
        this.retried = retried;
    }

    @Override
    public void loadAD(ViewGroup container) {
        AdInfoRequestBean request = new AdInfoRequestBean();
        request.setAdsense_id(adsenseId);
        request.setSource(this.source);

        ApiClient.getInstance().request("ad/info", request, new AdInfoCallback(this, container));
    }

    @Override
    public void destroy() {

    }

}
