/*
 * Native function that returns the current point balance from the YDKToolAPI singleton, then
 * spends or awards points according to the int code in the first argument.
 */
package ydk.tool.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import ydk.tool.android.YDKToolAPI;

/**
 *获取当前积分
 *花费积分
 *增加积分
 */
public class DataManage implements FREFunction{
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		try {
			int type = args[0].getAsInt();
			int val = args[1].getAsInt();
			// The balance is read before any change, so the old value is returned: with 10 points,
			// code 2 and val 5 returns 10 and leaves 15. Codes other than 1 and 2 only return the
			// balance.
			result = FREObject.newObject(YDKToolAPI.getInstance().getQueryPoints());
			if(type == 1)
				YDKToolAPI.getInstance().spendPoints(val);
			else  if(type == 2)
				YDKToolAPI.getInstance().awardPoints(val);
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
