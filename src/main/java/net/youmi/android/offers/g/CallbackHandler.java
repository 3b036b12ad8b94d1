/*
 * Handles events passed to a(Context, event) and acts only on those whose a() returns 3. For those
 * it looks up text with d.a(event.c) and parses it as JSON. It builds a javascript: call from the
 * JSON's fields and hands it, with a URL, to net.youmi.android.b.a.e.f.a.a().a. It then calls f.a
 * when the event's a field is 0, and calls d.c(event.c) in either case.
 */
package net.youmi.android.offers.g;

import android.content.Context;

import net.youmi.android.b.a.g.d.b.f;
import net.youmi.android.b.a.i.d;
import net.youmi.android.b.b.b.e;

import org.json.JSONObject;

public class CallbackHandler implements net.youmi.android.b.a.i.a.a.b {

	@Override
	public void a(Context context, net.youmi.android.b.a.i.a.a.a event) {
		if (event == null) {
			return;
		}

		// Events with any other a() value return before handleCallback, f.a or d.c run.
		if (3 != event.a()) {
			return;
		}
		handleCallback(context, event);

		// handleCallback catches every Throwable, so this check and d.c run whether or not a
		// javascript call was sent.
		if (event.a == 0) {
			f.a(context, net.youmi.android.b.a.i.e.a(context, event.c), 91);
		}
		d.c(event.c);

	}

	private void handleCallback(Context context, net.youmi.android.b.a.i.a.a.a event) {
		try {
			Object o = null;
			// A throwing lookup is treated like a null result.
			try {
				o = d.a(event.c);
			} catch (Exception e) {
			}
			String callbackText = null;
			if (o != null) {
				callbackText = o.toString();
			}
			if (callbackText == null) {
				return;
			}

			JSONObject json = net.youmi.android.b.b.b.b.a(callbackText);
			if (json == null) {
				return;
			}
			if (json.length() <= 0) {
				return;
			}

			long callbackIndex = net.youmi.android.b.b.b.b.a(json, "", 0L);
			String callbackName = net.youmi.android.b.b.b.b.a(json, "", (String) null);
			String callbackUrl = net.youmi.android.b.b.b.b.a(json, "", (String) null);

			// Nothing is sent when e.a reports true for the name or the URL. The index defaults to
			// 0 when it is absent.
			if (e.a(callbackName)) {
				return;
			}

			if (e.a(callbackUrl)) {
				return;
			}

			int isOnlineInt = net.youmi.android.b.b.b.b.a(json, "", 0);
			// Only a value of 1 prefixes the URL with e.b() and then p(). A missing flag reads as
			// 0 and keeps the URL as given.
			if (isOnlineInt == 1) {
				callbackUrl = e.b()
						+ net.youmi.android.b.a.e.g.e.p() + callbackUrl;
			}

			// Example: name cb, index 5 and event.b() giving 2 build javascript:cb(5,2).
			StringBuilder builder = new StringBuilder(128);
			builder
					.append("javascript:")
					.append(callbackName)
					.append("(")
					.append(callbackIndex)
					.append(",")
					.append(event.b())
					.append(")");
			net.youmi.android.b.a.e.f.a.a().a(callbackUrl, builder.toString());
		} catch (Throwable e) {
		}
	}

}
