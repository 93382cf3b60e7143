/*
 * Runs the app by hand, not as a check: start reads -Dimsi and -Dcalls, puts the SIM on the
 * device, creates the game activity and makes each call in turn, and show prints each result with
 * whatever it left on screen. call handles button, pause and resume itself and looks any other
 * name up by reflection. show keeps the toast count and the last dialog in fields so each is
 * printed once, and that dialog is the one a later button call clicks.
 */
package com.ralsator.planwar.mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;

import com.ralsator.pay.PayHelper;
import com.ralsator.pay.TjHelper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here (not a test: run it with -Dtest=Start). Puts the
 * SIM of -Dimsi on the device (none when empty), starts the application and PlanWarGame3, then
 * makes the native game's calls of -Dcalls, e.g. setSMSType:3,showToast,dxGameExit,button:-2 (a
 * TjHelper method where PlanWarGame3 has no static one; button:N clicks the dialog's button N;
 * pause and resume move the game screen), and prints what shows.
 */
public class Start extends GameTestBase {
	private ActivityController<PlanWarGame3> game;
	private int toasts;
	private AlertDialog dialog;

	@Test
	public void start() throws Exception {
		String imsi = System.getProperty("imsi", "");
		// A fixed Android id gives TalkingData's getDeviceId a value to report.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
		System.out.println("== start");
		// An empty -Dimsi means no IMSI and an empty operator; otherwise the operator is the first
		// five characters, e.g. 46003 from 460031234567890, or the whole string if shorter.
		sim(imsi.isEmpty() ? null : imsi, imsi.substring(0, Math.min(5, imsi.length())));
		// PayHelper.activity is set here by the caller before any call, and show reads the
		// vibrator from it.
		game = Robolectric.buildActivity(PlanWarGame3.class).create().start().resume();
		PayHelper.activity = game.get();
		show("carrier " + PayHelper.TelphoneType);
		// Splitting an empty string gives one empty entry, which isEmpty skips, so without -Dcalls
		// no call is made.
		for (String call : System.getProperty("calls", "").split(",")) {
			if (!call.isEmpty()) {
				System.out.println("== " + call);
				show("-> " + call(call.split(":")));
			}
		}
	}

	private Object call(String[] call) throws Exception {
		// button:N passes N straight to getButton, so -1 is the positive button and -2 the
		// negative; it needs a dialog that show printed for an earlier call.
		if (call[0].equals("button")) {
			return dialog.getButton(Integer.parseInt(call[1])).performClick();
		} else if (call[0].equals("pause")) {
			game.pause();
			return "paused";
		} else if (call[0].equals("resume")) {
			game.resume();
			return "resumed";
		}
		// PlanWarGame3 is searched first, so its static method wins over a TjHelper one with the
		// same name and argument count; instance methods count only on TjHelper and run on a new
		// TjHelper.create().
		for (Class<?> owner : new Class<?>[] { PlanWarGame3.class, TjHelper.class }) {
			for (Method method : owner.getMethods()) {
				Class<?>[] types = method.getParameterTypes();
				boolean isStatic = Modifier.isStatic(method.getModifiers());
				if (method.getName().equals(call[0]) && types.length == call.length - 1
						&& (isStatic || owner == TjHelper.class)) {
					Object[] args = new Object[types.length];
					for (int i = 0; i < args.length; i++) {
						String arg = call[i + 1];
						// Only int and double parameters are converted; any other type gets the
						// raw string, e.g. setSMSType:3 passes Integer 3.
						args[i] = types[i] == int.class ? Integer.valueOf(arg)
								: types[i] == double.class ? (Object) Double.valueOf(arg) : arg;
					}
					return method.invoke(isStatic ? null : TjHelper.create(), args);
				}
			}
		}
		throw new IllegalArgumentException("no call " + call[0]);
	}

	private void show(String result) {
		System.out.println(result);
		idle();
		// Only a rise in the count means a new toast, since the latest toast's text stays readable
		// after it is printed.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// While no dialog has been shown both are null, so the check stops before isShowing.
		if (latest != dialog && latest.isShowing()) {
			dialog = latest;
			System.out.println("dialog: " + shadowOf(latest).getMessage() + " [-1 " + latest.getButton(-1).getText()
					+ ", -2 " + latest.getButton(-2).getText() + "]");
		}
		Vibrator vibrator = (Vibrator) PayHelper.activity.getSystemService(Context.VIBRATOR_SERVICE);
		if (shadowOf(vibrator).isVibrating()) {
			System.out.println("vibrating " + shadowOf(vibrator).getMilliseconds() + " ms");
			// Advances the main looper's clock by the vibration's length so work delayed that long
			// runs before the next call.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shadowOf(vibrator).getMilliseconds()));
		}
	}
}
