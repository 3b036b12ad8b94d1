/*
 * AIR extension context that offers one native function, "register_app", mapped to RegisterApp.
 */
package so.cuo.platform.wechat;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import so.cuo.platform.wechat.functions.RegisterApp;

public class WeChatContext extends FREContext {

	public static final String REGISTER_APP = "register_app";

	/**
	 * Null until register_app has run; RegisterApp sets it.
	 */
	public IWXAPI wxapi;

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		// A new map is built on each call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put(REGISTER_APP, new RegisterApp());

		return functionMap;
	}
}
