// Stand-in for the Youmi ad SDK (an ad service, not rebuilt): placeholder ads with the members the project calls.
package net.youmi.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A placeholder ad: a solid block of one colour with a word on it. */
public class Placeholder extends TextView {
	public Placeholder(Context context, int color, String word) {
		super(context);
		setBackgroundColor(color);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setText(word);
	}
}
