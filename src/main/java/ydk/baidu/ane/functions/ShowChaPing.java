/*
 * Native function that shows BaiduStatiAPI's spot ads, ignores its arguments and returns null.
 */
package ydk.baidu.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ydk.baidu.android.BaiduStatiAPI;

public class ShowChaPing implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		BaiduStatiAPI.getInstance().showSpotAds();
		return nullObject;
	}

}
