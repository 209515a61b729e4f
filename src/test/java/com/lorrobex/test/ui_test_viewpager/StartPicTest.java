/*
 * Checks the splash activity StartPic under Robolectric. It must open full screen, with no action
 * bar, showing the startpic layout. Pausing it must finish it, with nothing started afterwards.
 * Left alone, it must start UI_Test_ViewPagerActivity, whose content is the main layout.
 * shownLayout is the shared helper that tells which layout resource the screen came from.
 */
package com.lorrobex.test.ui_test_viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartPicTest {

	/**
	 * Reads the first child of the content frame, which setContentView fills, and returns the
	 * layout resource that child was inflated from.
	 */
	private static int shownLayout(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return content.getChildAt(0).getSourceLayoutResId();
	}

	@Test
	public void launchedFullScreenWithoutTitleShowingStartpic() {
		StartPic activity = Robolectric.buildActivity(StartPic.class).setup().get();
		// A non-zero result of the mask means FLAG_FULLSCREEN is set on the window.
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNull(activity.getActionBar());
		assertEquals(R.layout.startpic, shownLayout(activity));
	}

	@Test
	public void pausedItFinishesAndOpensNothing() throws InterruptedException {
		ActivityController<StartPic> controller = Robolectric.buildActivity(StartPic.class).setup();
		controller.pause();
		assertTrue(controller.get().isFinishing());
		// Waits in real time, so a start that pausing should have cancelled would have been
		// recorded by now.
		Thread.sleep(3500);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void leftToRunItOpensTheMainScreen() throws InterruptedException {
		StartPic activity = Robolectric.buildActivity(StartPic.class).setup().get();
		Intent next = null;
		// Checks every 100 ms for up to 5000 ms, so at most 50 checks, and stops at the first
		// started intent.
		for (int waited = 0; next == null && waited < 5000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull("StartPic started nothing", next);
		assertEquals(UI_Test_ViewPagerActivity.class.getName(), next.getComponent().getClassName());
		// Builds the next activity from the captured intent, the way the system would launch it.
		Activity main = Robolectric.buildActivity(UI_Test_ViewPagerActivity.class, next).setup().get();
		assertEquals(R.layout.main, shownLayout(main));
	}
}
