/*
 * Request body with an ad id and a source number; Gson uses the field names as JSON keys.
 */
package com.zh.pocket.api.bean;

public class AdInfoRequestBean {

    private String adsense_id;
    private int source;

    public void setAdsense_id(String adsense_id) {
        this.adsense_id = adsense_id;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
