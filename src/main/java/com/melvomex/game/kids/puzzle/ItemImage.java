package com.melvomex.game.kids.puzzle;

import android.content.Context;
import android.graphics.Rect;

/**
 * One board item: the piece of the image it shows (indexInImage, rectInImage), the cell it stands
 * in (indexInGame, i, j, rectInGame), and how it may be dragged (dirMove, intDistanceItem,
 * borderMove). The rects start empty, so an item nothing has placed yet draws nothing.
 */
public class ItemImage {
	
	private int width, height;              // size of one grid cell
	private int indexInImage = 0, indexInGame = 0;
	/**
	 * The setters keep the Rect they are given and the getters hand back the same object, so a
	 * change to either changes this item.
	 */
	private Rect rectInImage = new Rect(), rectInGame = new Rect(), borderMove = new Rect();
	private int i = 0, j = 0;
	private int dirMove = 0, intDistanceItem = 0;
	private boolean empty = false;
	
	/**
	 * Only the cell size is kept; contextGame is not stored.
	 */
	public ItemImage(Context contextGame, int widthCell, int heightCell) {
		width = widthCell;
		height = heightCell;
	}
	
	//rect of cell (i, j): column j across, row i down
	public Rect updateRectByIJ(int i, int j) {
		// With 160 x 180 cells, cell (1, 2) gives Rect(320, 180, 480, 360).
		return new Rect(width * j, height * i, width * (j + 1), height * (i + 1));
	}
	
	public void indexInImage(int index) {
		indexInImage = index;
	}
	
	public int getIndexInImage() {
		return indexInImage;
	}
	
	public void indexInGame(int index) {
		indexInGame = index;
	}
	
	public int getIndexInGame() {
		return indexInGame;
	}
	
	public Rect getRectInImage() {
		return rectInImage;
	}
	
	public void setRectInImage(Rect rect) {
		rectInImage = rect;
	}
	
	public Rect getRectInGame() {
		return rectInGame;
	}
	
	public void setRectInGame(Rect rect) {
		rectInGame = rect;
	}
	
	public Rect getBorderMove() {
		return borderMove;
	}
	
	public void setBorderMove(Rect rect) {
		borderMove = rect;
	}
	
	public int getI() {
		return i;
	}
	
	public void setI(int i) {
		this.i = i;
	}
	
	public int getJ() {
		return j;
	}
	
	public void setJ(int j) {
		this.j = j;
	}
	
	public int getDirMove() {
		return dirMove;
	}
	
	public void setDirMove(int dir) {
		dirMove = dir;
	}
	
	public int getIntDistanceItem() {
		return intDistanceItem;
	}
	
	public void setIntDistanceItem(int distance) {
		intDistanceItem = distance;
	}
	
	public void setEmpty(boolean isEmpty) {
		empty = isEmpty;
	}
}
