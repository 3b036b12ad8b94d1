/*
 * Native function that ignores its arguments and always returns null to the caller.
 */
package ydk.mobpay.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class Test implements FREFunction{
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		return nullObject;
	}

}
