// Stand-in for the WeChat SDK (a sign-in and pay service, not rebuilt). WeChat's request (a BaseReq) or answer
// (a BaseResp) travels in the intent's extra EXTRA; only a registered IWXAPI passes it on.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
	public static final String EXTRA = "wechat_message";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			private boolean registered;

			@Override
			public boolean registerApp(String id) {
				registered = appId.equals(id);
				return registered;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				Object message = registered ? intent.getSerializableExtra(EXTRA) : null;
				if (message instanceof BaseReq) {
					handler.onReq((BaseReq) message);
				} else if (message instanceof BaseResp) {
					handler.onResp((BaseResp) message);
				} else {
					return false;
				}
				return true;
			}
		};
	}
}
