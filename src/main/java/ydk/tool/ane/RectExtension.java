/*
 * Extension entry point whose createContext ignores the requested type and returns a new
 * RectContext each time.
 */
package ydk.tool.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class RectExtension implements FREExtension {

	public RectExtension() {

	}

	@Override
	public FREContext createContext(String contextType) {
		return new RectContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}
}
