/*
 * Native function that records an event through BaiduStatiAPI from two strings, args[0] as the
 * page and args[1] as the value. It returns null.
 */
package ydk.baidu.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import ydk.baidu.android.BaiduStatiAPI;

/**
 *统计事件
 */
public class StatiEvent implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject fre = null;
		try {
			String page = args[0].getAsString();
			String value = args[1].getAsString();
			// If either argument fails to read, no event is recorded and the error is only
			// printed.
			BaiduStatiAPI.getInstance().onEvent(page, value);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return fre;
	}

}
