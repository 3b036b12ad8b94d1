/*
 * Asks the YoumiAPI singleton to open its offers wall through showOffersWall; the arguments are
 * ignored and null is returned.
 */
package ydk.youmi.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import com.velvatra.android.YoumiAPI;

public class ShowScoreWall implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		YoumiAPI.getInstance().showOffersWall();
		return nullObject;
	}

}
