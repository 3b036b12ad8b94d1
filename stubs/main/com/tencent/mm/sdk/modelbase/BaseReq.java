// Stand-in for the WeChat SDK (a sign-in and pay service, not rebuilt): a request WeChat sends to the app.
package com.tencent.mm.sdk.modelbase;

import java.io.Serializable;

public abstract class BaseReq implements Serializable {
	public abstract int getType();
}
