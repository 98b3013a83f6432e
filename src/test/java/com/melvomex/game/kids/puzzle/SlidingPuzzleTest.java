/*
 * Plays the sliding puzzle through Play and checks the deal, dragging a line of pieces into the
 * empty slot, snap-backs, the preview and the win dialog. The nine pieces carry image indices 1 to
 * 9 and item 9 is the slot. board() reads the first 9 items, while assertInCells checks 10 so that
 * the slot is included. The slot starts at cell (0, 2) in the otherwise empty row 0.
 */
package com.melvomex.game.kids.puzzle;

import android.app.AlertDialog;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlidingPuzzleTest {

	private CustomViewImage view;

	@Before
	public void openFromTheMenu() {
		view = (CustomViewImage) Play.open(R.id.btnStartPuzzle);
	}

	private ArrayList<ItemImage> items() {
		return Play.items(view, "listItemImage");
	}

	private int[][] board() {
		return Play.board(items(), 9);
	}

	/** Row and column of the empty slot, the last item. */
	private String slot() {
		ItemImage empty = items().get(9);
		return empty.getI() + "," + empty.getJ();
	}

	private void tapThePreview() {
		Play.tap(view, 0, 0);
		Play.assertPreview(3 * (int) ReflectionHelpers.getField(view, "bmpWidth"),
				3 * (int) ReflectionHelpers.getField(view, "bmpHeight"));
	}

	private static String text(int[][] board) {
		return Arrays.deepToString(board);
	}

	@Test
	public void opensAShuffledBoardWithTheTopRightPieceUnderTheSlot() {
		int[][] board = board();
		Play.assertDealt(board, 1);
		assertEquals(3, board[1][2]);
		assertEquals("0,2", slot());
		for (int deal = 0; deal < 20; deal++) {    // every deal can be solved, as the win's OK deals
			view.createListItemImage();
			Play.assertDealt(board(), 1);
		}
	}

	@Test
	public void aLineOfPiecesFollowsTheFingerIntoTheSlot() {
		int[][] before = board();
		// From (400, 630), the centre of cell (3, 2), the finger moves 100 px up; every piece in
		// column 2 below the slot follows, with its top at i * 180 - 100.
		Play.drag(view, 400, 630, 0, -100);
		for (int i = 1; i <= 3; i++)
			assertEquals(i * Play.H - 100, items().get(view.findIndexArrayByIJ(i, 2, items())).getRectInGame().top);
		// 80 px more makes a whole cell, so on release each piece moves up one and the slot ends
		// at (3, 2).
		Play.move(view, 400, 530, 0, -80);
		Play.touch(view, MotionEvent.ACTION_UP, 400, 450);
		for (int i = 0; i < 3; i++)
			before[i][2] = before[i + 1][2];
		before[3][2] = -1;
		assertEquals(text(before), text(board()));
		assertEquals("3,2", slot());
		Play.assertInCells(items(), 10);
	}

	@Test
	public void tapOnThePreviewShowsTheWholePicture() {
		tapThePreview();
	}

	@Test
	public void winShowsTheDialogAndOkDealsABoardThatPlaysOn() {
		ArrayList<ItemImage> won = items();
		Play.solve(won, 9, view::shiftItemImage);
		view.shiftItemImage(2, 9);                 // the top-right piece up into the slot's cell
		// The swaps leave each item's dirMove as it was. It is cleared here, and findItemCanMove
		// is called, so the slide below starts from what that call sets.
		for (ItemImage item : won)
			item.setDirMove(0);
		view.findItemCanMove();
		Play.slide(view, 0, 2, 0, Play.H);         // and down home again
		AlertDialog win = Play.dialog("Win game");
		assertEquals("Congratulation! You won this GosPuzzle Game!", shadowOf(win).getMessage());
		Play.ok(win);
		assertNotSame(won, items());
		Play.assertDealt(board(), 1);
		assertEquals("0,2", slot());
		// the first tap after a win may be on the preview
		tapThePreview();
		// Moving the piece under the slot up fills the slot with image 3, the top-right piece as
		// dealt.
		Play.slide(view, 1, 2, 0, -Play.H);
		assertEquals(3, board()[0][2]);
	}

	@Test
	public void aShortDragSnapsBackAndAPieceOutOfLineStays() {
		int[][] before = board();
		// A 60 px drag in the slot's column snaps back, and a full-cell drag in column 0, which
		// holds no slot, moves nothing.
		Play.slide(view, 2, 2, 0, -60);
		Play.slide(view, 3, 0, 0, -Play.H);
		assertEquals(text(before), text(board()));
		assertEquals("0,2", slot());
		Play.assertInCells(items(), 10);
	}

	@Test
	public void piecesSlideRightLeftAndDownTowardTheSlot() {
		int[][] start = board();
		Play.slide(view, 3, 2, 0, -Play.H);
		// The slot is now at (3, 2), so pieces (3, 0) and (3, 1) slide right into it and the slot
		// goes to (3, 0).
		Play.slide(view, 3, 0, Play.W, 0);
		int[][] board = board();
		assertEquals("3,0", slot());
		assertEquals(start[3][0], board[3][1]);
		assertEquals(start[3][1], board[3][2]);
		Play.slide(view, 3, 2, -Play.W, 0);
		assertEquals("3,2", slot());
		Play.slide(view, 0, 2, 0, Play.H);
		assertEquals(text(start), text(board()));
		assertEquals("0,2", slot());
		Play.assertInCells(items(), 10);
	}
}
