package com.melvomex.game.kids.puzzle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.stream.IntStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do as a user: open a puzzle from the menu, touch, drag, answer dialogs. */
class Play {

	/**
	 * Cell size in px the tests assume: rows 0..3 span 720 px and columns 0..2 span 480.
	 */
	static final int W = 160, H = 180;
	/**
	 * Kept from the DOWN, so every event of one gesture carries the same down time.
	 */
	private static long downTime;

	/** Starts MainMenu, taps the button and returns the puzzle view it shows. */
	static View open(int button) {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void touch(View view, int action, int x, int y) {
		if (action == MotionEvent.ACTION_DOWN)
			downTime = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/** Puts a finger on (x, y) and moves it by (dx, dy) in steps of 10 px, without lifting it. */
	static void drag(View view, int x, int y, int dx, int dy) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		move(view, x, y, dx, dy);
	}

	static void move(View view, int x, int y, int dx, int dy) {
		// One event per 10 px of the longer axis: dx = 100 sends ten moves, the last exactly at x
		// + dx; under 10 px, as in a tap, sends none.
		int steps = Math.max(Math.abs(dx), Math.abs(dy)) / 10;
		for (int s = 1; s <= steps; s++)
			touch(view, MotionEvent.ACTION_MOVE, x + dx * s / steps, y + dy * s / steps);
	}

	/** A whole drag from the centre of cell (i, j), released where it ends. */
	static void slide(View view, int i, int j, int dx, int dy) {
		// The centre of cell (1, 0) is (80, 270).
		drag(view, j * W + W / 2, i * H + H / 2, dx, dy);
		touch(view, MotionEvent.ACTION_UP, j * W + W / 2 + dx, i * H + H / 2 + dy);
	}

	static void tap(View view, int i, int j) {
		slide(view, i, j, 0, 0);
	}

	static ArrayList<ItemImage> items(View view, String field) {
		return ReflectionHelpers.getField(view, field);
	}

	/** indexInImage of the item in each cell (rows 0..3) among the first count items, -1 where none. */
	static int[][] board(ArrayList<ItemImage> items, int count) {
		int[][] board = new int[4][3];
		for (int[] row : board)
			Arrays.fill(row, -1);
		for (ItemImage item : items.subList(0, count))
			board[item.getI()][item.getJ()] = item.getIndexInImage();
		return board;
	}

	/** Checks that every one of the first count items is drawn in its own cell. */
	static void assertInCells(ArrayList<ItemImage> items, int count) {
		for (ItemImage item : items.subList(0, count))
			assertEquals(item.updateRectByIJ(item.getI(), item.getJ()), item.getRectInGame());
	}

	/** Moves each of the first count items to the cell of its own image, with the view's swap. */
	static void solve(ArrayList<ItemImage> items, int count, BiConsumer<Integer, Integer> swap) {
		for (int k = 0; k < count; k++)
			for (int b = 0; b < count; b++)
				if (b != k && items.get(b).getIndexInGame() == items.get(k).getIndexInImage()) {
					// One swap per item k; the break stops the search there.
					swap.accept(k, b);
					break;
				}
	}

	/**
	 * Checks a freshly dealt board: row 0 holds no piece, rows 1..3 each image index from first once,
	 * in an even order, the only kind that the moves can put home.
	 */
	static void assertDealt(int[][] board, int first) {
		assertArrayEquals(new int[] {-1, -1, -1}, board[0]);
		int[] pieces = Arrays.stream(board, 1, 4).flatMapToInt(Arrays::stream).toArray();
		// A row or column turn of three moves is two swaps, so it keeps this count even; 2 0 1,
		// for example, has two inversions.
		int inversions = 0;
		for (int a = 0; a < pieces.length; a++)
			for (int b = a + 1; b < pieces.length; b++)
				if (pieces[a] > pieces[b])
					inversions++;
		assertEquals("pieces out of order in pairs: " + inversions, 0, inversions % 2);
		Arrays.sort(pieces);
		// first is 0 for the flip puzzle and 1 for the sliding one.
		assertArrayEquals(IntStream.range(first, first + 9).toArray(), pieces);
	}

	/** Checks the dialog of a tap on the preview: the whole crop, w x h, which OK closes. */
	static void assertPreview(int w, int h) {
		AlertDialog dialog = dialog("Image essential");
		ImageView image = (ImageView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(w, bitmap.getWidth());
		assertEquals(h, bitmap.getHeight());
		ok(dialog);
		assertFalse(dialog.isShowing());
	}

	/** The dialog on screen; checks its title. */
	static AlertDialog dialog(String title) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle());
		return dialog;
	}

	static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the dismissal and whatever OK posts run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
