package ydk.baidu.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ydk.baidu.android.BaiduStatiAPI;

public class ShowRecommendWall implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		FREObject nullObject = null;
		BaiduStatiAPI.getInstance().showRecommendWall();
		return nullObject;
	}

}
