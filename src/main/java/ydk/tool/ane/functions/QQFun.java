/*
 * Opens a QQ chat with the number given as the first argument. It starts an ACTION_VIEW intent on
 * the mqqwpa scheme from the AIR activity, prints any argument errors and returns null.
 */
package ydk.tool.ane.functions;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 *打开QQ聊天
 */
public class QQFun implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		try {
			String qq = args[0].getAsString();
			context.getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return nullObject;
	}

}
