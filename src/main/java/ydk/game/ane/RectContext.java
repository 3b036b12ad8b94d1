/*
 * AIR native-extension context that tells the ActionScript side which Java functions it can call
 * and lets Java code send status events back. The constructor records the latest instance in a
 * static field that sendDispatchStatusEventAsync uses, so events can be sent only after a context
 * exists.
 */
package ydk.game.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import ydk.game.ane.functions.DataManage;
import ydk.game.ane.functions.SystemInit;
import ydk.game.ane.functions.Test;
import ydk.game.ane.functions.ToastMakeText;

public class RectContext extends FREContext {
	public static RectContext myRectContext;
	public static final String INIT = "init";
	public static final String SYSTEM_INFO = "system_info";
	public static final String DATA_MANAGE = "data_manage";
	public static final String ON_QQ = "on_qq";
	public static final String ON_SHARE = "on_share";

	public static final String SHOW_CHAPING = "show_chaping";
	public static final String SHOW_BANNER = "show_banner";
	public static final String REMOVE_BANNER = "remove_banner";

	public static final String SHOW_SCORE_WALL = "show_score_wall";
	public static final String SHOW_RECOMMEND_WALL = "show_recommend_wall";
	public static final String AD_VIDEO_COMPLETED = "ad_video_completed";
	public static final String TEST ="test";
	public static final String TOAST_MAKETEXT="toast_maketext";


	public RectContext() {
		super();
		myRectContext = this;
	}

	@Override
	public void dispose() {

	}

	public static void sendDispatchStatusEventAsync(String ev) {
		// The event name is passed as both the code and the level of the status event.
		myRectContext.dispatchStatusEventAsync(ev, ev);
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Only these four names are registered, so only they can be called from ActionScript; each
		// call builds a fresh map with new function objects.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(INIT, new SystemInit());
		functionMap.put(DATA_MANAGE, new DataManage());
		functionMap.put(TEST, new Test());
		functionMap.put(TOAST_MAKETEXT, new ToastMakeText());
		return functionMap;
	}

}
