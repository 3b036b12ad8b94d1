/*
 * Config request body with the app id and the channel code, under the JSON keys shown.
 */
package com.zh.pocket.api.bean;

import ad.SdkSettings;

import com.google.gson.annotations.SerializedName;

public class ConfigRequestBean {

    @SerializedName("app_id")
    private final String appId = SdkSettings.appId;

    @SerializedName("channel_code")
    private final String channelCode;

    public ConfigRequestBean(String channelCode) {
        this.channelCode = channelCode;
    }
}
