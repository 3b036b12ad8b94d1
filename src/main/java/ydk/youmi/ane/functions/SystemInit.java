/*
 * Native function that copies its three arguments into the YoumiAPI static id, key and debug flag,
 * then initialises the singleton with the host activity; it always returns null.
 */
package ydk.youmi.ane.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.velvatra.android.YoumiAPI;

public class SystemInit implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		
		Activity activity = context.getActivity();
		
		FREObject result = null;
		
		try {
			String id = args[0].getAsString();
			String key = args[1].getAsString();
			Boolean model = args[2].getAsBool();
			
			// All three arguments are read before any field is set, so a failed read leaves every
			// field unchanged and skips init.
			YoumiAPI.id=id;
			YoumiAPI.key=key;
			YoumiAPI.isDebug=model;
			
			// The static fields are assigned first so that init runs after they hold the new
			// values.
			YoumiAPI.getInstance().init(activity);
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		return result;
	}

}
