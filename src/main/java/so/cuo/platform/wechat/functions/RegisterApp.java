/*
 * Native function behind register_app. It takes the app id from args[0], creates a WeChat API
 * object for the context's activity and registers the app with it. The object is stored on the
 * WeChatContext for later use.
 */
package so.cuo.platform.wechat.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import so.cuo.platform.wechat.WeChatContext;

/**
 *向微信注册应用: 创建 wxapi 并用 app id 注册
 */
public class RegisterApp implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Activity mainActivity=context.getActivity();
		FREObject nullObject = null;
		try {
			String _APP_ID=args[0].getAsString();
			// The context must be the WeChatContext that WeChatExtension creates.
			WeChatContext weChatContext=(WeChatContext) context;
			weChatContext.wxapi=WXAPIFactory.createWXAPI(mainActivity, _APP_ID);
			weChatContext.wxapi.registerApp(_APP_ID);
		} catch (IllegalStateException e) {
			// Each error is printed, and the call returns null either way, so the caller sees no
			// error and wxapi may stay unset.
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		return nullObject;
	}

}
