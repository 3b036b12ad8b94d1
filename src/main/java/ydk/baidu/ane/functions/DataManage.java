/*
 * Native function that spends or awards points through BaiduStatiAPI; args[0] is the type and
 * args[1] is the amount.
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
 *花费积分
 *增加积分
 */
public class DataManage implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject fre = null;
		try {
			int type = args[0].getAsInt();
			int val = args[1].getAsInt();
			// Type 1 spends and type 2 awards; any other type, such as 0, does nothing.
			if (type == 1)
				BaiduStatiAPI.getInstance().spendPoints(val);
			else if (type == 2)
				BaiduStatiAPI.getInstance().awardPoints(val);
		} catch (IllegalStateException e) {
			// Read errors are printed, not passed back; the call always returns null.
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
