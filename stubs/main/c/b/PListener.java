// Stand-in for the Bmob pay SDK (a billing service, not rebuilt). It never takes money: every order stays unpaid.
package c.b;

public interface PListener {
	void unknow();

	void succeed();

	void orderId(String orderId);

	void fail(int code, String reason);
}
