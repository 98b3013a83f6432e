/*
 * Plays the flip puzzle through Play as a user would and checks dealing, the preview, row and
 * column turns, snap-backs, the win dialog and the sample-size rule. Each test gets a fresh view
 * from the menu. board() reads the first 9 items into a 4 x 3 grid of image indices whose row 0
 * stays empty. Items 9 and 12 are checked as the copies drawn at a dragged row's ends.
 */
package com.melvomex.game.kids.puzzle;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlipPuzzleTest {

	private ViewPuzzleFlip view;

	@Before
	public void openFromTheMenu() {
		view = (ViewPuzzleFlip) Play.open(R.id.btnStartPuzzleFlip);
	}

	private ArrayList<ItemImage> items() {
		return Play.items(view, "arrListItemImg");
	}

	private int[][] board() {
		return Play.board(items(), 9);
	}

	private ItemImage tileAt(int i, int j) {
		// Looks up the list position of the item now in cell (i, j), since the swaps and turns
		// change which item stands where.
		return items().get(view.findIndexArrayByIJ(i, j, items()));
	}

	@Test
	public void opensTheImageFileDecodedSmallAsAShuffledBoard() {
		Bitmap bitmap = ReflectionHelpers.getField(view, "bmpSamp");
		// These equal Play.W and Play.H, so Play's cell centres and the left edges checked below
		// line up with the tiles.
		assertEquals(160, bitmap.getWidth());      // the 480 x 540 sample, a third each way
		assertEquals(180, bitmap.getHeight());
		Play.assertDealt(board(), 0);
		for (int deal = 0; deal < 20; deal++) {    // every deal can be solved, as the win's OK deals
			view.createListItemImage();
			Play.assertDealt(board(), 0);
		}
	}

	@Test
	public void tapOnThePreviewShowsTheWholePicture() {
		Play.tap(view, 0, 0);
		Play.assertPreview(3 * (int) ReflectionHelpers.getField(view, "intBmpWid"),
				3 * (int) ReflectionHelpers.getField(view, "intBmpHei"));
	}

	@Test
	public void aDraggedRowMovesWholeWithCopiesAtItsEndsAndTurnsRound() {
		int[][] before = board();
		// Finger down at (80, 270), the centre of cell (1, 0), then 100 px right in ten steps
		// without lifting.
		Play.drag(view, 80, 270, 100, 0);
		for (int j = 0; j < 3; j++)
			assertEquals(j * Play.W + 100, tileAt(1, j).getRectInGame().left);
		// After the 100 px drag, item 9 shows the row's last image left of the first tile, and
		// item 12 shows the first image right of the last tile.
		ItemImage before0 = items().get(9), after2 = items().get(12);
		assertEquals(tileAt(1, 2).getRectInImage(), before0.getRectInImage());
		assertTrue(before0.getRectInGame().centerX() < tileAt(1, 0).getRectInGame().left);
		assertEquals(tileAt(1, 0).getRectInImage(), after2.getRectInImage());
		assertTrue(after2.getRectInGame().centerX() > tileAt(1, 2).getRectInGame().right);
		Play.move(view, 180, 270, 60, 0);
		Play.touch(view, MotionEvent.ACTION_UP, 240, 270);
		int[][] after = board();
		// A turn right by one: after[1][0] is before[1][2], and after[1][1] is before[1][0].
		for (int j = 0; j < 3; j++)
			assertEquals(before[1][(j + 2) % 3], after[1][j]);
		before[1] = after[1];
		assertEquals(Arrays.deepToString(before), Arrays.deepToString(after));
		Play.assertInCells(items(), 9);
		assertTrue(items().get(9).getRectInGame().isEmpty());
	}

	@Test
	public void aRowTurnedLeftAndAColumnTurnedDownByMoreThanACellEndOnWholeTurns() {
		int[][] before = board();
		// 300 px left from cell (2, 2) ends two cells left, which on three cells is the same as
		// one right, as the loop checks.
		Play.slide(view, 2, 2, -300, 0);
		int[][] rowTurned = board();
		for (int j = 0; j < 3; j++)
			assertEquals(before[2][(j + 2) % 3], rowTurned[2][j]);
		// 380 px down from cell (1, 1) ends two cells down among rows 1 to 3, the same as one up:
		// row 1 takes row 2's piece and row 3 takes row 1's.
		Play.slide(view, 1, 1, 0, 380);
		int[][] columnTurned = board();
		for (int i = 1; i <= 3; i++)
			assertEquals(rowTurned[i % 3 + 1][1], columnTurned[i][1]);
		Play.assertInCells(items(), 9);
	}

	@Test
	public void aRowDraggedJustPastThreeCellsEndsOnWholeCellsWhicheverWayItLastMoved() {
		int[][] before = board();
		Play.drag(view, 80, 270, 490, 0);
		assertEquals(0, view.findIdxRowFlipRight()); // where the release turns it: three cells round, so home
		Play.touch(view, MotionEvent.ACTION_UP, 570, 270);
		assertEquals(Arrays.deepToString(before), Arrays.deepToString(board()));
		Play.drag(view, 80, 270, 500, 0);
		Play.move(view, 580, 270, -10, 0);
		assertEquals(2, view.findIdxRowFlipLeft()); // past the last cell a leftward turn stops there
		Play.touch(view, MotionEvent.ACTION_UP, 570, 270);
		Play.assertDealt(board(), 0);
		Play.assertInCells(items(), 9);
	}

	@Test
	public void aShortDragOfARowOrAColumnSnapsBack() {
		int[][] before = board();
		// Cell (3, 1) is centred on (240, 630); a 60 px drag left and then up, each short of a
		// cell, leaves the board as it was.
		Play.slide(view, 3, 1, -60, 0);
		Play.slide(view, 3, 1, 0, -60);
		assertEquals(Arrays.deepToString(before), Arrays.deepToString(board()));
		Play.assertInCells(items(), 9);
	}

	@Test
	public void winShowsTheDialogAndOkDealsANewBoard() {
		ArrayList<ItemImage> won = items();
		Play.solve(won, 9, view::shiftItemImage);
		// Solved, row 1 reads 0 1 2; swapping columns 0 and 2 gives 2 1 0, then swapping columns 1
		// and 2 gives 2 0 1.
		view.shiftItemImage(view.findIndexArrayByIJ(1, 0, won), view.findIndexArrayByIJ(1, 2, won));
		view.shiftItemImage(view.findIndexArrayByIJ(1, 1, won), view.findIndexArrayByIJ(1, 2, won));
		Play.slide(view, 1, 1, -Play.W, 0);        // row 1 reads 2 0 1: turned left by one, it is home
		AlertDialog win = Play.dialog("Win game");
		assertEquals("Congratulation! You won this TileFlip Game!", shadowOf(win).getMessage());
		Play.ok(win);
		assertNotSame(won, items());
		int[][] dealt = board();
		Play.assertDealt(dealt, 0);
		// the first drag after a win may start on the preview: no tile is held, so it moves nothing
		assertEquals(-1, (int) ReflectionHelpers.getField(view, "intIdxTchImg"));
		// From the preview cell (0, 0) the finger goes 300 px down and 400 px right before
		// lifting, and the board must stay as dealt.
		Play.drag(view, 80, 90, 0, 300);
		Play.move(view, 80, 390, 400, 0);
		Play.touch(view, MotionEvent.ACTION_UP, 480, 390);
		assertEquals(Arrays.deepToString(dealt), Arrays.deepToString(board()));
	}

	@Test
	public void sampleSizeFollowsTheShorterSideAndLeavesASmallImageWhole() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Landscape and portrait of the same size give 7 and 8, so width and height are not
		// treated alike; an image under the requested size keeps sample size 1 and is decoded
		// whole.
		options.outWidth = 1600;
		options.outHeight = 1200;
		assertEquals(7, ViewPuzzleFlip.calculateInSampleSize(options, 160, 180));
		options.outWidth = 1200;
		options.outHeight = 1600;
		assertEquals(8, ViewPuzzleFlip.calculateInSampleSize(options, 160, 180));
		options.outWidth = 100;
		options.outHeight = 120;
		assertEquals(1, ViewPuzzleFlip.calculateInSampleSize(options, 160, 180));
	}
}
