/*
 * Follows the chain of activities the app starts from Page_Index and leaves the last one on screen
 * for a text dump and a picture. Each loop pass advances the main looper by 100 ms, and building a
 * newly started activity resets the quiet counter, so the run ends after 30 passes in a row with
 * no new start.
 */
package com.solnerel.kaoshi.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here (not a test: it asserts nothing and is left
 * out of the test run). It launches Page_Index, runs the main looper, starts each activity that
 * the app starts until none is started for three seconds, then prints the visible texts of that
 * screen and writes it to target/start.png.
 *   mvn -q test -Dtest=StartApp [-Dupdate.url=http://localhost:8000/data/doctor/updata2.xml]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Lets an update.url system property replace the update address before the index page
		// starts.
		if (System.getProperty("update.url") != null)
			AppConfig.updateUrl = System.getProperty("update.url");
		Activity activity = Robolectric.buildActivity(Page_Index.class).setup().get();
		for (int quiet = 0; quiet < 30; quiet++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The short real sleep lets background threads make progress, since idling the looper
			// only advances the main thread's clock.
			Thread.sleep(20);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Intents without a component, such as a chooser, cannot be built as an activity here
			// and are skipped.
			if (next != null && next.getComponent() != null) {
				Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				activity = Robolectric.buildActivity(page, next).setup().get();
				quiet = 0;
			}
		}
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		View screen = activity.getWindow().getDecorView();
		print(screen);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog open over the last screen has its own window, so its texts are printed
		// separately.
		if (dialog != null && dialog.isShowing())
			print(dialog.getWindow().getDecorView());
		// The bitmap is sized to the decor view, which setup() has already laid out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static void print(View view) {
		// Only text views that are visible on screen and hold some text are printed; the walk then
		// descends into every child of a group.
		if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
