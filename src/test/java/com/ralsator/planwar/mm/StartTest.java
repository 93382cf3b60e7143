/*
 * Checks what the application and the game activity set up for each carrier: the carrier PayHelper
 * finds, which carrier SDK is initialised and how, and the GL view's config. sim restarts only the
 * application on a new SIM, while launch also builds and sets up the activity, so the application
 * tests call sim alone.
 */
package com.ralsator.planwar.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralsator.pay.PayHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1 and 2: the application finds the carrier, the game screen sets up the carrier's SDK. */
public class StartTest extends GameTestBase {
	@Test
	public void applicationFindsTheCarrierFromTheImsiElseTheSimOperator() {
		// Rows are IMSI, operator and expected carrier. Without an IMSI the operator decides, so
		// 46006 gives 2; a foreign IMSI gives -1 even with Unicom's operator, which is only read
		// when there is no IMSI.
		String[][] sims = { { MOBILE, "46000", "1" }, { UNICOM, "46001", "2" }, { TELECOM, "46003", "3" },
				{ null, "46006", "2" }, { "310260000000000", "46001", "-1" }, { null, "", "-1" } };
		for (String[] sim : sims) {
			sim(sim[0], sim[1]);
			assertEquals(sim[0] + " " + sim[1], Integer.parseInt(sim[2]), PayHelper.TelphoneType);
		}
	}

	@Test
	public void applicationSetsUpTheUnicomSdkOnUnicomOnly() {
		sim(MOBILE, "46000");
		assertEquals("", log("Unipay"));
		sim(UNICOM, "46001");
		// The $1 suffix names the first anonymous class in MyApplication, the listener passed to
		// initSDK.
		assertEquals("initSDK " + MyApplication.class.getName() + "$1\n", log("Unipay"));
	}

	@Test
	public void gameScreenShowsTheGlViewAndSetsUpMm() {
		PlanWarGame3 game = launch(MOBILE).get();
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		Object view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// The config chooser is read from GLSurfaceView's private field; the wanted sizes are
		// RGB565 with a 16-bit depth and 8-bit stencil buffer.
		Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
		String[] sizes = { "mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize" };
		int[] wanted = { 5, 6, 5, 0, 16, 8 };
		for (int i = 0; i < sizes.length; i++) {
			assertEquals(sizes[i], wanted[i], (int) ReflectionHelpers.getField(chooser, sizes[i]));
		}
		assertTrue(log("DataEye").startsWith("setReportMode 1\nsetDebugMode false\n"));
		// Purchase.init answers INIT_OK only after setAppInfo, and IAPHandler shows that result as
		// a toast.
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", log("Unipay") + log("EgamePay"));
	}

	@Test
	public void gameScreenSetsUpTheUnicomOrTelecomSdk() {
		launch(UNICOM);
		assertTrue(log("Unipay").endsWith("initSDK PlanWarGame3 1\n"));
		launch(TELECOM);
		assertEquals("init PlanWarGame3\n", log("EgamePay"));
		// No toast here means the MM init result is shown on the mobile carrier only.
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
