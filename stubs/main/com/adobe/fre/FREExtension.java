// Stand-in for the Adobe AIR runtime (com.adobe.fre): the runtime loads an extension by this interface.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
