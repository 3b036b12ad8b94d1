/*
 * Native initialization function that stores an id, a key and a debug flag from the ActionScript
 * arguments in YDKToolAPI's static fields. It then passes the host Activity to the YDKToolAPI
 * singleton's init.
 */
package ydk.tool.ane.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import ydk.tool.android.YDKToolAPI;

/**
 *系统接口初始化
 */
public class SystemInit implements FREFunction{
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Activity mainActivity=context.getActivity();
		Boolean _deBug=true;	
		FREObject nullObject = null;
		try {
			String _ID=args[0].getAsString();
			String _KEY=args[1].getAsString();
			// isDebug must be assigned before init runs, because init shows its toast only when
			// isDebug is true.
			_deBug=args[2].getAsBool();
			YDKToolAPI.id=_ID;
			YDKToolAPI.key=_KEY;
			YDKToolAPI.isDebug=_deBug;
			YDKToolAPI.getInstance().init(mainActivity);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		return nullObject;
	}

}
