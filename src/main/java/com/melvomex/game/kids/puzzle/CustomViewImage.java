/*
 * Runs a sliding-picture puzzle on a grid of cells 160 by 180 pixels: the bitmap R.drawable.sample
 * is cropped to an 8:9 area, cut into maxColumn by maxColumn pieces and dealt into rows 1 to
 * maxColumn, while row 0 holds a thumbnail of the whole picture in column 0 and the empty slot in
 * its last column. The constructor runs computeRatioImageInGame, then createArrayIndex, then
 * createListItemImage, because each step reads what the one before it set. listItemImage is the
 * shared board state: each entry keeps its picture piece while shiftItemImage swaps grid positions
 * between entries, so the last entry is always the empty slot. findItemCanMove marks the pieces in
 * line with the slot with a direction, a distance and a border, onMove shifts them by scroll
 * distances inside that border, and a release either snaps them back or slides them one cell and
 * then counts pieces in place to detect a win.
 */
package com.melvomex.game.kids.puzzle;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewImage extends View{
	
	/**
	 * Gets each touch event before onTouchEvent's own press and release handling; its listener is
	 * built around this view.
	 */
	private GestureDetector gestures;
	
	private Context context;
	/**
	 * Not read; the bitmap always comes from R.drawable.sample.
	 */
	private String pathimage = "/drawable/sample.jpg";
	/**
	 * Size of one board cell in pixels; findIndexTouch divides touch coordinates by these, and the
	 * 8:9 crop in computeRatioImageInGame has the same shape.
	 */
	private int width = 160, height = 180;
	private Bitmap bmpSample;
	
	/**
	 * Source and destination of the thumbnail in cell (0, 0): the whole cropped picture, shrunk
	 * into that cell with a 20 pixel margin.
	 */
	private Rect rectImageBmpSample, rectGameBmpSample;
	
	/**
	 * bmpWidth and bmpHeight are one piece's size in bitmap pixels, set by
	 * computeRatioImageInGame; bmpLeft and bmpTop are only scratch values for createArrayIndex.
	 */
	private int bmpLeft = 0, bmpTop = 0, bmpWidth = 0, bmpHeight = 0;
	
	
	/**
	 * Pieces per row and per column; the win test needs maxColumn*maxColumn pieces in place.
	 */
	private int maxColumn = 3;
	/**
	 * Candidate cells from findItemCanMove, each a ContentValues with keys i, j, direction and
	 * distance; replaced on each call.
	 */
	private ArrayList<ContentValues> listItemCanMove;
	/**
	 * Board state: maxColumn*maxColumn pieces followed by the empty slot as the last entry.
	 * Entries never change order or picture piece; moves swap only their indexInGame, I, J and
	 * rectInGame.
	 */
	private ArrayList<ItemImage> listItemImage;     // list item image
	/**
	 * The source rects of the picture in row-major order, indexInImage counting from 1; with 3
	 * columns, index 3 is the top-right piece.
	 */
	private ArrayList<ItemImage> arrayImage;
	/**
	 * Every piece of arrayImage but the one at index maxColumn-1, in random order, ready to be
	 * dealt.
	 */
	private ArrayList<ItemImage> arrayShuffle;
	
	/** Direction codes, kept in each item's dirMove. */
	private final int UP = 1, DOWN = 3, LEFT = 4, RIGHT = 2;
	/**
	 * Row and column of the cell under the last ACTION_DOWN; both the release handling and onMove
	 * start walking from this cell.
	 */
	private int touchI = 0, touchJ = 0;
	/**
	 * List index of the pressed entry, or -1 when there is nothing to move; a press on a board
	 * cell sets it and each handled release resets it.
	 */
	int indexTouchImage =-1;
	/**
	 * Pieces whose grid number equals their picture number, recounted after each release and after
	 * each deal.
	 */
	int countImageTrue =0;
	
	public CustomViewImage(Context contextLayout, AttributeSet attri,String path) {
		super(contextLayout,attri);
	
		context = contextLayout;
		Log.i("check here","!!!!!!!!!!!!!!!!");
		
		// decodeResource applies density scaling, so every source rect below is measured in this
		// scaled bitmap's pixels.
		bmpSample = BitmapFactory.decodeResource(getResources(), R.drawable.sample);
		computeRatioImageInGame();
		createArrayIndex();
		createListItemImage();	
		gestures = new GestureDetector(context,  new GestureListener(this));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Fills cell (0, 0) red, which shows as a frame around the thumbnail drawn next.
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		Rect rect = new Rect(0, 0, width, height);
		canvas.drawRect(rect, paint);
		
		canvas.drawBitmap(bmpSample,rectImageBmpSample, rectGameBmpSample,paint);
		// Entries are painted in list order, so where dragged rects overlap a later entry covers
		// an earlier one.
		for(int i = 0; i<listItemImage.size();i++){
			canvas.drawBitmap(bmpSample,listItemImage.get(i).getRectInImage(), listItemImage.get(i).getRectInGame(), paint);
		}
		
	
	}
	//this an resizing code
	public void computeRatioImageInGame(){
		Log.i("resize error large image","#####");
		float ratioy;
		ratioy = bmpSample.getWidth()/8*9.0F;  // resize image
		if(ratioy < bmpSample.getHeight()){
			bmpWidth =bmpSample.getWidth()/3; bmpHeight=(bmpSample.getWidth()/8)*3; }
		else{bmpWidth = ((bmpSample.getHeight()/9)*8) /3; bmpHeight=bmpSample.getHeight()/3; }
		// Rounding down can leave a thin strip unused, for example 798 of 800 columns.
		rectImageBmpSample = new Rect(0,0,bmpWidth*maxColumn,bmpHeight*maxColumn); // it's rect setted for image resource
		// Cell (0, 0) inset by 20 on each side, giving 20,20 to 140,160 with the current cell
		// size.
		rectGameBmpSample = new Rect(20,20,width-20,height-20);
		Log.i("don't resize error large image","#####");
	}
	
	/**
	 * A press finds the cell and either opens the picture preview for cell (0, 0) or remembers the
	 * pressed entry; a release with a pressed entry resolves the drag for that entry's direction,
	 * then shows the win dialog or recomputes which pieces can move.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// Runs before the code below, so on ACTION_DOWN the detector sees touchI, touchJ and
		// indexTouchImage still holding the previous gesture's values.
		gestures.onTouchEvent(event);
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {   // down action
			findIndexTouch((int) event.getX(), (int) event.getY());  // find i,j... 
			Log.i("Index Touch","i = " + touchI + " j = "+ touchJ);
			
			// Any X below width and Y below height lands here; any other cell stores its entry's
			// index, or -1 for row 0's middle cells and cells below the board, which leaves the
			// release with nothing to do.
			if(touchI ==0 && touchJ ==0){
				
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Image essential");
				// Same top-left crop as the thumbnail, but shown at full bitmap resolution instead
				// of shrunk into a cell.
				Bitmap p = Bitmap.createBitmap(bmpSample, 0, 0, bmpWidth*maxColumn, bmpHeight*maxColumn);
				ImageView imageview = new ImageView(context);
				imageview.setImageBitmap(p);
				
				LinearLayout.LayoutParams paramImage = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				imageview.setLayoutParams(paramImage);
				
				LinearLayout mainLayout = new LinearLayout(context);
				mainLayout.setOrientation(LinearLayout.VERTICAL);
				mainLayout.addView(imageview);
				builder.setView(mainLayout);
				// OK only closes the dialog; indexTouchImage keeps the value left by the last
				// release.
				builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	                  public void onClick(DialogInterface dialog, int id) {
	                      // just touch on image
	                  }
	              });
	              
	              AlertDialog alert = builder.create();
	              alert.show();
				
			
			}else{
			
			//this function used for retrieve index touch image in list for moving action
			indexTouchImage = findIndexArrayByIJ(touchI, touchJ, listItemImage);
			Log.i("Index Touch Image","  "+ indexTouchImage);
			}
			//End of finding the index for moving ...
		}
			
		
		if (event.getAction() == MotionEvent.ACTION_UP) {  // finger lifted
			if (indexTouchImage != -1){  // if we are have index
				// block SHIFT DIRECTION UP ------------------------------------------------------------------------
				int k = findIndexArrayByIJ(touchI, touchJ, listItemImage);
				int indexi = touchI, indexj = touchJ;   // reset for moving index
				//block of up
				if(listItemImage.get(k).getDirMove() == UP)
				{
					// Slot's top plus (distance+1) rows: with the slot's top at 0 and distance 1
					// this is 0 + 180*2 = 360, the pressed piece's resting top two rows below.
					int movePass = listItemImage.get(listItemImage.size()-1).getRectInGame().top;
					movePass = movePass +height*(listItemImage.get(k).getIntDistanceItem()+1); // give the mouse stop location 
					Log.i("MovePass",movePass + " ");
					// Compares how far the piece has risen with half a cell, 90: in the example a
					// top of 270 or more means a short drag, so the pieces go back to their cells.
					if((movePass - listItemImage.get(k).getRectInGame().top)<=height/2){  // check mouse stop less 1/2 block ??
						Log.i("Don't shift",listItemImage.get(k).getRectInGame() + " ");
						for(int z = listItemImage.get(k).getIntDistanceItem(); z>=0;z--){
							listItemImage.get(k).setRectInGame(listItemImage.get(k).updateRectByIJ(listItemImage.get(k).getI(),listItemImage.get(k).getJ()));
							indexi--;
							k=findIndexArrayByIJ(indexi, indexj, listItemImage);
						}
					}
					else{
						// Runs distance times, each swapping the current entry with the next one
						// toward the slot. With distance 1, pressed piece T two rows below the
						// slot and M between: T trades with M, then M, now in T's old cell, trades
						// with the slot, leaving M in the slot's cell, T in M's, and the slot
						// where T was.
						for(int z = listItemImage.get(k).getIntDistanceItem(); z>0;z--){ // run shift items
							Log.i("IntDistanceItem",k +" ");
							indexi--;
							int newindex = findIndexArrayByIJ(indexi, indexj, listItemImage);
							shiftItemImage(k, newindex);
							Log.i("On Draw Image"+k, listItemImage.get(k).getRectInImage() + "");   //just debug into logged. 
							Log.i("On Draw Game"+k, listItemImage.get(k).getRectInGame() +"");
							Log.i("Index Game"+k, listItemImage.get(k).getIndexInGame() +"");
							Log.i("Index Image"+k, listItemImage.get(k).getIndexInImage() +"");
							k= newindex;
						}
					   
						  // The slot entry stays last in the list but now holds the far end of the
						  // line.
						  shiftItemImage(k, listItemImage.size()-1);
						
						Log.i("block empty",listItemImage.get(listItemImage.size()-1).getRectInGame() + " ");
					}
					
				}
				// block SHIFT DIRECTION DOWN ------------------------------------------------------------------------
				if(listItemImage.get(k).getDirMove() == DOWN)
				{
					// Slot's bottom minus distance rows is where the pressed piece's bottom ends
					// after a full slide, so unlike UP this measures the distance still left to
					// travel.
					int movePass = listItemImage.get(listItemImage.size()-1).getRectInGame().bottom;
					movePass = movePass - height*(listItemImage.get(k).getIntDistanceItem());
					Log.i("MovePass",movePass + " ");
					// At least half a cell, 90, still to go means the drag was short and the
					// pieces return; a piece one row above the slot that starts 180 short and is
					// dragged 100 down has 80 left and slides.
					if((movePass - listItemImage.get(k).getRectInGame().bottom)>=height/2){
						Log.i("Don't shift",listItemImage.get(k).getRectInGame() + " ");
						for(int z = listItemImage.get(k).getIntDistanceItem(); z>=0;z--){
							listItemImage.get(k).setRectInGame(listItemImage.get(k).updateRectByIJ(listItemImage.get(k).getI(),listItemImage.get(k).getJ()));
							// The slot lies below, so the walk steps down a row per piece.
							indexi++;
							k=findIndexArrayByIJ(indexi, indexj, listItemImage);
						}
					}
					else{
						for(int z = listItemImage.get(k).getIntDistanceItem(); z>0;z--){ // run shift items
							Log.i("IntDistanceItem",k +" ");
							indexi++;
							int newindex = findIndexArrayByIJ(indexi, indexj, listItemImage);
							shiftItemImage(k, newindex);
				            
							Log.i("On Draw Image"+k, listItemImage.get(k).getRectInImage() + "");
							Log.i("On Draw Game"+k, listItemImage.get(k).getRectInGame() +"");
							Log.i("Index Game"+k, listItemImage.get(k).getIndexInGame() +"");
							Log.i("Index Image"+k, listItemImage.get(k).getIndexInImage() +"");
							k= newindex;
						}
				          
						  shiftItemImage(k, listItemImage.size()-1);
						 
						Log.i("block empty",listItemImage.get(listItemImage.size()-1).getRectInGame() + " ");
					}
					
				}
				// block SHIFT DIRECTION LEFT ------------------------------------------------------------------------
				if(listItemImage.get(k).getDirMove() == LEFT)
				{
					// Same as UP on the horizontal axis: the resting left of the pressed piece,
					// distance+1 cells right of the slot's left.
					int movePass = listItemImage.get(listItemImage.size()-1).getRectInGame().left;
					movePass = movePass +width*(listItemImage.get(k).getIntDistanceItem()+1);
					Log.i("MovePass",movePass + " ");
					// Moved at most half a width, 80 pixels, toward the slot means the pieces go
					// back.
					if((movePass - listItemImage.get(k).getRectInGame().left)<=width/2){
						Log.i("Don't shift",listItemImage.get(k).getRectInGame() + " ");
						for(int z = listItemImage.get(k).getIntDistanceItem(); z>=0;z--){
							listItemImage.get(k).setRectInGame(listItemImage.get(k).updateRectByIJ(listItemImage.get(k).getI(),listItemImage.get(k).getJ()));
							indexj--;
							k=findIndexArrayByIJ(indexi, indexj, listItemImage);
						}
					}
					else{
						for(int z = listItemImage.get(k).getIntDistanceItem(); z>0;z--){ // run shift items
							Log.i("IntDistanceItem",k +" ");
							indexj--;
							int newindex = findIndexArrayByIJ(indexi, indexj, listItemImage);
							shiftItemImage(k, newindex);
							Log.i("On Draw Image"+k, listItemImage.get(k).getRectInImage() + "");
							Log.i("On Draw Game"+k, listItemImage.get(k).getRectInGame() +"");
							Log.i("Index Game"+k, listItemImage.get(k).getIndexInGame() +"");
							Log.i("Index Image"+k, listItemImage.get(k).getIndexInImage() +"");
							k= newindex;
						}
						  shiftItemImage(k, listItemImage.size()-1);
							   
						Log.i("block empty",listItemImage.get(listItemImage.size()-1).getRectInGame() + " ");
					}
					
				}
				// block SHIFT DIRECTION RIGHT ------------------------------------------------------------------------
				if(listItemImage.get(k).getDirMove() == RIGHT)
				{
					// Same as DOWN on the horizontal axis: the right edge the pressed piece
					// reaches after a full slide.
					int movePass = listItemImage.get(listItemImage.size()-1).getRectInGame().right;
					movePass = movePass - width*(listItemImage.get(k).getIntDistanceItem());
					Log.i("MovePass",movePass + " ");
					// 80 or more pixels still to travel means the pieces go back.
					if((movePass - listItemImage.get(k).getRectInGame().right)>=width/2){
						Log.i("Don't shift",listItemImage.get(k).getRectInGame() + " ");
						for(int z = listItemImage.get(k).getIntDistanceItem(); z>=0;z--){
							listItemImage.get(k).setRectInGame(listItemImage.get(k).updateRectByIJ(listItemImage.get(k).getI(),listItemImage.get(k).getJ()));
							indexj++;
							k=findIndexArrayByIJ(indexi, indexj, listItemImage);
						}
					}
					else{
						for(int z = listItemImage.get(k).getIntDistanceItem(); z>0;z--){ // run shift items
							Log.i("IntDistanceItem",k +" ");
							indexj++;
							int newindex = findIndexArrayByIJ(indexi, indexj, listItemImage);
							shiftItemImage(k, newindex);

							Log.i("On Draw Image"+k, listItemImage.get(k).getRectInImage() + "");
							Log.i("On Draw Game"+k, listItemImage.get(k).getRectInGame() +"");
							Log.i("Index Game"+k, listItemImage.get(k).getIndexInGame() +"");
							Log.i("Index Image"+k, listItemImage.get(k).getIndexInImage() +"");
							k= newindex;
						}
			          
						  shiftItemImage(k, listItemImage.size()-1);

						Log.i("block empty",listItemImage.get(listItemImage.size()-1).getRectInGame() + " ");
					}
					
				}
				Log.i("block empty",listItemImage.get(listItemImage.size()-1).getRectInGame() + " ");
				// Redraws after either outcome, the snap-back or the slide.
				invalidate();
				countImageTrue =0;
				//count image true and arrange win win win
				for(int m=0;m<listItemImage.size()-1;m++){  
					if(listItemImage.get(m).getIndexInGame() == listItemImage.get(m).getIndexInImage())
				    	countImageTrue++;
				}
				Log.i("Count True",countImageTrue + " ");
				
				if(countImageTrue == maxColumn*maxColumn){
					
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
	                builder.setTitle("Win game");
	                builder.setMessage("Congratulation! You won this GosPuzzle Game!");
	                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                        // Positive button was clicked
	                    	createArrayIndex();
	        				createListItemImage();
	        				invalidate();
	                        
	                    }
	                });
	                
	                AlertDialog alert = builder.create();
	                alert.show();
					// The win dialog's OK rebuilds a fresh shuffled board and its movable state.
					// The drag ends here, so the next tap starts with no piece held.
					indexTouchImage = -1;
					return false;
			
				}else{
					// Clears direction and distance on every piece, skipping the slot, so that
					// findItemCanMove marks only the pieces in line with the slot's new cell;
					// borders are kept and get overwritten for pieces that become movable.
					for(int d=0;d<listItemImage.size()-1;d++){   // this list is for block can move
						listItemImage.get(d).setDirMove(0);    // set all dir 0
						listItemImage.get(d).setIntDistanceItem(0); // clear intDistance Item
					}
					indexTouchImage = -1;           // clear indexTouchImage to -1
					findItemCanMove();
				}	
			}
		}
		// Returning true keeps this view receiving the move and up events that follow a press.
		return true;
	}
	
	public void shiftItemImage(int i, int j){
		ItemImage temp = new ItemImage(context,width,height);
		listItemImage.get(i).setRectInGame(listItemImage.get(i).updateRectByIJ(listItemImage.get(i).getI(),listItemImage.get(i).getJ()));
		listItemImage.get(j).setRectInGame(listItemImage.get(j).updateRectByIJ(listItemImage.get(j).getI(),listItemImage.get(j).getJ()));
		Log.i("Before Shift"+i+" "+j,listItemImage.get(i).getRectInGame() + " " + listItemImage.get(j).getRectInGame());
		temp.indexInGame(listItemImage.get(i).getIndexInGame());
		temp.setRectInGame(listItemImage.get(i).getRectInGame());
		temp.setI(listItemImage.get(i).getI());
		temp.setJ(listItemImage.get(i).getJ());
		listItemImage.get(i).indexInGame(listItemImage.get(j).getIndexInGame());   // start save new data to old index list.
		listItemImage.get(i).setRectInGame(listItemImage.get(j).getRectInGame());
		listItemImage.get(i).setI(listItemImage.get(j).getI());
		listItemImage.get(i).setJ(listItemImage.get(j).getJ());
		Log.i("index array"+i,listItemImage.get(j).getI() +" " +listItemImage.get(j).getJ());
		listItemImage.get(j).indexInGame(temp.getIndexInGame());
		listItemImage.get(j).setRectInGame(temp.getRectInGame());
		listItemImage.get(j).setI(temp.getI());
		listItemImage.get(j).setJ(temp.getJ());
		Log.i("After Shift"+i+" "+j,listItemImage.get(i).getRectInGame() + " " + listItemImage.get(j).getRectInGame());
	}
	/**
	 * Moves the pressed piece and each piece between it and the slot by the same scroll delta
	 * along its direction, stepping one cell toward the slot per piece. A step applies only if the
	 * moved rect stays inside the piece's borderMove; otherwise k does not advance, so the
	 * remaining passes retest that piece and change nothing.
	 */
	public void onMove(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (indexTouchImage != -1) {
			int k = findIndexArrayByIJ(touchI, touchJ, listItemImage);      // catch clicked item at array list here
			int indexi = touchI, indexj = touchJ;            // temp i,j
			Log.i("dirMove",listItemImage.get(indexTouchImage).getDirMove()+ "");
			
			//for having the fixed block move and shift ...
			switch (listItemImage.get(indexTouchImage).getDirMove()) {         // switch for direction enum ....

			case UP:
				for(int z = listItemImage.get(indexTouchImage).getIntDistanceItem(); z>=0;z--){  // here intDistance item 
					int left = listItemImage.get(k).getRectInGame().left;
					int top = (listItemImage.get(k).getRectInGame().top + (int)distanceY);  // shift the top by the scroll distance
					int right = (left + width);
					int bottom =(top + height);
					// For a piece resting at top 360, setDirection gave a border from 180 to 540,
					// so top may range from 180 to 360.
					if ((top >= listItemImage.get(k).getBorderMove().top && bottom <= listItemImage.get(k).getBorderMove().bottom)) { 
						
						Log.i("k",touchI+"-"+touchJ +" " + k);
						listItemImage.get(k).setRectInGame(new Rect(left, top, right, bottom));
						indexi--;             // update new index 
						k=findIndexArrayByIJ(indexi, indexj, listItemImage);
					}
				}
				break;
				
			case RIGHT:
				for(int z = listItemImage.get(indexTouchImage).getIntDistanceItem(); z>=0;z--){
					// distanceX is applied like distanceY above; the border holds the piece
					// between its cell and the next cell to the right.
					int left = (listItemImage.get(k).getRectInGame().left + (int)distanceX);
					int top = listItemImage.get(k).getRectInGame().top;
					int right = left + width;
					int bottom = top + height;
					if ((left >= listItemImage.get(k).getBorderMove().left && right <= listItemImage.get(k).getBorderMove().right)) {
						listItemImage.get(k).setRectInGame(new Rect(left, top, right, bottom));
						indexj++;             // update new index 
						k=findIndexArrayByIJ(indexi, indexj, listItemImage);
						
					}
				}
				break;
			
			case DOWN:
				Log.i("distance",listItemImage.get(indexTouchImage).getIntDistanceItem() + "");
				for(int z = listItemImage.get(indexTouchImage).getIntDistanceItem(); z>=0;z--){
					int left = listItemImage.get(k).getRectInGame().left;
					int top = (listItemImage.get(k).getRectInGame().top + (int)distanceY);  // shift the top by the scroll distance
					int right = left + width;
					int bottom = top + height;
					if ((top >= listItemImage.get(k).getBorderMove().top && bottom <= listItemImage.get(k).getBorderMove().bottom)) { 
						Log.i("indexTouchImage",k+"");
						listItemImage.get(k).setRectInGame(new Rect(left, top, right, bottom));
						indexi++;             // update new index 
						k = findIndexArrayByIJ(indexi, indexj, listItemImage);
					}
				}
				break;
			
			case LEFT:
				for(int z = listItemImage.get(indexTouchImage).getIntDistanceItem(); z>=0;z--){
					// The border here runs from one cell left of the piece's cell to its right
					// edge.
					int left =  listItemImage.get(k).getRectInGame().left + (int)distanceX;
					int top =  listItemImage.get(k).getRectInGame().top;
					int right = left + width;
					int bottom = top + height;
					if ( (left >= listItemImage.get(k).getBorderMove().left && right <= listItemImage.get(k).getBorderMove().right)) { 
						
						listItemImage.get(k).setRectInGame(new Rect(left, top, right,bottom));
						indexj--;   
						k=findIndexArrayByIJ(indexi, indexj, listItemImage);
						
					}
				}
				break;
			}
			invalidate();                      // call for onDraw();
		}
	}
	
	/**
	 * Finds the cell by repeated subtraction, which is floor division for non-negative
	 * coordinates: X 350 gives touchJ 2 (350-160 = 190, 190-160 = 30, 30-160 < 0). Any coordinate
	 * below one cell, negatives included, gives 0, and nothing caps the upper end, so a touch
	 * below the board yields a row with no entry.
	 */
	public void findIndexTouch(int X, int Y){            // quotize index i,j
		touchJ =0; touchI =0;                      //touchIJ is global 
		int tempX = X - width;                        // no i,j start 0
		int tempY = Y - height;
		Log.i("Coordinate X Y","X = "+X+" Y = "+Y);
		Log.i("Coordinate Temp X","X = "+tempX+" Y = "+tempY);
		while(tempX >= 0){tempX = tempX -width; touchJ++;}
		while(tempY >= 0){tempY = tempY -height; touchI++;}	
	}
	
	
	/**
	 * Rebuilds arrayImage row by row: with pieces 266 by 300, i 1 and j 2 give the rect (532, 300,
	 * 798, 600) and indexInImage 1*3+2+1 = 6.
	 */
	public void createArrayIndex(){            // source rects of the image pieces
		 arrayImage = new ArrayList<ItemImage>();
			int index = 1;
			for(int i =0; i<maxColumn;i++){
				bmpTop = bmpHeight *i;
				for(int j=0; j<maxColumn;j++){
					bmpLeft = bmpWidth * j;
					ItemImage itemImage = new ItemImage(context,width,height);
					Rect rect = new Rect(bmpLeft ,bmpTop,bmpLeft+bmpWidth,bmpTop+bmpHeight);  // just source alter
					itemImage.indexInImage(index);
					itemImage.setRectInImage(rect);
					index++;
					arrayImage.add(itemImage);
				}
			}
	}
	
	/**
	 * Deals a new board: picture piece maxColumn-1 goes to row 1's last cell, where its
	 * indexInGame already matches, the shuffled rest fill rows 1 to maxColumn row-major with
	 * indexInGame 1 to maxColumn*maxColumn, and the empty slot is appended last. Then it marks the
	 * movable pieces and, if the deal comes out solved, shows the win dialog.
	 */
	public void createListItemImage(){
		listItemImage = new ArrayList<ItemImage>();
		//temp list for shuffle all image
		
		arrayShuffle = new ArrayList<ItemImage>();
		// Leaves maxColumn*maxColumn - 1 pieces, 8 on a 3 by 3 board.
		for(int i = 0;i<arrayImage.size();i++){
			if(i != maxColumn-1){
				arrayShuffle.add(arrayImage.get(i));
			}
		}
		Collections.shuffle(arrayShuffle); // shuffle all pieces except the top-right one
		// Each slide swaps a piece with the empty slot, and the slot must end where it starts, so
		// only an even order of the pieces can be solved. One swap turns an odd shuffle even.
		int countInversion = 0;
		// Counts pairs out of order by picture number: 5, 1, 2 has two, (5,1) and (5,2).
		for(int a = 0; a<arrayShuffle.size();a++)
			for(int b = a+1; b<arrayShuffle.size();b++)
				if(arrayShuffle.get(a).getIndexInImage() > arrayShuffle.get(b).getIndexInImage())
					countInversion++;
		if(countInversion % 2 != 0)
			Collections.swap(arrayShuffle, 0, 1);
		int indexShuffle =0;
		int indexInList = 1; // index of list for could move
		for(int i = 1; i<(maxColumn+1);i++){               // start index 1
			for(int j=0;j<maxColumn;j++){
				ItemImage itemOfList = new ItemImage(context,width,height);
				// Row 1's last cell, directly below the slot's starting cell; it gets the
				// top-right picture piece and indexInGame 3, so it starts in place.
				if(j== maxColumn -1 && i ==  1){  // first
					itemOfList.indexInImage(arrayImage.get(maxColumn-1).getIndexInImage());
					itemOfList.setRectInImage(arrayImage.get(maxColumn-1).getRectInImage());
				}else{
					itemOfList.indexInImage(arrayShuffle.get(indexShuffle).getIndexInImage());
					itemOfList.setRectInImage(arrayShuffle.get(indexShuffle).getRectInImage());
					indexShuffle++;
				}
			
				itemOfList.indexInGame(indexInList);     // start index 1
				itemOfList.setI(i);
				itemOfList.setJ(j);
				itemOfList.setRectInGame(itemOfList.updateRectByIJ(i, j)); // set rect and return program to draw on Ondraw ..
				listItemImage.add(itemOfList);
				indexInList++;
			}
		}
		
		//add 
		ItemImage itemOfList = new ItemImage(context,width,height);
		itemOfList.setI(0);
		itemOfList.setJ(maxColumn-1);
		itemOfList.setEmpty(true);
		// Row 0, last column: 320 to 480 across and 0 to 180 down with the current cell size.
		itemOfList.setRectInGame(new Rect(width*(maxColumn-1),0,width*(maxColumn),height));
		listItemImage.add(itemOfList);   // empty block in the top row, always last in the list
		
		invalidate();
		// Reads the last entry, so it has to run after the slot is appended.
		findItemCanMove();
		
		
		
		//check win
		countImageTrue = 0;
		for(int m=0;m<listItemImage.size()-1;m++){  // m <listItemImage.size()-1 ~ exclued the last block 
			if(listItemImage.get(m).getIndexInGame() == listItemImage.get(m).getIndexInImage())
				countImageTrue++;
		}
		// Only a shuffle that comes out already solved reaches this; the dialog's OK deals again.
		if(countImageTrue == maxColumn*maxColumn){
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
               builder.setTitle("Win game");
               builder.setMessage("Congratulation! You won this GosPuzzle Game!");
               builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       // Positive button was clicked
                   	createArrayIndex();
       				createListItemImage();
       				invalidate();
                       
                   }
               });
               
               AlertDialog alert = builder.create();
               alert.show();
			}
		Log.i("Count True",countImageTrue + " ");
	}
	
	/**
	 * Scans outward from the slot's cell in each of the four directions and records cells whose
	 * pieces can slide toward it, with distance 0 for the neighbouring cell, 1 for the next, and
	 * so on. With the slot at (0, 2), (1,2), (2,2) and (3,2) get UP with distances 0, 1 and 2,
	 * while row 0's cells to its left are refused by findItemValid.
	 */
	public void findItemCanMove(){
		 listItemCanMove = new ArrayList<ContentValues>();
		ItemImage itemOfList = listItemImage.get(listItemImage.size()-1); // get the last item image :)
		int i = itemOfList.getI(), j = itemOfList.getJ();
		
		// find item that can move with direction
		int intCountDis = 0;
		// Rows below the slot slide up; the bound is inclusive because board rows run 1 to
		// maxColumn.
		for(int x = i+1; x <=maxColumn; x++){
			findItemValid(x, j, UP,intCountDis);
			intCountDis ++;
		}
		
		// find item that can move with direction
		intCountDis = 0;
		// Rows above the slot slide down; this can reach row 0, where only the last column is
		// accepted.
		for(int x = i-1; x >=0; x--){
			findItemValid(x, j, DOWN,intCountDis);
			intCountDis ++;
		}
		
		// find item that can move with direction
		intCountDis = 0;
		for(int x = j+1; x <maxColumn; x++){
			findItemValid(i, x, LEFT,intCountDis);
			intCountDis ++;
		}
		
		// find item that can move with direction
		intCountDis = 0;
		for(int x = j-1; x >=0; x--){
			findItemValid(i, x, RIGHT,intCountDis);
			intCountDis ++;
		}
		
		// set direction for each item that can move
		for(int l=0;l<listItemCanMove.size();l++){
			ContentValues content = listItemCanMove.get(l);
			for(int k=0; k<listItemImage.size();k++){
				if(listItemImage.get(k).getI() ==  content.getAsInteger("i")&& listItemImage.get(k).getJ() ==  content.getAsInteger("j")){
					setDirection(content.getAsInteger("direction"),k);
					listItemImage.get(k).setIntDistanceItem(content.getAsInteger("distance"));
					Log.i("block can move "+k,"i = "+content.getAsInteger("i") + "j = "+content.getAsInteger("j"));
					Log.i("distance",listItemImage.get(k).getIntDistanceItem()+"");
					Log.i("border",listItemImage.get(k).getRectInGame()+"");
				}
			}
			
		}
	
		
	}
	
	/**
	 * Records the cell as a candidate only when it is a board cell, so the scans never mark the
	 * thumbnail cell (0, 0) or row 0's middle cells.
	 */
	public void findItemValid(int i,int j, int direction, int intCountDis){
		ContentValues content = new ContentValues();
		// Row 0 accepts only column maxColumn-1, where the empty slot starts, and the other rows
		// every column.
		if(i == 0){
			if(j == maxColumn-1){
			content.put("i", i);
			content.put("j", j);
			content.put("direction", direction); // direction set
			content.put("distance", intCountDis);
			listItemCanMove.add(content);
			}
		}
		else if(i >= 1 && i <= maxColumn){
			if( j>=0 && j<maxColumn){
				content.put("i", i);
				content.put("j", j);
				content.put("direction", direction);
				content.put("distance", intCountDis);
				listItemCanMove.add(content);
			}
		}
	}
	
	/**
	 * Stores the direction and sets borderMove to the entry's current rect stretched one cell
	 * toward the slot; onMove keeps dragged rects inside it. For UP, the rect (320, 360, 480, 540)
	 * gives the border (320, 180, 480, 540).
	 */
	public void setDirection(int direction,int indexListItem){
		listItemImage.get(indexListItem).setDirMove(direction);
		int left, right, bottom, top;
		switch(direction){
		case UP:
			left = listItemImage.get(indexListItem).getRectInGame().left;
			right = listItemImage.get(indexListItem).getRectInGame().right;
			bottom = listItemImage.get(indexListItem).getRectInGame().bottom;
			top = listItemImage.get(indexListItem).getRectInGame().top - height;
			listItemImage.get(indexListItem).setBorderMove(new Rect(left, top, right, bottom));
			break;
		case RIGHT:
			left = listItemImage.get(indexListItem).getRectInGame().left;
			right = listItemImage.get(indexListItem).getRectInGame().right + width;
			bottom = listItemImage.get(indexListItem).getRectInGame().bottom;
			top = listItemImage.get(indexListItem).getRectInGame().top;
			listItemImage.get(indexListItem).setBorderMove(new Rect(left, top, right, bottom));
			break;
		case DOWN:
			left = listItemImage.get(indexListItem).getRectInGame().left;
			right = listItemImage.get(indexListItem).getRectInGame().right;
			bottom = listItemImage.get(indexListItem).getRectInGame().bottom + height;
			top = listItemImage.get(indexListItem).getRectInGame().top;
			listItemImage.get(indexListItem).setBorderMove(new Rect(left, top, right, bottom));
			break;
		case LEFT:
			left = listItemImage.get(indexListItem).getRectInGame().left - width;
			right = listItemImage.get(indexListItem).getRectInGame().right;
			bottom = listItemImage.get(indexListItem).getRectInGame().bottom;
			top = listItemImage.get(indexListItem).getRectInGame().top;
			listItemImage.get(indexListItem).setBorderMove(new Rect(left, top, right, bottom));
			break;
		default: break;
		}
	}
	
	
	public int findIndexArrayByIJ(int i,int j,ArrayList<ItemImage> array){  // returns -1 when nothing is found
		int indexReturn =-1;
		// Linear scan that returns the first entry at (i, j); swaps only exchange positions, so
		// each board cell keeps exactly one entry.
		for(int k =0; k<array.size();k++){
			if(array.get(k).getI() == i && array.get(k).getJ() == j){
				indexReturn = k;
				break;
			}
			
		}
		return indexReturn;
	}
	
	/**
	 * Bounds are decoded first to pick a whole-number sample size, then the file is decoded for
	 * real. Nothing calls it; this view decodes R.drawable.sample.
	 */
	public Bitmap resizeImage(String pathImage){

	BitmapFactory.Options options = new BitmapFactory.Options();
	options.inJustDecodeBounds = true;
	BitmapFactory.decodeFile(pathImage, options);
	// The sample size comes from one cell's size, 160 by 180.
	options.inSampleSize = calculateInSampleSize(options, width, height);
	options.inJustDecodeBounds = false;

	    return BitmapFactory.decodeFile(pathImage, options);   // resize image to fix with W , H
	}
	
	/**
	 * Returns 1 unless the image is larger than the request on either side; then it divides the
	 * shorter side by its requested length and rounds. A 1600 by 900 image with a request of 160
	 * by 180 gives round(900/180) = 5.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
	        int reqWidth, int reqHeight) {
	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;

	    // When the shorter side is under half its requested length, the rounding gives 0, which
	    // BitmapFactory treats the same as 1.
	    if (height > reqHeight || width > reqWidth) {                  // check image can larger than view.. if yes resize image
	    	if(width > height){
	    		inSampleSize = Math.round((float)height / reqHeight); // this for resize image to canvas scale
	    		}else{ inSampleSize = Math.round((float)width / reqWidth); }
	    }
	    return inSampleSize;
	}

}
