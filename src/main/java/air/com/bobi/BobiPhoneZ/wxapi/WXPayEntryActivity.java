/*
 * Handles the callback intents WeChat delivers for payment and other requests, passing each result
 * to the host extension as a status event. The intent goes to the shared
 * WeChatExtension.context.wxapi, and handleIntent calls back onReq or onResp here. Responses are
 * flattened to a JSON string by respToString before being dispatched as "onSendResult", and
 * requests are sent as "WXBaseReq". onReq, onResp and the failed setup path each finish the
 * activity.
 */
package air.com.bobi.BobiPhoneZ.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import so.cuo.platform.wechat.WeChatExtension;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("微信","创建支付包名下回调activity ");

		// Both the static context and its wxapi are needed; the left test runs first so the right
		// one never reads a null context.
		if ((WeChatExtension.context != null )&&(WeChatExtension.context.wxapi !=null))
			WeChatExtension.context.wxapi.handleIntent(getIntent(),this);
		else {
			if (WeChatExtension.context == null) {
				Log.d("wechat", "context null when create activity");
			}
			else {
				Log.d("wechat", "wxapi null when create activity");
			}
			// Nothing is shown or handled without wxapi, so the activity is closed right away.
			this.finish();
		}
	}

	@Override
	public void onReq(BaseReq req) { //微信发送请求到第三方应用时，会回调到该方法
		Log.d("微信","onReq" + req.toString());
		if (WeChatExtension.context != null) {
		WeChatExtension.context.dispatchStatusEventAsync("WXBaseReq", req.toString());
		}
		// Finishes even when no context exists, so the activity closes after one request.
		this.finish();
	}

	@Override
	public void onResp(BaseResp resp) { //发送到微信请求的响应结果
		Log.d("微信"," onResp   " + resp.errStr + "   " + resp.errCode);
		if (WeChatExtension.context != null) {
			try{
			WeChatExtension.context.dispatchStatusEventAsync("onSendResult",respToString(resp));
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
		this.finish();
	}

	// When the activity is already running and a new intent for it is created
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("微信","创建onNewIntent");
		setIntent(intent);
		// Unlike onCreate, a missing context or wxapi here just skips handling and leaves the
		// activity open.
		if ((WeChatExtension.context != null )&&(WeChatExtension.context.wxapi !=null))
			WeChatExtension.context.wxapi.handleIntent(intent,this);
	}

	public String respToString(BaseResp baseResp) throws Exception {
		JSONObject dict = new JSONObject();
		dict.put("errorStr", baseResp.errStr);
		dict.put("errorCode", baseResp.errCode);
		dict.put("type", baseResp.getType());
		dict.put("openID", baseResp.openId);
		dict.put("transaction", baseResp.transaction);
		// For a PayResp the three pay fields are added after the five common keys, giving up to
		// eight keys in all.
		if (baseResp instanceof PayResp) {
			PayResp payResp = (PayResp) baseResp;
			dict.put("extData", payResp.extData);
			dict.put("prepayId", payResp.prepayId);
			dict.put("returnKey", payResp.returnKey);
		}
		if (baseResp instanceof SendAuth.Resp) {
			SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
			dict.put("country", authResp.country);
			dict.put("code", authResp.code);
			dict.put("state", authResp.state);
			dict.put("url", authResp.url);
			dict.put("lang", authResp.lang);
		}
		return dict.toString();
	}

}
