package ad;

import ad.networks.Networks;

/** Hands out the reward video ads of the ad networks, by source. */
public class RewardVideoADManager {
    private static final RewardVideoADManager instance = new RewardVideoADManager();
    private final Networks provider = new Networks();

    public static RewardVideoADManager getInstance() {
        return instance;
    }

    public Networks getProvider() {
        return provider;
    }
}
