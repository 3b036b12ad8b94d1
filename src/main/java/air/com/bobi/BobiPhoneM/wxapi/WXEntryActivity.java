/*
 * Relays WeChat SDK callbacks to the code behind the static WeChatExtension.context. onCreate and
 * onNewIntent pass the current intent to context.wxapi, with this activity as handler. onReq
 * forwards the request's toString() as a "WXBaseReq" event. onResp forwards the JSON from
 * respToString as "onSendResult". Each handler ends with finish(), so the activity exists for one
 * callback only.
 */
package air.com.bobi.BobiPhoneM.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{

	/**
	 * The else-if order only selects which log line explains the early finish: a null context is
	 * reported before wxapi, since wxapi is read through context.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.d("微信", "创建包名下回调activity ");
		// handleIntent dispatches to onReq or onResp, which call finish(). Without context or
		// wxapi the activity only logs and finishes here.
		if (WeChatExtension.context != null && WeChatExtension.context.wxapi != null)
		{
			WeChatExtension.context.wxapi.handleIntent(getIntent(), this);
		}
		else if (WeChatExtension.context == null)
		{
			Log.d("wechat", "context null when create activity");
			this.finish();
		}
		else
		{
			Log.d("wechat", "wxapi null when create activity");
			this.finish();
		}
	}

	// 如果app处于后台需要执行此方法
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Log.d("微信", "创建onNewIntent");
		// Stores the new intent so that any later getIntent() returns this callback instead of the
		// intent the activity was created with.
		setIntent(intent);
		if (WeChatExtension.context != null && WeChatExtension.context.wxapi != null)
		{
			WeChatExtension.context.wxapi.handleIntent(intent, this);
		}
	}
	// 微信发送的请求将回调到onReq方法
	@Override
	public void onReq(BaseReq req)
	{
		Log.d("微信", "onReq" + req.toString());
		if (WeChatExtension.context != null)
		{
			WeChatExtension.context.dispatchStatusEventAsync("WXBaseReq", req.toString());
		}
		this.finish();
	}
	// 发送到微信请求的响应结果
	@Override
	public void onResp(BaseResp resp)
	{
		Log.d("微信", " onResp   " + resp.errStr + "   " + resp.errCode);
		if (WeChatExtension.context != null)
		{
			try
			{
				// A failure inside respToString, such as a JSONException from put, is caught here
				// so the finish() that follows still runs.
				WeChatExtension.context.dispatchStatusEventAsync("onSendResult", respToString(resp));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		this.finish();
	}

	/**
	 * Common BaseResp fields are written first, then subclass fields for PayResp or SendAuth.Resp.
	 * Android's JSONObject.put removes a key whose value is null, so a SendAuth.Resp whose state
	 * is null has no "state" key, while the int errorCode, for example 0, always appears.
	 */
	public String respToString(BaseResp resp) throws Exception
	{
		JSONObject object = new JSONObject();

		object.put("errorStr", resp.errStr);
		object.put("errorCode", resp.errCode);
		object.put("type", resp.getType());
		object.put("openID", resp.openId);
		object.put("transaction", resp.transaction);
		if (resp instanceof PayResp)
		{
			PayResp payResp = (PayResp) resp;
			object.put("extData", payResp.extData);
			object.put("prepayId", payResp.prepayId);
			object.put("returnKey", payResp.returnKey);
		}
		if (resp instanceof SendAuth.Resp)
		{
			SendAuth.Resp authResp = (SendAuth.Resp) resp;
			object.put("country", authResp.country);
			object.put("code", authResp.code);
			object.put("state", authResp.state);
			object.put("url", authResp.url);
			object.put("lang", authResp.lang);
		}
		return object.toString();
	}
}
