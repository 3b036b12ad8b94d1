/*
 * Starts the ad SDK. initSDK stores the app id and initializes the third-party ad networks at once
 * if SdkSettings already holds a config. It then connects the foreground monitor to
 * ActivityFrontBackProcessor and requests the medium config from the server. A successful reply is
 * saved through ConfigStore as JSON, becomes SdkSettings.config, and starts the network inits
 * again through initPlatformSdks. Each network is initialized only when SdkSettings returns a
 * non-empty app id for it, so a network with no id is skipped rather than failing.
 */
package com.zh.pocket;

import ad.AppHolder;
import ad.AppInfoProvider;
import ad.ApiClient;
import ad.ConfigStore;
import ad.ForegroundMonitor;
import ad.SdkSettings;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.ConfigRequestBean;
import com.zh.pocket.api.bean.ConfigResponseBean;
import com.zh.pocket.utils.ActivityFrontBackProcessor;

public class PocketSdk {

    private static void registerActivityCallbacks() {
        // The monitor is initialized with the application from AppHolder before the listener is
        // added, so front and back changes reach ActivityFrontBackProcessor.
        Application app = AppHolder.getApplication();
        ForegroundMonitor.getInstance().init(app);
        ForegroundMonitor.getInstance().addListener(ActivityFrontBackProcessor::onFrontBackChanged);
    }

    public static void initPlatformSdks(Context context) {
        initThirdPartySdks(context);
    }

    private static void initThirdPartySdks(Context context) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one skips this
        // network. The three checks are independent, so any subset of the networks may be started.
        if (!TextUtils.isEmpty(SdkSettings.getGdtAppId())) {
            GDTAdSdk.init(context, SdkSettings.getGdtAppId());
        }

        if (!TextUtils.isEmpty(SdkSettings.getTtAppId())) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                            .appId(SdkSettings.getTtAppId())
                            .useTextureView(true)
                            .appName(AppInfoProvider.getAppName(context))
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .debug(false)
                            .directDownloadNetworkType(4)
                            .supportMultiProcess(false)
                            .build(),
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail(int code, String msg) {
                        }
                    });
        }

        if (!TextUtils.isEmpty(SdkSettings.getKsAppId())) {
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(SdkSettings.getKsAppId())
                    .showNotification(true)
                    .debug(false)
                    .build());
        }
    }

    public static void initSDK(Context context, String appId, String channelCode) {
        SdkSettings.appId = appId;
        // a config is already known: init the ad SDKs right away
        if (SdkSettings.config != null) {
            initThirdPartySdks(context);
        }
        registerActivityCallbacks();

        ApiClient.getInstance().request("medium/config", new ConfigRequestBean(channelCode), new RequestCallback<ConfigResponseBean>() {
            @Override
            public void onSuccess(ConfigResponseBean data) {
                // The response is serialized to JSON with Gson and saved under the key ad_config.
                // Only then is SdkSettings.config replaced and the networks initialized with the
                // new settings.
                ConfigStore.save("ad_config", new Gson().toJson(data));
                SdkSettings.config = data;
                PocketSdk.initPlatformSdks(context);
                Log.d("PocketSdk", "广告sdk初始化成功");
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request is only logged: any config already in SdkSettings stays, and
                // networks started above stay running.
                Log.e("PocketSdk", "广告sdk初始化失败：" + e.getMessage());
            }
        });
    }
}
