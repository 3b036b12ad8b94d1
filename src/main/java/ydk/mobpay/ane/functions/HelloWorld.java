/*
 * Holds only an empty main method, which does nothing when run.
 */
package ydk.mobpay.ane.functions;

public class HelloWorld
{
	public static void main(String[] args){
	}
}
