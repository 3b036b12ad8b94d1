/*
 * Asks the YDKToolAPI singleton to remove its banner ad; the arguments are ignored and null is
 * returned to ActionScript.
 */
package ydk.tool.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ydk.tool.android.YDKToolAPI;

public class RemoveBanner implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		YDKToolAPI.getInstance().removeAd();
		return nullObject;
	}

}
