/*
 * Shares the first argument as plain text. It builds an ACTION_SEND intent that carries the text
 * as EXTRA_TEXT and starts a chooser titled 分享 from the AIR activity, then returns null.
 */
package ydk.tool.ane.functions;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 *分享文字
 */
public class ShareFun implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject nullObject = null;
		try {
			String text = args[0].getAsString();
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, text);
			// createChooser makes the system show an app picker instead of opening a single
			// default handler.
			context.getActivity().startActivity(Intent.createChooser(intent, "分享"));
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
