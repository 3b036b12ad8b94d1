/*
 * Holds only an empty main method.
 */
package ydk.baidu.ane.functions;

public class HelloWorld {

	public static void main(String[] args) {
	}

}
