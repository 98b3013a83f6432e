package com.melvomex.game.kids.puzzle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher activity: a menu with one button for each puzzle. Both puzzles play the bundled
 * R.drawable.sample; it is written to the app's own files, since ViewPuzzleFlip decodes a file.
 */
public class MainMenu extends Activity {
	
	private String pathImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		
		// Written on every onCreate; FileOutputStream replaces any earlier copy.
		File file = new File(getFilesDir(), "sample.png");
		pathImage = file.getPath();
		try {
			InputStream in = getResources().openRawResource(R.drawable.sample);
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, which ends the loop.
			for (int n = in.read(buffer); n > 0; n = in.read(buffer))
				out.write(buffer, 0, n);
			out.close();
			in.close();
		} catch (IOException e) {
			// The path is kept either way, so the buttons still hand it on if the copy did not
			// finish.
			Log.e("MainMenu", "sample image not written", e);
		}
		
		findViewById(R.id.btnStartPuzzle).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each tap builds a new view, which replaces the menu layout as the content.
				setContentView(new CustomViewImage(MainMenu.this, null, pathImage));
			}
		});
		findViewById(R.id.btnStartPuzzleFlip).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setContentView(new ViewPuzzleFlip(MainMenu.this, null, pathImage));
			}
		});
	}
}
