// Stand-in for the Youmi ad SDK (an ad service, not rebuilt): placeholder ads with the members the project calls.
package net.youmi.android.offers;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the user's points: award and spend change them and tell each registered PointsChangeNotify. */
public class PointsManager {
	private static final PointsManager instance = new PointsManager();
	private final Set<PointsChangeNotify> notifies = new LinkedHashSet<>();
	private final Set<PointsEarnNotify> earnNotifies = new LinkedHashSet<>();
	private float points;

	public static PointsManager getInstance(Context context) {
		return instance;
	}

	public void registerNotify(PointsChangeNotify notify) {
		notifies.add(notify);
	}

	public void unRegisterNotify(PointsChangeNotify notify) {
		notifies.remove(notify);
	}

	public void registerPointsEarnNotify(PointsEarnNotify notify) {
		earnNotifies.add(notify);
	}

	public void unRegisterPointsEarnNotify(PointsEarnNotify notify) {
		earnNotifies.remove(notify);
	}

	public float queryPoints() {
		return points;
	}

	/** Fails and changes nothing when the balance is short. */
	public boolean spendPoints(int amount) {
		if (amount <= 0 || amount > points) {
			return false;
		}
		return change(-amount);
	}

	public boolean awardPoints(int amount) {
		return amount > 0 && change(amount);
	}

	private boolean change(int amount) {
		points += amount;
		for (PointsChangeNotify notify : notifies) {
			notify.onPointBalanceChange(points);
		}
		return true;
	}
}
