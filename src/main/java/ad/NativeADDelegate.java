package ad;

import com.zh.pocket.ads.nativ.NativeADListener;

/** A network's native ad, as the pocket SDK drives it. */
public interface NativeADDelegate {

    void setNativeADListener(NativeADListener listener);

    void loadAD();

    void show();

    void destroy();
}
