// Stand-in for the Bmob pay SDK (a billing service, not rebuilt). It never takes money: every order stays unpaid.
package c.b;

public interface QListener {
	void succeed(String status);

	void fail(int code, String reason);
}
