package ydk.tool.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ydk.tool.android.YDKToolAPI;

public class ShowScoreWall implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		FREObject nullObject = null;
		YDKToolAPI.getInstance().showOffersWall();
		return nullObject;
	}

}
