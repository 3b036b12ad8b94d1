package ad;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zh.pocket.api.bean.ConfigResponseBean;

public class SdkSettings {
    /** The ad sources (networks) that the config and the server name by number. */
    public static final int SOURCE_GDT = 1;
    public static final int SOURCE_TT = 2;
    public static final int SOURCE_KS = 3;

    /** The pocket server's address, ending in "/": a setting, by default -Dpocket.server=... */
    public static String serverUrl = System.getProperty("pocket.server");

    public static String appId;

    /** The ad config: at first the one an earlier run saved, if any; then the server's. */
    public static ConfigResponseBean config = loadConfig();

    private static ConfigResponseBean loadConfig() {
        String json = ConfigStore.load("ad_config");
        try {
            return json == null ? null : new Gson().fromJson(json, ConfigResponseBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String getGdtAppId() {
        return appIdOf(SOURCE_GDT);
    }

    public static String getTtAppId() {
        return appIdOf(SOURCE_TT);
    }

    public static String getKsAppId() {
        return appIdOf(SOURCE_KS);
    }

    private static String appIdOf(int source) {
        if (config != null && config.getAdSource() != null) {
            for (ConfigResponseBean.AdSourceDTO adSource : config.getAdSource()) {
                if (adSource.getSource() != null && adSource.getSource() == source) {
                    return adSource.getAppId();
                }
            }
        }
        return null;
    }
}
