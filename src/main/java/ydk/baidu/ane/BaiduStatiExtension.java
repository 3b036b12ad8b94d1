/*
 * Returns a new BaiduStatiContext for any context type; its lifecycle hooks do nothing.
 */
package ydk.baidu.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class BaiduStatiExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new BaiduStatiContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
