/*
 * Reads the first argument as a string and passes it to YoumiAPI.makeText. Conversion and state
 * errors are printed and swallowed, and null is returned to ActionScript either way.
 */
package ydk.youmi.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import com.velvatra.android.YoumiAPI;

public class ToastMakeText implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		try {
			String text = args[0].getAsString();
			YoumiAPI.makeText(text);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// An empty args array makes args[0] throw ArrayIndexOutOfBoundsException before this line,
		// and no catch above handles it.
		return nullObject;
	}

}
