/*
 * Extension context that maps the string names an ActionScript caller uses to the native function
 * objects that handle them. It keeps the most recently built context in a static field, so other
 * Java code can send status events back to ActionScript.
 */
package ydk.tool.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import ydk.tool.ane.functions.DataManage;
import ydk.tool.ane.functions.QQFun;
import ydk.tool.ane.functions.RemoveBanner;
import ydk.tool.ane.functions.ShareFun;
import ydk.tool.ane.functions.ShowBanner;
import ydk.tool.ane.functions.ShowChaPing;
import ydk.tool.ane.functions.ShowRecommendWall;
import ydk.tool.ane.functions.ShowScoreWall;
import ydk.tool.ane.functions.SystemInit;
import ydk.tool.ane.functions.Test;
import ydk.tool.ane.functions.ToastMakeText;

public class RectContext extends FREContext {
	public static final String INIT = "init";
	public static final String SHOW_BANNER = "show_banner";
	public static final String REMOVE_BANNER = "remove_banner";
	public static final String SHOW_CHAPING = "show_chaping";
	public static final String SHOW_SCORE_WALL = "show_score_wall";
	public static final String SHOW_RECOMMEND_WALL = "show_recommend_wall";
	public static final String DATA_MANAGE = "data_manage";
	public static final String ON_QQ = "on_qq";
	public static final String ON_SHARE = "on_share";
	public static final String TOAST_MAKETEXT = "toast_maketext";
	public static final String TEST = "test";

	/**
	 * Set by the constructor, so it holds the last RectContext created and stays null until one
	 * exists.
	 */
	public static RectContext myRectContext = null;

	public RectContext() {
		myRectContext = this;
	}

	/**
	 * Sends pid as both the event code and the level, and calls through myRectContext, so a
	 * RectContext must be constructed first.
	 */
	public static void sendDispatchStatusEventAsync(String pid) {
		myRectContext.dispatchStatusEventAsync(pid, pid);
	}

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call builds a new map with new handler instances, so handler objects are not shared
		// between calls.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(INIT, new SystemInit());
		functionMap.put(ON_SHARE, new ShareFun());
		functionMap.put(ON_QQ, new QQFun());
		functionMap.put(SHOW_BANNER, new ShowBanner());
		functionMap.put(SHOW_CHAPING, new ShowChaPing());
		functionMap.put(SHOW_SCORE_WALL, new ShowScoreWall());
		functionMap.put(REMOVE_BANNER, new RemoveBanner());
		functionMap.put(SHOW_RECOMMEND_WALL, new ShowRecommendWall());
		functionMap.put(DATA_MANAGE, new DataManage());
		functionMap.put(TEST, new Test());
		functionMap.put(TOAST_MAKETEXT, new ToastMakeText());
		return functionMap;
	}
}
