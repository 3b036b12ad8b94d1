/*
 * AIR native extension context for the payment build. getFunctions binds ten ActionScript-callable
 * names, including buy_item, to new function objects from ydk.mobpay.ane.functions. The
 * constructor publishes the newest instance statically. AppManage reports purchase outcomes back
 * to ActionScript through sendDispatchStatusEventAsync.
 */
package ydk.bmobpay.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import ydk.mobpay.ane.functions.BuyItem;
import ydk.mobpay.ane.functions.DataManage;
import ydk.mobpay.ane.functions.RemoveBanner;
import ydk.mobpay.ane.functions.ShowBanner;
import ydk.mobpay.ane.functions.ShowChaPing;
import ydk.mobpay.ane.functions.ShowRecommendWall;
import ydk.mobpay.ane.functions.ShowScoreWall;
import ydk.mobpay.ane.functions.SystemInit;
import ydk.mobpay.ane.functions.Test;
import ydk.mobpay.ane.functions.ToastMakeText;

public class ANEContext extends FREContext {

	public static final String INIT = "init";
	public static final String SHOW_BANNER = "show_banner";
	public static final String SHOW_CHAPING = "show_chaping";
	public static final String SHOW_SCORE_WALL = "show_score_wall";
	public static final String REMOVE_BANNER = "remove_banner";
	public static final String SHOW_RECOMMEND_WALL = "show_recommend_wall";
	public static final String BUY_ITEM = "buy_item";
	public static final String DATA_MANAGE = "data_manage";
	public static final String TEST = "test";
	public static final String TOAST_MAKETEXT = "toast_maketext";
	
	/**
	 * Keeps the last context created, since dispose never clears it. Before any context exists,
	 * sending an event throws a NullPointerException.
	 */
	public static ANEContext myRectContext;

	public ANEContext() {
		myRectContext = this;
	}

	/**
	 * Code and level are passed separately. AppManage sends buy_success or buy_failed as the code
	 * and the goods name as the level.
	 */
	public static void sendDispatchStatusEventAsync(String code,String level) {
		myRectContext.dispatchStatusEventAsync(code, level);
	}

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		// Each call builds a new map and new function instances.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put(INIT, new SystemInit());
		functionMap.put(SHOW_BANNER, new ShowBanner());
		functionMap.put(SHOW_CHAPING, new ShowChaPing());
		functionMap.put(SHOW_SCORE_WALL, new ShowScoreWall());
		functionMap.put(REMOVE_BANNER, new RemoveBanner());
		functionMap.put(SHOW_RECOMMEND_WALL, new ShowRecommendWall());
		functionMap.put(BUY_ITEM, new BuyItem());
		functionMap.put(DATA_MANAGE, new DataManage());
		functionMap.put(TEST, new Test());
		functionMap.put(TOAST_MAKETEXT, new ToastMakeText());

		return functionMap;
	}
}
