/*
 * Native function that shows the text "onTest" through AdManageAPI.makeText, ignores its arguments
 * and returns null.
 */
package ydk.game.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ydk.game.android.AdManageAPI;

/**
 *Test
 */
public class Test implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		AdManageAPI.makeText("onTest");
		return nullObject;
	}

}
