/*
 * Callbacks a native ad makes to the app as it loads, shows and closes.
 */
package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

public interface NativeADListener {

    void onADLoaded();

    void onFailed(ADError error);

    void onADClosed();

    void onADExposure();

    void onADClicked();
}
