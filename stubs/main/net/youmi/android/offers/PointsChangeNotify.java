// Stand-in for the Youmi ad SDK (an ad service, not rebuilt): placeholder ads with the members the project calls.
package net.youmi.android.offers;

public interface PointsChangeNotify {
	void onPointBalanceChange(float points);
}
