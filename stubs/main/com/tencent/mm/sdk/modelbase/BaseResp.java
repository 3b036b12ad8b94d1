// Stand-in for the WeChat SDK (a sign-in and pay service, not rebuilt): WeChat's answer to the app's request.
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public abstract class BaseResp implements Serializable {
	public int errCode;
	public String errStr;
	public String transaction;
	public String openId;

	public abstract int getType();
}
