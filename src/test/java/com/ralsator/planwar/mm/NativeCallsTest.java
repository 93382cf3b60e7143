/*
 * Drives the game activity under Robolectric and checks what its static entry points leave behind:
 * the analytics agents' logs on pause and resume, the vibrator, the toast, the exit dialog with
 * its two buttons, and the billing type. Each test launches the activity on a SIM from
 * GameTestBase, makes one static call, then idles the main looper so that work the call posted
 * runs before the asserts.
 */
package com.ralsator.planwar.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 5, 6, 7 and 8: pause and resume reporting, and the native game's other calls. */
public class NativeCallsTest extends GameTestBase {

	@Test
	public void pauseAndResumeAreReportedToEgameAgentOnTelecomOnly() {
		// A launch logs one resume, then pause and resume add a pair, so there are three lines in
		// this order; the same text serves every agent.
		String reports = "onResume PlanWarGame3\nonPause PlanWarGame3\nonResume PlanWarGame3\n";
		launch(TELECOM).pause().resume();
		assertEquals(reports, log("MobileAgent"));
		// DataEye's log also holds the setup lines the launch writes first, so only its end is
		// compared.
		assertTrue(log("DataEye").endsWith(reports));
		assertEquals(reports, log("EgameAgent"));
		// The telecom run's lines are cleared so the Unicom launch is checked alone; its empty
		// EgameAgent log shows that agent is left out off telecom.
		ShadowLog.clear();
		launch(UNICOM).pause().resume();
		assertEquals(reports, log("MobileAgent"));
		assertEquals("", log("EgameAgent"));
	}

	@Test
	public void shakeWithTimeVibrates() {
		PlanWarGame3 game = launch(MOBILE).get();
		PlanWarGame3.shakeWithTime(250);
		// Idling runs whatever the call posted to the main looper before the vibrator is read.
		idle();
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(250, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void showToastTellsSkillsAreMaxed() {
		launch(MOBILE);
		PlanWarGame3.showToast();
		idle();
		assertEquals("技能已全满级", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns the exit dialog for a test to click, and fails at once if it is not showing.
	 */
	private AlertDialog exitDialog() {
		PlanWarGame3.dxGameExit();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void exitDialogCancelGoesBackToTheGame() {
		PlanWarGame3 game = launch(TELECOM).get();
		exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button reaches the callback's cancel through CheckTool, and the native game
		// is told of the cancel while the activity keeps running.
		assertEquals("nativeCancelExit\n", log("cocos2dcpp"));
		assertFalse(game.isFinishing());
	}

	@Test
	@SuppressWarnings("removal")
	public void exitDialogExitReportsThenEndsTheProcess() {
		launch(TELECOM);
		AlertDialog dialog = exitDialog();
		// Clears the dialog's setup lines so that only what the positive click writes is compared.
		ShadowLog.clear();
		// It allows everything but exit, which it turns into a SecurityException carrying the
		// status, so System.exit(0) ends neither the JVM nor the run and its status can be
		// checked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			fail("no System.exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// Reset in finally so that the exit block does not outlive this test even when an
			// assert fails.
			System.setSecurityManager(null);
		}
		assertEquals("onKillProcessOrExit\n", log("DataEye"));
		assertEquals("", log("cocos2dcpp"));
	}

	@Test
	public void billingTypeIsOneOnTelecomOnly() {
		launch(TELECOM);
		// sim(null, "") restarts the application with no IMSI and an empty operator, so
		// PayHelper's carrier is -1 and the billing type falls from 1 to 0.
		assertEquals(1, PlanWarGame3.setTelephoneyId());
		sim(null, "");
		assertEquals(0, PlanWarGame3.setTelephoneyId());
	}
}
