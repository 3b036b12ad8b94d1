/*
 * Banner ad that asks the server which network serves its adsense id, then loads that network's
 * banner into a container. AdInfoCallback and ListenerProxy share its source, adapter and retried
 * state through the package-private accessors.
 */
package com.zh.pocket.ads.banner;

import ad.ApiClient;
import ad.BannerAdapter;
import ad.BaseAd;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.api.bean.AdInfoRequestBean;

public class BannerAD extends BaseAd {

    /**
     * -1 is sent with the first request. Once a reply arrives, setSource stores the server's
     * value, so if that reply carried 2, a retry sends 2 instead of -1.
     */
    private int source = -1;
    private boolean retried = false;
    private BannerAdapter adapter;

    public BannerAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    void setSource(int source) {
        this.source = source;
    }

    /** Keeps the network's banner; the one it replaces (a failed load before the retry) is released. */
    void setAdapter(BannerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.destroy();
        }
        this.adapter = adapter;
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
        if (adapter != null) {
            adapter.destroy();
        }
    }

}
