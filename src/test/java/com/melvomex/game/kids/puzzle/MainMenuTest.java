/*
 * Checks that the package's launcher intent opens MainMenu and that, once set up, the menu shows a
 * button with text for each of the two puzzles.
 */
package com.melvomex.game.kids.puzzle;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void theLauncherStartsAMenuWithAButtonForEachPuzzle() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity is found through the manifest's launcher entry rather than by naming
		// MainMenu directly.
		assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
		MainMenu menu = Robolectric.buildActivity(MainMenu.class, launch).setup().get();
		for (int id : new int[] {R.id.btnStartPuzzle, R.id.btnStartPuzzleFlip}) {
			Button button = menu.findViewById(id);
			assertTrue(button.isShown());
			assertFalse(button.getText().toString().isEmpty());
		}
	}
}
