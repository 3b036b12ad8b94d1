/*
 * Creates a WeChatContext for any context type and keeps the latest one in the static context
 * field.
 */
package so.cuo.platform.wechat;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class WeChatExtension implements FREExtension {

	/**
	 * Replaced on each createContext call.
	 */
	public static WeChatContext context;

	@Override
	public FREContext createContext(String contextType) {
		context = new WeChatContext();
		return context;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
