/*
 * Native function that takes no action, ignores its arguments and returns null.
 */
package ydk.baidu.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class RemoveBanner implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		// 百度统计没有广告条
		return nullObject;
	}

}
