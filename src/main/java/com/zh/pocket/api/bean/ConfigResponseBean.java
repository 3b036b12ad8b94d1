/*
 * Gson-mapped body of a configuration response: a launch interval, a list of ads and a list of ad
 * sources, each bound to a snake_case JSON key through @SerializedName. The fields are boxed, so a
 * key missing from the JSON makes its getter return null rather than zero. AdDTO ties an ad id to
 * a source number and a source-side id, and AdSourceDTO ties a source number to an app id, so
 * entries of the two lists share the source value.
 */
package com.zh.pocket.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigResponseBean {

    @SerializedName("launch_interval_time")
    private Integer launchIntervalTime;

    @SerializedName("ad")
    private List<AdDTO> ad;

    @SerializedName("ad_source")
    private List<AdSourceDTO> adSource;

    public Integer getLaunchIntervalTime() {
        return launchIntervalTime;
    }

    public void setLaunchIntervalTime(Integer launchIntervalTime) {
        this.launchIntervalTime = launchIntervalTime;
    }

    public List<AdDTO> getAd() {
        return ad;
    }

    public void setAd(List<AdDTO> ad) {
        this.ad = ad;
    }

    public List<AdSourceDTO> getAdSource() {
        return adSource;
    }

    public void setAdSource(List<AdSourceDTO> adSource) {
        this.adSource = adSource;
    }

    public static class AdDTO {

        @SerializedName("id")
        private String id;
        @SerializedName("source")
        private Integer source;
        @SerializedName("source_id")
        private String sourceId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getSource() {
            return source;
        }

        public void setSource(Integer source) {
            this.source = source;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }
    }

    public static class AdSourceDTO {

        @SerializedName("app_id")
        private String appId;
        @SerializedName("source")
        private Integer source;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public Integer getSource() {
            return source;
        }

        public void setSource(Integer source) {
            this.source = source;
        }
    }
}
