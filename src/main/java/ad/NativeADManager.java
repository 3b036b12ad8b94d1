package ad;

import ad.networks.Networks;

/** Hands out the native ads of the ad networks, by source. */
public class NativeADManager {
    private static final NativeADManager instance = new NativeADManager();
    private final Networks provider = new Networks();

    public static NativeADManager getInstance() {
        return instance;
    }

    public Networks getProvider() {
        return provider;
    }
}
