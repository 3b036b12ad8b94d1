/*
 * Native function that shows the ad through the AppManage singleton, ignores its arguments and
 * returns null.
 */
package ydk.mobpay.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ydk.bmobpay.ane.AppManage;

public class ShowBanner implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		AppManage.getInstance().showAd();
		return nullObject;
	}

}
