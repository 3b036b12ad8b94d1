/*
 * Relays WeChat callbacks reaching this payment entry screen to the shared WeChatExtension.context
 * as status events. onCreate and onNewIntent pass the intent to context.wxapi.handleIntent, which
 * calls back onReq or onResp; each of those forwards a string through dispatchStatusEventAsync and
 * then finishes the activity. The static context and its wxapi must be set before WeChat opens
 * this screen, because the activity keeps no state of its own.
 */
package air.com.bobi.BobiPhoneS.wxapi;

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

		Log.d("微信","创建支付包名下回调activity ");
        // handleIntent calls back into onReq or onResp here; with context or wxapi null nothing is
        // relayed and the activity finishes at once.
        if(WeChatExtension.context !=null && WeChatExtension.context.wxapi!=null){
			WeChatExtension.context.wxapi.handleIntent(getIntent(), this);
		}else{
			if(WeChatExtension.context ==null){
				Log.d("wechat","context null when create activity");
			}else{
				Log.d("wechat","wxapi null when create activity");
			}
			this.finish();
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("微信","创建onNewIntent");
		// Makes later getIntent calls return this intent. Unlike onCreate, a null context or wxapi
		// here leaves the activity open.
		setIntent(intent);
        if(WeChatExtension.context !=null && WeChatExtension.context.wxapi!=null){
            WeChatExtension.context.wxapi.handleIntent(intent, this);
        }
	}

	public void onReq(BaseReq req) {
		Log.d("微信","onReq"+req.toString());
		// Without a context nothing is relayed, but the activity still finishes below. The request
		// goes out only as its toString text.
		if(WeChatExtension.context !=null){
			WeChatExtension.context.dispatchStatusEventAsync("WXBaseReq",req.toString());
		}
		WXPayEntryActivity.this.finish();
	}

	public void onResp(BaseResp resp) {
		Log.d("微信"," onResp   "+resp.errStr+"   "+resp.errCode );
		if(WeChatExtension.context !=null){
			// A JSON failure in respToString is caught, so the finish below still runs, though
			// that event is then lost.
			try {
				WeChatExtension.context.dispatchStatusEventAsync("onSendResult",respToString(resp));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		WXPayEntryActivity.this.finish();
	}

	/**
	 * Writes the five fields every BaseResp has, then adds extras for a PayResp or a
	 * SendAuth.Resp. org.json removes a key whose value is null, so null fields are absent from
	 * the string.
	 */
	public String respToString(BaseResp resp) throws Exception{
		JSONObject respObject=new JSONObject();
		respObject.put("errorStr",resp.errStr);
		respObject.put("errorCode",resp.errCode);
		respObject.put("type",resp.getType());
		respObject.put("openID",resp.openId);
		respObject.put("transaction",resp.transaction);
		if(resp instanceof PayResp) {
			PayResp payResp = (PayResp) resp;
			respObject.put("extData", payResp.extData);
			respObject.put("prepayId", payResp.prepayId);
			respObject.put("returnKey", payResp.returnKey);
		}
		if(resp instanceof SendAuth.Resp) {
			SendAuth.Resp sendResp = (SendAuth.Resp) resp;
			respObject.put("country", sendResp.country);
			respObject.put("code", sendResp.code);
			respObject.put("state", sendResp.state);
			respObject.put("url", sendResp.url);
			respObject.put("lang", sendResp.lang);
		}
		return respObject.toString();
	}
}
