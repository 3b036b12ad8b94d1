/*
 * AIR extension entry that returns a new ANEContext for each context request; its lifecycle hooks
 * do nothing.
 */
package ydk.bmobpay.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ANEExtension implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		return new ANEContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
