package com.melvomex.game.kids.puzzle;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Hands the scrolls of a puzzle view's GestureDetector to that view's onMove. The detector gives
 * the previous position less the new one; the views add what they get to a piece's position, so
 * they are handed the finger's movement.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
	
	private CustomViewImage viewImage;
	private ViewPuzzleFlip viewFlip;
	
	public GestureListener(CustomViewImage view) {
		viewImage = view;
	}
	
	public GestureListener(ViewPuzzleFlip view) {
		viewFlip = view;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Only one of the two fields is set, by whichever constructor built this listener; a
		// listener for the flip view takes the else branch.
		if (viewImage != null)
			viewImage.onMove(e1, e2, -distanceX, -distanceY);
		else
			viewFlip.onMove(e1, e2, -distanceX, -distanceY);
		// Returning true marks the scroll as consumed.
		return true;
	}
}
