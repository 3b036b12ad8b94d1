/*
 * Holds a main entry point that does nothing when run.
 */
package ydk.youmi.ane.functions;

public class HelloWorld {
	public static void main(String[] args) {
	}
	
}
