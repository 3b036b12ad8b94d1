/*
 * Native function that initializes BaiduStatiAPI with the context's activity, ignores its
 * arguments and returns null.
 */
package ydk.baidu.ane.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ydk.baidu.android.BaiduStatiAPI;

/**
 *系统接口初始化
 */
public class SystemInit implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject fre = null;
		BaiduStatiAPI.getInstance().init(context.getActivity());
		return fre;
	}

}
