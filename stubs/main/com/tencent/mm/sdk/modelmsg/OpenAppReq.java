// Stand-in for the WeChat SDK (a sign-in and pay service, not rebuilt): WeChat asks the app to open, e.g. from
// a message of the app that the user tapped in WeChat.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class OpenAppReq extends BaseReq {
	public String transaction;
	public String openId;

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public String toString() {
		return "OpenAppReq transaction=" + transaction + " openId=" + openId;
	}
}
