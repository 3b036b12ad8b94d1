// The host runner (the start): a stand-in for what the AIR runtime, Android and WeChat do around the
// extensions. It reads a script, a step a line, and prints what the app and the user would see.
// mvn -q test -Dtest=AneHost -Dscript=FILE   (README lists the steps)
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.modelmsg.OpenAppReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AneHost {
	private final List<Activity> activities = new ArrayList<>();
	private FREContext context;
	private Map<String, FREFunction> functions;
	private int toastsSeen, logsSeen, eventsSeen;
	private final StringBuilder out = new StringBuilder();

	@Test
	public void run() throws Exception {
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
				System.out.print(step(line));
			}
		}
	}

	/** Runs the steps and returns what they printed. */
	public String steps(String... lines) throws Exception {
		StringBuilder printed = new StringBuilder();
		for (String line : lines) {
			printed.append(step(line));
		}
		return printed.toString();
	}

	/** Runs a step and returns what it printed. */
	public String step(String line) throws Exception {
		if (activities.isEmpty()) {
			// the pocket ad server on this machine, in the pocket SDK's setting
			ad.SdkSettings.serverUrl = PocketServer.start();
			// the device's id
			Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
			// the AIR app's own activity, which the extensions are handed
			activities.add(Robolectric.buildActivity(Activity.class).setup().get());
		}
		out.setLength(0);
		out.append("> ").append(line).append('\n');
		List<String> words = new ArrayList<>();
		Matcher word = Pattern.compile("\"[^\"]*\"|\\S+").matcher(line);
		while (word.find()) {
			words.add(word.group());
		}
		String verb = words.remove(0);
		switch (verb) {
			case "ext":
				FREExtension extension = (FREExtension) Class.forName(words.get(0)).getConstructor().newInstance();
				extension.initialize();
				context = extension.createContext("");
				context.setActivity(activities.get(0));
				functions = context.getFunctions();
				break;
			case "call":
				FREFunction function = functions.get(words.get(0));
				if (function == null) {
					print("no function " + words.get(0));
					break;
				}
				FREObject[] args = new FREObject[words.size() - 1];
				for (int i = 1; i < words.size(); i++) {
					args[i - 1] = toObject(words.get(i));
				}
				print(words.get(0) + " -> " + function.call(context, args));
				break;
			case "launch":
				start(new Intent(RuntimeEnvironment.getApplication(), Class.forName(words.get(0))));
				break;
			case "install":
				PackageInfo info = new PackageInfo();
				info.packageName = words.get(0);
				info.versionCode = words.size() > 1 ? Integer.parseInt(words.get(1)) : 1;
				info.applicationInfo = new ApplicationInfo();
				info.applicationInfo.packageName = info.packageName;
				shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
				break;
			case "wechat":
				wechat(words);
				break;
			case "views":
				printViews(current().findViewById(android.R.id.content), "");
				break;
			case "invoke":
				invoke(words);
				break;
			case "set":
				// a static String field that the app's code holds (an id, a setting)
				Class.forName(words.get(0)).getField(words.get(1)).set(null, words.get(2).replace("\"", ""));
				break;
			default:
				print("unknown step " + verb);
		}
		settle();
		return out.toString();
	}

	/** The activity on top: the last one started that has not finished. */
	public Activity current() {
		activities.removeIf(a -> a != activities.get(0) && a.isFinishing());
		return activities.get(activities.size() - 1);
	}

	private void start(Intent intent) {
		Class<?> type;
		try {
			type = Class.forName(intent.getComponent().getClassName());
		} catch (Exception e) {
			print("intent: " + describe(intent));
			return;
		}
		activities.add((Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get());
	}

	private static String describe(Intent intent) {
		Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		return intent.toUri(0) + (inner == null ? "" : " with " + inner.toUri(0));
	}

	/** A word in quotes is a string; else an int, true or false, or a string. */
	private static FREObject toObject(String word) throws Exception {
		if (word.startsWith("\"")) {
			return FREObject.newObject(word.substring(1, word.length() - 1));
		}
		if (word.matches("-?\\d{1,9}")) {
			return FREObject.newObject(Integer.parseInt(word));
		}
		if (word.equals("true") || word.equals("false")) {
			return FREObject.newObject(Boolean.parseBoolean(word));
		}
		return FREObject.newObject(word);
	}

	private void invoke(List<String> words) throws Exception {
		Class<?> type = Class.forName(words.get(0));
		for (Method method : type.getMethods()) {
			// an Activity or Context parameter takes no word: it gets the current activity
			Class<?>[] types = method.getParameterTypes();
			long wordsTaken = Arrays.stream(types).filter(t -> !Context.class.isAssignableFrom(t)).count();
			if (!method.getName().equals(words.get(1)) || wordsTaken != words.size() - 2) {
				continue;
			}
			Object[] args = new Object[types.length];
			for (int i = 0, next = 2; i < types.length; i++) {
				String word = Context.class.isAssignableFrom(types[i]) ? null : words.get(next++);
				args[i] = word == null ? current()
						: types[i] == int.class ? Integer.parseInt(word)
						: types[i] == boolean.class ? Boolean.parseBoolean(word) : word.replace("\"", "");
			}
			Object target = Modifier.isStatic(method.getModifiers()) ? null : type.getMethod("getInstance").invoke(null);
			print(method.getName() + " -> " + method.invoke(target, args));
			return;
		}
		print("no method " + words.get(1));
	}

	/** WeChat's part: an intent with its request or answer (fields set from field=value) starts the activity. */
	private void wechat(List<String> words) throws Exception {
		Serializable message = words.get(1).equals("req") ? new OpenAppReq()
				: words.get(1).equals("auth") ? new SendAuth.Resp() : words.get(1).equals("pay") ? new PayResp() : null;
		if (message == null) {
			print("not req, auth or pay: " + words.get(1));
			return;
		}
		for (String pair : words.subList(2, words.size())) {
			String[] nameValue = pair.split("=", 2);
			Field field = message.getClass().getField(nameValue[0]);
			field.set(message, field.getType() == int.class ? Integer.parseInt(nameValue[1]) : nameValue[1]);
		}
		start(new Intent(RuntimeEnvironment.getApplication(), Class.forName(words.get(0))).putExtra(WXAPIFactory.EXTRA, message));
		Activity started = activities.get(activities.size() - 1);
		report();
		print(started.getClass().getName() + (started.isFinishing() ? " finished" : " stays open"));
	}

	private void printViews(View view, String indent) {
		print(indent + view.getClass().getName());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}

	/** Runs the main looper until the work settles, starting the activities that the code started. */
	private void settle() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		boolean waited = false;
		for (int quiet = 0, round = 0; quiet < 10 && round < 1000; round++) {
			// a request of the pocket SDK on its way (ApiClient's thread) counts as work
			boolean busy = !looper.isIdle() || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("pocket-api"));
			looper.idle();
			Intent intent;
			while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
				start(intent);
				busy = true;
			}
			report();
			if (busy) {
				quiet = 0;
			} else if (quiet == 5 && !waited && looper.getNextScheduledTaskTime().toMillis() > 0) {
				// work that waits (an ad's timer): let the clock run on
				looper.idleFor(Duration.ofSeconds(30));
				waited = true;
				quiet = 0;
			} else {
				quiet++;
				Thread.sleep(20);
			}
		}
	}

	private void report() {
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			print("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsSeen < logs.size(); logsSeen++) {
			if (!logs.get(logsSeen).tag.equals("LifecycleMonitor"))
				print("log: " + logs.get(logsSeen).tag + ": " + logs.get(logsSeen).msg);
		}
		for (; eventsSeen < FREContext.statusEvents.size(); eventsSeen++) {
			print("status: " + FREContext.statusEvents.get(eventsSeen));
		}
	}

	private void print(String line) {
		out.append(line).append('\n');
	}
}
