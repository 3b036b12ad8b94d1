/*
 * Native initialization function that copies an app id, an id and a debug flag from the
 * ActionScript arguments into AppManage's static fields. It then passes the host Activity to the
 * AppManage singleton's init. The static fields are assigned before init runs.
 */
package ydk.mobpay.ane.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import ydk.bmobpay.ane.AppManage;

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
			String _APPID=args[0].getAsString();
			String _ID=args[1].getAsString();
			// The third and fourth arguments are converted but not stored, yet they must still be
			// valid strings for the assignments and init below to run.
			String _pid=args[2].getAsString();
			String _pwd=args[3].getAsString();
			_deBug=args[4].getAsBool();
			AppManage.APPID=_APPID;	
			AppManage.id=_ID;
			AppManage.isDebug=_deBug;
			AppManage.getInstance().init(mainActivity);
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
