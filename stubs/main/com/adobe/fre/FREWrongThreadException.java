// Stand-in for the Adobe AIR runtime (com.adobe.fre).
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
	public FREWrongThreadException(String message) {
		super(message);
	}
}
