/*
 * Handles the WeChat callbacks that arrive through this payment entry point and turns them into
 * events for the AIR extension. WeChatExtension.context supplies both the wxapi that decodes each
 * incoming intent and the sink for the resulting events. handleIntent calls back onReq or onResp
 * on this handler. Each of those reports what it got and then finishes the activity, with
 * responses sent as JSON from respToString. If the context or its wxapi is missing when the
 * activity is created, it logs which one and exits.
 */
package air.com.bobi.BobiPhoneX.wxapi;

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
            // When the context is null the first branch fails and the second one applies; a wxapi
            // check alone would throw on the null context.
            if(WeChatExtension.context != null && WeChatExtension.context.wxapi!=null)
            {
    	        WeChatExtension.context.wxapi.handleIntent(getIntent(), this);
            }else if(WeChatExtension.context == null)
            {
            	Log.d("wechat","context null when create activity");	
            	finish();
            }else
            {
            	Log.d("wechat","wxapi null when create activity");
            	finish();
            }
        }

	    @Override  
	    protected void onNewIntent(Intent intent) {  
	        super.onNewIntent(intent);  
	        Log.d("微信","创建onNewIntent");
	      	// Storing the new intent keeps getIntent consistent with the intent that is passed to
	      	// handleIntent.
	      	setIntent(intent);  
	        if(WeChatExtension.context != null && WeChatExtension.context.wxapi!=null)
	        {
	        	WeChatExtension.context.wxapi.handleIntent(intent, this);
	        }
	    }  
	      
	    
		@Override  
	    public void onReq(BaseReq req) {  
			Log.d("微信","onReq"+req.toString());
			if(WeChatExtension.context !=null)
			{
				WeChatExtension.context.dispatchStatusEventAsync("WXBaseReq",req.toString());
			}
	    	finish();
	    }

		@Override  
	    public void onResp(BaseResp resp) {  
			Log.d("微信", " onResp   "+resp.errStr+"   "+resp.errCode);
			if(WeChatExtension.context !=null)
			{
				try {
					// The JSON text is sent with the event code onSendResult.
					WeChatExtension.context.dispatchStatusEventAsync("onSendResult",respToString(resp));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	    	// finish runs whether or not the context exists, so every response closes the
	    	// activity.
	    	finish();
	    }
		
		public String respToString(BaseResp resp) throws Exception
	    {
	        JSONObject object = new JSONObject();
	        // The five base keys are written for every response type; errorCode holds the integer
	        // code directly.
	        object.put("errorStr", resp.errStr);
	        object.put("errorCode",resp.errCode);
	        object.put("type", resp.getType());
	        object.put("openID", resp.openId);
	        object.put("transaction", resp.transaction);
	        
	        if (resp instanceof PayResp) {
	        	PayResp pResp = (PayResp)resp;
	            object.put("extData", pResp.extData);
	            object.put("prepayId",pResp.prepayId);
	            object.put("returnKey", pResp.returnKey);
	        }

	        // The PayResp and SendAuth.Resp checks are separate, so a response gets the extra keys
	        // of whichever type it is.
	        if (resp instanceof SendAuth.Resp) {
	        	SendAuth.Resp aResp = (SendAuth.Resp) resp;
	             object.put("country", aResp.country);
	             object.put("code",aResp.code);
	             object.put("state", aResp.state);
	             object.put("url", aResp.url);
	             object.put("lang", aResp.lang);
	         }

	        return object.toString();
	    }
}
