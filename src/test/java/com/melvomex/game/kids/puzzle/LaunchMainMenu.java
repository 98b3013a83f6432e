/*
 * Starts each screen from its own fresh launch, so one button's setContentView cannot show up in
 * the next capture. save idles the main looper, draws the window's decor view into an ARGB bitmap
 * and writes it out as PNG.
 */
package com.melvomex.game.kids.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: starts the app as the launcher does, in Robolectric, taps each
 * puzzle's button and saves what the screen shows as PNG files under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchMainMenu {

	@Test
	public void start() throws Exception {
		save(launch(), "menu");
		Activity sliding = launch();
		sliding.findViewById(R.id.btnStartPuzzle).performClick();
		save(sliding, "sliding-puzzle");
		Activity flip = launch();
		flip.findViewById(R.id.btnStartPuzzleFlip).performClick();
		save(flip, "flip-puzzle");
	}

	private Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The activity class comes from the launcher intent, so the captures start wherever the
		// manifest points the launcher.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	private void save(Activity activity, String name) throws Exception {
		// Runs what is queued on the main looper before the window is measured and drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		// This is a relative path, so the file lands in a target folder under the working
		// directory, and Files.write fails if that folder does not exist.
		File file = new File("target", name + ".png");
		Files.write(file.toPath(), png.toByteArray());
		System.out.println("screen saved: " + file.getAbsolutePath());
	}
}
