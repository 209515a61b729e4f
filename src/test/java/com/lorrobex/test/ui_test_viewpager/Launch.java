/*
 * Walks a chain of activities under Robolectric. launch() turns each intent into an Activity
 * class, brings it up and passes its decor view to save(). save() draws that view into a PNG.
 * launch() then polls the new activity for the next intent it starts.
 */
package com.lorrobex.test.ui_test_viewpager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does a phone launcher's part. Run with {@code mvn -q test -Dtest=Launch}; it starts the
 * package's launch activity, then each activity that the one on screen opens, prints its name and
 * saves its screen as target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the package has no launcher activity, so the
		// loop then never runs.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		while (intent != null) {
			Class<? extends Activity> type =
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			System.out.println("Up: " + type.getName());
			save(activity.getWindow().getDecorView(), "target/" + type.getSimpleName() + ".png");
			// Cleared so that the chain ends when nothing new starts within the wait below.
			intent = null;
			// Polls every 100 ms for up to 5000 ms, at most 50 tries. Idling the main looper runs
			// queued main-thread work so that a start can be recorded.
			for (int waited = 0; intent == null && waited < 5000; waited += 100) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(activity).getNextStartedActivity();
			}
		}
	}

	private static void save(View view, String path) throws IOException {
		// Pending layout runs first, so the width and height are set; createBitmap throws when
		// either is zero.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved: " + path);
	}
}
