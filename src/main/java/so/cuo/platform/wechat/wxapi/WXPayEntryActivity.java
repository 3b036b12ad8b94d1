/*
 * Receives WeChat SDK results. On creation, and on each new intent, it hands the intent to the
 * shared WeChatExtension.context.wxapi, which calls back onReq or onResp on this activity. Both
 * callbacks forward a string to the extension context as an async status event, then finish the
 * activity. respToString flattens a response to JSON, adding the pay or auth fields when the
 * response is of that subtype.
 */
package so.cuo.platform.wechat.wxapi;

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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without a context or an api the intent can't be handled, so the activity logs which one
		// was missing and closes at once.
		if(WeChatExtension.context != null && WeChatExtension.context.wxapi != null){
			WeChatExtension.context.wxapi.handleIntent(getIntent(), this);
		}else{
			if(WeChatExtension.context == null){
				Log.d("wechat", "context null when create activity");
			}else{
				Log.d("wechat","wxapi null when create activity");
			}
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the newest intent. Unlike onCreate, a missing
		// api here leaves the activity open.
		setIntent(intent);
		if(WeChatExtension.context != null && WeChatExtension.context.wxapi != null){
			WeChatExtension.context.wxapi.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq req) {
		if(WeChatExtension.context != null){
			// The request goes out as its toString() text under the event code WXBaseReq.
			WeChatExtension.context.dispatchStatusEventAsync("WXBaseReq", req.toString());
		}
		finish();
	}

	@Override
	public void onResp(BaseResp resp)
	{
		if(WeChatExtension.context != null){
			// An exception from building the JSON is only printed, and finish still runs.
			try{
				WeChatExtension.context.dispatchStatusEventAsync("onSendResult", respToString(resp));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		finish();
	}

	public String respToString(BaseResp resp) throws Exception{
		JSONObject jo = new JSONObject();
		jo.put("errorStr", resp.errStr);
		jo.put("errorCode", resp.errCode);
		jo.put("type",resp.getType());
		jo.put("openID",resp.openId);
		jo.put("transaction", resp.transaction);
		// Pay responses add their extra data, prepay id and return key to the same JSON object.
		if(resp instanceof PayResp){
			PayResp payResp = (PayResp)resp;
			jo.put("", payResp.extData);
			jo.put("prepayId", payResp.prepayId);
			jo.put("returnKey", payResp.returnKey);
		}
		// Auth responses add the country, code, state, URL and language fields.
		if(resp instanceof SendAuth.Resp){
			SendAuth.Resp sendResp = (SendAuth.Resp)resp;
			jo.put("country", sendResp.country);
			jo.put("code", sendResp.code);
			jo.put("state", sendResp.state);
			jo.put("url", sendResp.url);
			jo.put("lang", sendResp.lang);
		}
		return jo.toString();
	}
}
