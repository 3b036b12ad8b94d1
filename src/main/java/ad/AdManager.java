package ad;

import ad.networks.Networks;

/** Hands out the banner ads of the ad networks, by source. */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private final Networks provider = new Networks();

    public static AdManager getInstance() {
        return instance;
    }

    public Networks getProvider() {
        return provider;
    }
}
