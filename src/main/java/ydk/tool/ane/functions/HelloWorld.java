/*
 * Holds only an empty main method, which does nothing when run.
 */
package ydk.tool.ane.functions;

public class HelloWorld {
	public static void main(String[] args) {
	}
}
