/*
 * Native function that reads an action code and a point amount from its first two arguments,
 * returns the current point count as a new FREObject, and may then spend or award points through
 * the YoumiAPI singleton.
 */
package ydk.youmi.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.velvatra.android.YoumiAPI;

public class DataManage implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		
		try{
			
			int actionType = args[0].getAsInt();
			int point = args[1].getAsInt();
			
			// The count is read before the spend or award call, so the returned value is taken
			// ahead of the change.
			result=FREObject.newObject(YoumiAPI.getInstance().getQueryPoints());

			
			// Code 1 spends and 2 awards; any other code changes nothing and only returns the
			// count.
			if(actionType==1){
				YoumiAPI.getInstance().spendPoints(point);
			}else if(actionType==2){
				YoumiAPI.getInstance().awardPoints(point);
			}
			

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
