package com.melvomex.game.kids.puzzle;

import android.app.AlertDialog;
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

/**
 * Custom view for a sliding-row and sliding-column puzzle. Rows 1..intMaxCol hold the shuffled
 * tiles, row 0 holds the preview, and 2*intMaxCol extra "support" items sit at the end of
 * arrListItemImg. The support items draw the wrap-around copies while a line is dragged.
 */
public class ViewPuzzleFlip extends View  {
	
	private Context ctx;
	private GestureDetector gesDec;
	private ArrayList<ItemImage> arrImg, arrListItemImg, arrShuf;
	private Bitmap bmpSamp;
	private int intWid	=	160,	intHei	=	180;			//pixel
	private int intBmpLeft	=	0,		intBmpTop	=	0,	intBmpWid	=	0,	intBmpHei	=	0;	
	private int intDir;
	private final int intDirUp = 1, intDirRight = 2, intDirDown = 3, intDirLeft = 4;
	private int intMaxCol = 3;
	/**
	 * intTchRow is the screen row (the i value, from Y) and intTchCol is the screen column (the j
	 * value, from X). intIdxTchImg stays -1 when no tile is held.
	 */
	private int intTchRow = 0, intTchCol = 0, intIdxTchImg = -1;	
	private int intCountImgTrue = 0;
	
	private String strPathImg = "/drawable/sample.jpg";
		
	private Rect rectImageBmpSamp, rectGameBmpSamp;
		
	public ViewPuzzleFlip(Context context, AttributeSet attri, String path) {
		super(context, attri);
		ctx = context;
		strPathImg	=	path;
		bmpSamp = resizeImage(strPathImg);
		computeRatioImageInGame();
		createArrayIndex();
		createListItemImage();		
		gesDec = new GestureDetector(ctx, new GestureListener(this));
	}
		
	//ve image vao man hinh
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint pntLine = new Paint();			//tao mau noi va chon mau do		
		pntLine.setColor(Color.RED);
		
		for	(int i = 0; i < arrListItemImg.size(); i++) {
			canvas.drawBitmap(bmpSamp, arrListItemImg.get(i).getRectInImage(), arrListItemImg.get(i).getRectInGame(), pntLine);								
		}	
		
		for	(int i = 0; i < intMaxCol; i++) {			
			canvas.drawRect(new Rect(intWid * i, 0, intWid * (i + 1), intHei), pntLine);
			if	(i	==	0) {
				canvas.drawBitmap(bmpSamp, rectImageBmpSamp, rectGameBmpSamp, pntLine);
				pntLine.setColor(Color.WHITE);				
			}	
			canvas.drawRect(new Rect(intWid * i, intHei * (intMaxCol + 1),
					intWid * (i + 1), intHei * (intMaxCol + 2)), pntLine);
		}		
	}	
	
	//tinh toan kich thuoc image
	public void computeRatioImageInGame() {
		Log.i("resize error large image", "#####");
		// integer division by 8 happens before the float multiply
		float fltRatioImg = bmpSamp.getWidth() / 8 * 9.0F;
		if (fltRatioImg < bmpSamp.getHeight()) {										
			intBmpWid =  bmpSamp.getWidth() / 3;
			// Taller than 8:9: the tile height follows from the width, width/8*3. For a width of
			// 800 that is 100*3 = 300, the same as 900/3 for an exact 8:9 image.
			intBmpHei =  bmpSamp.getWidth() / 8 * 3;	
		}
		else {
			//height
			intBmpWid =  bmpSamp.getHeight() / 9 * 8 / 3;
			intBmpHei =  bmpSamp.getHeight() / 3;
		}
		// The source rectangle covers intMaxCol tiles each way from the top-left of the bitmap.
		// Any remainder of the bitmap to the right or bottom is never drawn.
		rectImageBmpSamp = new Rect (0, 0, intBmpWid * intMaxCol, intBmpHei * intMaxCol);
		// With intWid 160 and intHei 180 this is 20, 20, 140, 160, the preview inset inside cell
		// (0, 0).
		rectGameBmpSamp = new Rect (intWid / 8, intHei / 9, intWid - intWid / 8, intHei - intHei / 9);	//20, 20, 140, 160
		Log.i("don't resize error large image", "#####");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {		
		// The detector runs first so a scroll in the same gesture can use intDir and intIdxTchImg.
		// They are set below only on ACTION_DOWN.
		gesDec.onTouchEvent(event);				//cho no chuyen luon trong nay khi chuyen event
		//pass the events to the gesture detector
		//before returning the event value					
		if	(event.getAction() == MotionEvent.ACTION_DOWN) {			
			// Clearing intDir lets determineDirection pick a fresh direction from the first scroll
			// of this gesture.
			intDir = 0;
			findIndexTouch((int) event.getX(), (int) event.getY() );
			Log.i("Index Touch", "i = " + intTchRow + " j = " + intTchCol);
			// Cell (0, 0) is the preview cell, so a tap there opens the full image instead of
			// selecting a tile.
			if	(intTchRow == 0 && intTchCol == 0) {
				//thong bao hinh goc
				AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setTitle("Image essential");
				Bitmap bmp = Bitmap.createBitmap(bmpSamp, 0, 0, intBmpWid * intMaxCol, intBmpHei * intMaxCol);
				ImageView image = new ImageView(ctx);
				image.setImageBitmap(bmp);							
				LinearLayout.LayoutParams paramImage = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				image.setLayoutParams(paramImage);
				LinearLayout layout = new LinearLayout(ctx);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.addView(image);
				builder.setView(layout);
				builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}				
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
			else {
				intIdxTchImg = findIndexArrayByIJ(intTchRow, intTchCol, arrListItemImg);
				Log.i("Index Touch Image", "  " + intIdxTchImg);
			}
		}
		
		if	(event.getAction() == MotionEvent.ACTION_UP)
			if	(intIdxTchImg != -1) {
				LocateFlipImage();
				invalidate();
				intCountImgTrue = 0;			
				// Only the first intMaxCol*intMaxCol items are playable tiles. The trailing
				// support items are left out of the win count.
				for	(int i = 0; i < arrListItemImg.size() - intMaxCol * 2; i++) {
					if ( arrListItemImg.get(i).getIndexInGame() == arrListItemImg.get(i).getIndexInImage() ) {
						intCountImgTrue++;
					}				
				}
				Log.i("Count True", intCountImgTrue + " ");
				if	(intCountImgTrue == intMaxCol * intMaxCol) {
					//thong bao hoan thanh
					AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
					builder.setTitle("Win game");
					builder.setMessage("Congratulation! You won this TileFlip Game!");
					builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//tien hanh chia hinh cat lai ti tu tao moi game
							createArrayIndex();
							createListItemImage();								
							invalidate();
						}				
					});
					AlertDialog alert = builder.create();
					alert.show();
					// The dialog's OK handler rebuilds the board. The drag ends here, so the next
					// touch starts with no tile held.
					intIdxTchImg = -1;
					return	false;
				}	
				// Reset so later ACTION_UP events without a new selection do nothing.
				intIdxTchImg = -1;
			}		
		return true;
	}
	
	//shift khoi image lat tu mhinh anh
	public	void LocateFlipImage() {
		int intIdxColFlip =	intTchRow, intIdxRowFlip = intTchCol;			//de bien tam luu lai sau khi tim ra index column flip
		int intIdxListItemImg, intIdxTouchTemp, intDis = 0;
		int i, j, k = 0, h = 0;
		
		if	(intDir == intDirUp) {
			intIdxColFlip = findIdxColFlipUp();
			Log.i("Index Up", intIdxColFlip + "-" + intIdxRowFlip);
			//tinh khoang cach lat hinh len xuong (khi on tay la intDis = 0)
			for	(i = intTchRow; i != intIdxColFlip; ) {
				i--;
				if	(i == 0)
					i = intMaxCol;
				intDis++;
			}
			Log.i("Distance", intDis + "");
		}	
		
		if	(intDir == intDirDown) {
			intIdxColFlip = findIdxColFlipDown();
			Log.i("Index Down", intIdxColFlip + "-" + intIdxRowFlip);
			//tinh khoang cach lat hinh len xuong (khi on tay la intDis = 0)					
			for	(i = intTchRow; i != intIdxColFlip; ) {
				i++;
				if	(i == intMaxCol + 1)
					i = 1;
				intDis++;
			}
			Log.i("Distance", intDis + "");
		}	
		
		if	(intDir == intDirRight) {
			intIdxRowFlip = findIdxRowFlipRight();
			Log.i("Index Right", intIdxColFlip + "-" + intIdxRowFlip);
			//tinh khoang cach lat hinh sang (trai -> phai, va phai -> trai) (khi on tay la intDis = 0)
			for (j = intTchCol; j != intIdxRowFlip; ) {
				j++;
				if	(j == intMaxCol )
					j = 0;
				intDis++;
			}
			Log.i("Distance", intDis + "");
		}	
		
		if	(intDir == intDirLeft) {				
			intIdxRowFlip = findIdxRowFlipLeft();
			Log.i("Index Left", intIdxColFlip + "-" + intIdxRowFlip);
			//tinh khoang cach lat hinh sang (trai -> phai, va phai -> trai) (khi on tay la intDis = 0)
			for (j = intTchCol; j != intIdxRowFlip; ) {
				j--;
				if	(j == -1)
					j = intMaxCol - 1;
				intDis++;
			}
			Log.i("Distance", intDis + "");
		}
		
		//// restore lai vi tri list item image khi bi su thay doi sau qua trinh on tay
		for (i = intMaxCol * intMaxCol; i < arrListItemImg.size(); i++)
			arrListItemImg.set(i, new ItemImage(ctx, intWid, intHei));
				
		// The snapping below runs only for odd intMaxCol. With an even value, LocateFlipImage
		// leaves the positions as the drag left them.
		if	(intMaxCol % 2 != 0) {		
			//TH lat khong doi ben cot, dong lat len xuong
			if	(intIdxColFlip == intTchRow && (intDir == intDirUp || intDir == intDirDown)) {	
				for	(i = 1; i <= intMaxCol; i++) {
					intIdxListItemImg = findIndexArrayByIJ(i, intIdxRowFlip, arrListItemImg);
					arrListItemImg.get(intIdxListItemImg).setRectInGame(arrListItemImg.get(intIdxListItemImg).updateRectByIJ(i, intIdxRowFlip));				
				}
				return;		
			}	
			
			//neu khong bo qua dong khong doi ben hang qua TH sang trai phai 
			if	(intIdxRowFlip == intTchCol && (intDir == intDirLeft || intDir == intDirRight)) {	
				for	(i = 0; i < intMaxCol; i++) {
					intIdxListItemImg = findIndexArrayByIJ(intIdxColFlip, i, arrListItemImg);
					arrListItemImg.get(intIdxListItemImg).setRectInGame(arrListItemImg.get(intIdxListItemImg).updateRectByIJ(intIdxColFlip, i));				
				}
			}
			//TH lat doi ben dong xuong va cot sang
			else {					
				// k and h carry over between passes, so each of the intMaxCol-1 passes steps
				// intDis further. Swapping with the item at position 1, or 0 for columns, then
				// rotates the whole line by intDis.
				k = 1;
				h = 0;	
				
				for	(i = 0; i < intMaxCol - 1; i++) {
					if	(intDir == intDirUp) {
						//tinh lai khoang cach lat hinh khi vuot qua intMaxCol
						for (j = 0; j < intDis; ) {
							k--;
							if (k == 0)
								k = intMaxCol;
							j++;
						}
						Log.i("Swap Index Col", "0 - " + k);
						intIdxListItemImg = findIndexArrayByIJ(k, intIdxRowFlip, arrListItemImg);				
						intIdxTouchTemp = findIndexArrayByIJ(1, intIdxRowFlip, arrListItemImg);
						Log.i("Swap Index", intIdxTouchTemp + " - " + intIdxListItemImg);
						shiftItemImage(intIdxTouchTemp, intIdxListItemImg);
					}
					
					if	(intDir == intDirDown) {
						//tinh lai khoang cach lat hinh khi vuot qua intMaxCol
						for (j = 0; j < intDis; ) {
							k++;
							if (k == intMaxCol + 1)
								k = 1;
							j++;
						}
						Log.i("Swap Index Col", "0 - " + k);
						intIdxListItemImg = findIndexArrayByIJ(k, intIdxRowFlip, arrListItemImg);	
						intIdxTouchTemp = findIndexArrayByIJ(1, intIdxRowFlip, arrListItemImg);
						Log.i("Swap Index", intIdxTouchTemp + " - " + intIdxListItemImg);
						shiftItemImage(intIdxTouchTemp, intIdxListItemImg);
					}
					
					if	(intDir == intDirLeft) {
						//tinh lai khoang cach lat hinh khi vuot qua intMaxCol
						for (j = 0; j < intDis; ) {
							h--;
							if (h == -1)
								h = intMaxCol - 1;
							j++;
						}
						Log.i("Swap Index Col", "0 - " + h);
						intIdxListItemImg = findIndexArrayByIJ(intIdxColFlip, h, arrListItemImg);	
						intIdxTouchTemp = findIndexArrayByIJ(intIdxColFlip, 0, arrListItemImg);
						Log.i("Swap Index", intIdxTouchTemp + " - " + intIdxListItemImg);	
						shiftItemImage(intIdxTouchTemp, intIdxListItemImg);
					}
					
					if	(intDir == intDirRight) {
						//tinh lai khoang cach lat hinh khi vuot qua intMaxCol
						for (j = 0; j < intDis; ) {
							h++;
							if (h == intMaxCol)
								h = 0;
							j++;
						}
						Log.i("Swap Index Col", "0 - " + h);
						intIdxListItemImg = findIndexArrayByIJ(intIdxColFlip, h, arrListItemImg);	
						intIdxTouchTemp = findIndexArrayByIJ(intIdxColFlip, 0, arrListItemImg);
						Log.i("Swap Index", intIdxTouchTemp + " - " + intIdxListItemImg);	
						shiftItemImage(intIdxTouchTemp, intIdxListItemImg);
					}
				}
			}		
		}
	}
	
	////tim dong tu mhinh anh khi on tay len xuong va phai
	public int findIdxColFlipUp() { 				//tìm hàng khi lật lên xuống
		int intIdx = 1, intDisUpDo =  arrListItemImg.get(intIdxTchImg)
				.getRectInGame().top - intHei;
		Log.i("Distance Up", intDisUpDo + " - ");
		while	(intDisUpDo  > intHei)	{
			intIdx++;
			intDisUpDo  -=	intHei;
			Log.i("Distance Up", intDisUpDo + " ");
		}
		Log.i("index UpDown", intIdx + " ");
		
		//truong hop khoang cach am
		if	(intDisUpDo  < 0)
			intIdx = 0;
		// khoang cach intHei lon hon mot nua
		if	(arrListItemImg.get(intIdxTchImg)
				.getRectInGame().top - intHei * intIdx > intHei / 2) {
			intIdx++;
			if	(intIdx > intMaxCol)
				intIdx = intMaxCol;
		}
		else {
			if	(intIdx == 0)
				intIdx = intMaxCol;
		}
		return intIdx;
	}
	
	/**
	 * Same as findIdxColFlipUp but wraps the overflow past intMaxCol to row 1, matching downward
	 * motion.
	 */
	public int findIdxColFlipDown() { 				//tìm hàng khi lật lên xuống
		int intIdx = 1, intDisUpDo =  arrListItemImg.get(intIdxTchImg)
				.getRectInGame().top - intHei;		
		while	(intDisUpDo  > intHei)	{
			intIdx++;
			intDisUpDo  -=	intHei;
		}
		if	(arrListItemImg.get(intIdxTchImg)
				.getRectInGame().top - intHei * intIdx > intHei / 2) {
			intIdx++;
			if	(intIdx > intMaxCol)			//chi tang den intMaxCol
				intIdx = 1;					//khi vuot qua intMaxCol + 1 roi tra thanh 1
		}
		return intIdx;
	}
	
	/**
	 * Returns the nearest column 0..intMaxCol-1 from the dragged tile's left edge. Running off the
	 * right wraps to 0.
	 */
	public int findIdxRowFlipRight() { 				//tìm cot khi lat sang trai, phai
		int intIdx = 0, intDisLeRi =  arrListItemImg.get(intIdxTchImg)
				.getRectInGame().left - intWid;
		while	(intDisLeRi  > 0)	{
			intIdx++;
			intDisLeRi  -=	intWid;
		}
		if	(arrListItemImg.get(intIdxTchImg)
				.getRectInGame().left - intWid * intIdx > intWid / 2) {
			intIdx++;
		}
		if	(intIdx >= intMaxCol)
			intIdx = 0;
		return intIdx;
	}
	
	/**
	 * A negative left edge starts at -1 so that a drag past the left border wraps to column
	 * intMaxCol-1.
	 */
	public int findIdxRowFlipLeft() {
		int intIdx = 0, intDisLeRi;
		if	(arrListItemImg.get(intIdxTchImg)
				.getRectInGame().left < 0)
			intIdx = -1;
		else {
			intDisLeRi =  arrListItemImg.get(intIdxTchImg)
				.getRectInGame().left - intWid;
			while	(intDisLeRi  > 0)	{
				intIdx++;
				intDisLeRi  -=	intWid;
			}	
		}		
		if	(arrListItemImg.get(intIdxTchImg)
				.getRectInGame().left - intWid * intIdx > intWid / 2) {
			intIdx++;
		}
		else {
			if	(intIdx == -1)
				intIdx = intMaxCol - 1;
		}
		if	(intIdx > intMaxCol - 1)
			intIdx = intMaxCol - 1;
		return intIdx;
	}
	
	//shift vi tri ItemImage khi keo dong len xuong
	public	void shiftItemImage(int i, int j) {
		ItemImage itemTemp = new ItemImage(ctx, intWid, intHei);	
			
		//update component i,j rect cho rectInGame cua i va j (j,i cung dong)
		arrListItemImg.get(i).setRectInGame(arrListItemImg.get(i).updateRectByIJ(
				arrListItemImg.get(i).getI(), arrListItemImg.get(i).getJ()));
		arrListItemImg.get(j).setRectInGame(arrListItemImg.get(j).updateRectByIJ(
				arrListItemImg.get(j).getI(), arrListItemImg.get(j).getJ()));
		Log.i("Before Shift" + i + " " + j, 
				arrListItemImg.get(i).getRectInGame() + " " + arrListItemImg.get(j).getRectInGame());
		
		itemTemp.indexInGame(arrListItemImg.get(i).getIndexInGame());
		itemTemp.setRectInGame(arrListItemImg.get(i).getRectInGame());
		itemTemp.setI(arrListItemImg.get(i).getI());
		itemTemp.setJ(arrListItemImg.get(i).getJ());

		arrListItemImg.get(i).indexInGame(arrListItemImg.get(j).getIndexInGame());
		arrListItemImg.get(i).setRectInGame(arrListItemImg.get(j).getRectInGame());
		arrListItemImg.get(i).setI(arrListItemImg.get(j).getI());
		arrListItemImg.get(i).setJ(arrListItemImg.get(j).getJ());
		Log.i("index array" + i, arrListItemImg.get(j).getI() + " " + arrListItemImg.get(j).getJ());

		arrListItemImg.get(j).indexInGame(itemTemp.getIndexInGame());
		arrListItemImg.get(j).setRectInGame(itemTemp.getRectInGame());
		arrListItemImg.get(j).setI(itemTemp.getI());
		arrListItemImg.get(j).setJ(itemTemp.getJ());
		
		Log.i("After Shift" + i + " " + j, 
				arrListItemImg.get(i).getRectInGame() + " " + arrListItemImg.get(j).getRectInGame());
	}
		
	//shift vi tri substance khi keo dong len xuong
	public	void onMove(MotionEvent e1 ,MotionEvent e2, float distanceX, float distanceY) {
		int intIdxListItemImg = 0, intMoveLeft = 0, intMoveTop = 0, intMoveRight, intMoveBottom;
		int i;
		
		if (intIdxTchImg != -1)
			if	(determineDirection(e2, distanceX, distanceY)) {
				switch (intDir) {
				case intDirUp:					
					//TH luot len xuong dong tu 1 den intMaxCol
					//set toa do actual voi dong không doi va gii v tr mi
					for (i = 0; i < intMaxCol; i++) {
						//find index of array
						intIdxListItemImg = findIndexArrayByIJ(i + 1, intTchCol, arrListItemImg);	
						//get Location cur of array
						intMoveLeft = arrListItemImg.get(intIdxListItemImg).getRectInGame().left;
						intMoveTop  = arrListItemImg.get(intIdxListItemImg).getRectInGame().top + (int) distanceY;
												
						intMoveRight  = intMoveLeft + intWid;
						intMoveBottom = intMoveTop  + intHei;
						
						arrListItemImg.get(intIdxListItemImg).setRectInGame(new Rect(intMoveLeft, intMoveTop, intMoveRight, intMoveBottom));
						//set up GRC code below
						setAttributeBlocksSupport(intIdxListItemImg, distanceX, distanceY, i, intDir);
						//set up BRC code below
						arrListItemImg.get(intMaxCol * intMaxCol + intMaxCol - (i + 1)).setRectInImage(arrListItemImg.get(intIdxListItemImg).getRectInImage());
						arrListItemImg.get(arrListItemImg.size() - intMaxCol + i).setRectInImage(arrListItemImg.get(intIdxListItemImg).getRectInImage());						
					}
					// The last tile index found in the loop is the anchor for the trailing support
					// block.
					setAttributeBlocksSupport(intIdxListItemImg, distanceX, distanceY, intDir);
					break;
					
				case intDirRight:						
					//TH luot sang trai, phai -> cho im sang trai or phai
					//set toa do actual
					for (i = 0; i < intMaxCol; i++) {
						//find index of array
						intIdxListItemImg = findIndexArrayByIJ(intTchRow, i, arrListItemImg);
						//get Location cur of array
						intMoveLeft = arrListItemImg.get(intIdxListItemImg).getRectInGame().left + (int) distanceX;		
						intMoveTop  = arrListItemImg.get(intIdxListItemImg).getRectInGame().top;
												
						intMoveRight  = intMoveLeft + intWid;
						intMoveBottom = intMoveTop  + intHei;
						
						arrListItemImg.get(intIdxListItemImg).setRectInGame(new Rect(intMoveLeft, intMoveTop, intMoveRight, intMoveBottom));
						//set up GRC code below
						setAttributeBlocksSupport(intIdxListItemImg, distanceX, distanceY, i, intDir);
						//set up BRC code below
						arrListItemImg.get(intMaxCol * intMaxCol + intMaxCol - (i + 1)).setRectInImage(arrListItemImg.get(intIdxListItemImg).getRectInImage());
						arrListItemImg.get(arrListItemImg.size() - intMaxCol + i).setRectInImage(arrListItemImg.get(intIdxListItemImg).getRectInImage());						
					}
					setAttributeBlocksSupport(intIdxListItemImg, distanceX, distanceY, intDir);
					break;
				
				case intDirDown:
					//TH luot len xuong dong tu intMaxCol den 0
					//set toa do actual
					for (i = 0; i < intMaxCol; i++) {						
						intIdxListItemImg = findIndexArrayByIJ(i + 1, intTchCol, arrListItemImg);
						intMoveLeft = arrListItemImg.get(intIdxListItemImg).getRectInGame().left;
						intMoveTop  = arrListItemImg.get(intIdxListItemImg).getRectInGame().top + (int) distanceY;
						
						intMoveRight  = intMoveLeft + intWid;
						intMoveBottom = intMoveTop  + intHei;
						
						arrListItemImg.get(intIdxListItemImg).setRectInGame(new Rect(intMoveLeft, intMoveTop, intMoveRight, intMoveBottom));
						//set up GRC code below
						setAttributeBlocksSupport(intIdxListItemImg, distanceX, distanceY, i, intDir);
						//set up BRC code below
						arrListItemImg.get(intMaxCol * intMaxCol + intMaxCol - (i + 1)).setRectInImage(arrListItemImg.get(intIdxListItemImg).getRectInImage());
						arrListItemImg.get(arrListItemImg.size() - intMaxCol + i).setRectInImage(arrListItemImg.get(intIdxListItemImg).getRectInImage());	
					}	
					setAttributeBlocksSupport(intIdxListItemImg, distanceX, distanceY, intDir);
					break;
					
				case intDirLeft:
					//TH luot sang trai, phai -> cho im sang trai or phai
					for (i = 0; i < intMaxCol; i++) {
						//find index of array
						intIdxListItemImg = findIndexArrayByIJ(intTchRow, i, arrListItemImg);
						//get Location cur of array
						intMoveLeft = arrListItemImg.get(intIdxListItemImg).getRectInGame().left + (int) distanceX;		
						intMoveTop  = arrListItemImg.get(intIdxListItemImg).getRectInGame().top;
						
						intMoveRight  = intMoveLeft + intWid;
						intMoveBottom = intMoveTop  + intHei;
						
						arrListItemImg.get(intIdxListItemImg).setRectInGame(new Rect(intMoveLeft, intMoveTop, intMoveRight, intMoveBottom));
						//set up GRC code below
						setAttributeBlocksSupport(intIdxListItemImg, distanceX, distanceY, i, intDir);
						//set up BRC code below
						arrListItemImg.get(intMaxCol * intMaxCol + intMaxCol - (i + 1)).setRectInImage(arrListItemImg.get(intIdxListItemImg).getRectInImage());
						arrListItemImg.get(arrListItemImg.size() - intMaxCol + i).setRectInImage(arrListItemImg.get(intIdxListItemImg).getRectInImage());	
					}
					setAttributeBlocksSupport(intIdxListItemImg, distanceX, distanceY, intDir);
					break;
				}				
				invalidate();				
			}
	}
	
	//set attribute for block "GRC" support
	public void setAttributeBlocksSupport (int intIdxBloAttr, float distanceX, float distanceY, int intAdd, int intDirTemp) {
		int i, intMoveLeft = 0, intMoveTop = 0, intMoveRight, intMoveBottom;
		if	(intAdd == 0)
			for (i = intMaxCol * intMaxCol; i < arrListItemImg.size() - intMaxCol; i++) {
				if	(intDirTemp == intDirUp || intDirTemp == intDirDown) {
					intMoveLeft = arrListItemImg.get(intIdxBloAttr).getRectInGame().left;
					intMoveTop  = arrListItemImg.get(intIdxBloAttr).getRectInGame().top + 
									(int) distanceY - intHei * (i + 1 - (intMaxCol * intMaxCol));
				}
				if	(intDirTemp == intDirLeft || intDirTemp == intDirRight) {
					intMoveLeft = arrListItemImg.get(intIdxBloAttr).getRectInGame().left + 
									(int) distanceX - intWid * (i + 1 - (intMaxCol * intMaxCol));
					intMoveTop  = arrListItemImg.get(intIdxBloAttr).getRectInGame().top;
				}
				intMoveRight  = intMoveLeft + intWid;
				intMoveBottom = intMoveTop  + intHei;
				arrListItemImg.get(i)
						.setRectInGame(new Rect(intMoveLeft, intMoveTop, intMoveRight, intMoveBottom));
			}
	}
	
	//set attribute for block "BRC" support
	public void setAttributeBlocksSupport (int intIdxBloAttr, float distanceX, float distanceY, int intDirTemp) {
		//set attributes of rect for array image
		int i, intMoveLeft = 0, intMoveTop = 0, intMoveRight, intMoveBottom;
		// Places the trailing support items after the line, the first one directly after the
		// anchor: offset 1 for index n*n+n.
		for (i = intMaxCol * intMaxCol + intMaxCol; i < arrListItemImg.size(); i++) {
			if	(intDirTemp == intDirUp || intDirTemp == intDirDown) {
				intMoveLeft = arrListItemImg.get(intIdxBloAttr).getRectInGame().left;
				intMoveTop  = arrListItemImg.get(intIdxBloAttr).getRectInGame().top + 
							  (int) distanceY + intHei * (i - (intMaxCol * intMaxCol + intMaxCol - 1));
			}
			if	(intDirTemp == intDirLeft || intDirTemp == intDirRight) {
				intMoveLeft = arrListItemImg.get(intIdxBloAttr).getRectInGame().left + 
							  (int) distanceX + intWid * (i - (intMaxCol * intMaxCol + intMaxCol - 1));
				intMoveTop  = arrListItemImg.get(intIdxBloAttr).getRectInGame().top;
			}
			intMoveRight  = intMoveLeft + intWid;
			intMoveBottom = intMoveTop  + intHei;
			arrListItemImg.get(i)
					.setRectInGame(new Rect(intMoveLeft, intMoveTop, intMoveRight, intMoveBottom));
		}
	}
		
	//xét hương vi keo thả
	public boolean determineDirection(MotionEvent e2, float distanceX, float distanceY) {
		// The axis is fixed only on the first scroll after ACTION_DOWN. Later scrolls may flip the
		// sign within the same axis but never change the axis.
		if	(intDir == 0) {
			if	(Math.abs(distanceX) > Math.abs(distanceY))
				if	(distanceX > 0)
					intDir = intDirRight;
				else
					intDir = intDirLeft;
			else
				if	(distanceY > 0)
					intDir = intDirDown;
				else
					intDir = intDirUp;
		}
		
		if	(intDir == intDirLeft || intDir == intDirRight)
			if	(e2.getY() > arrListItemImg.get(intIdxTchImg).getRectInGame().top && 
					e2.getY() < arrListItemImg.get(intIdxTchImg).getRectInGame().bottom) {
				if	(distanceX > 0)
					intDir = intDirRight;
				else
					intDir = intDirLeft;
				return true;
			}		
		
		if	(intDir == intDirUp || intDir == intDirDown)
			if	(e2.getX() > arrListItemImg.get(intIdxTchImg).getRectInGame().left && 
					e2.getX() < arrListItemImg.get(intIdxTchImg).getRectInGame().right) {				
				if	(distanceY > 0) {
					// Vertical drags are limited to a Y within rows 1..intMaxCol, 180 to 720 pixels
					// for intHei 180 and intMaxCol 3.
					if	(e2.getY() < intHei * (intMaxCol + 1) && e2.getY() > intHei)
						intDir = intDirDown;
					else
						return false;
				}
				else {
					if	(e2.getY() < intHei * (intMaxCol + 1) && e2.getY() > intHei)
						intDir = intDirUp;
					else
						return false;
				}
				return true;
			}
		return false;
	}
	
	//tim chi so cua mang tu toa do ontouch
	public	void findIndexTouch(int X, int Y) {
		intTchCol = intTchRow = 0;		
		for (int tempX = X - intWid; tempX >= 0; tempX -= intWid)
			intTchCol++;		
		for (int tempY = Y - intHei; tempY >= 0; tempY -=  intHei)
			intTchRow++;					
	}
	
	//create Array Index of Image --> arrImg
	public	void createArrayIndex() {
		arrImg = new ArrayList<ItemImage>();	
		int index = 0;
		for (int i = 0; i < intMaxCol; i++) {
			intBmpTop = i * intBmpHei;
			for (int j = 0; j < intMaxCol; j++) {
				intBmpLeft = j * intBmpWid;
				//create a object present
				ItemImage itemImage = new ItemImage(ctx, intWid, intHei);				
				//create rectInBmp
				Rect source = new Rect(intBmpLeft, intBmpTop, intBmpLeft + intBmpWid, intBmpTop + intBmpHei);				//left, top, right, bottom
				//create array from value for display (index, source, destination)				
				itemImage.indexInImage(index++);						
				itemImage.setRectInImage(source);
				arrImg.add(itemImage);
			}
		}
	}
	
	//create list Item Image --> arrListItemImg
	public	void createListItemImage() {
		int i, j;
		arrListItemImg = new ArrayList<ItemImage>();
		arrShuf = new ArrayList<ItemImage>();
		//copy all item of arrImg to arrShuf
		for (i = 0; i < arrImg.size(); i++)
			arrShuf.add(arrImg.get(i));
		// Only the shuffle order is new. arrShuf holds the same items as arrImg, so their image
		// rects are shared.
		Collections.shuffle(arrShuf);
		// Turning a line of three is an even reorder, so only an even order of the tiles can be
		// put home. One swap turns an odd shuffle even.
		int intCountInversion = 0;
		for (i = 0; i < arrShuf.size(); i++)
			for (j = i + 1; j < arrShuf.size(); j++)
				if (arrShuf.get(i).getIndexInImage() > arrShuf.get(j).getIndexInImage())
					intCountInversion++;
		if (intCountInversion % 2 != 0)
			Collections.swap(arrShuf, 0, 1);
		
		int indexInList = 0;
		for (i = 1; i < intMaxCol + 1; i++) {
			for (j = 0; j < intMaxCol; j++) {
				ItemImage itemOfList = new ItemImage(ctx, intWid, intHei);				
				itemOfList.indexInImage(arrShuf.get(indexInList).getIndexInImage());				//get indexInIamge
				itemOfList.setRectInImage(arrShuf.get(indexInList).getRectInImage());				//get RectInIamge
				itemOfList.setI(i);
				itemOfList.setJ(j);
				itemOfList.indexInGame(indexInList);
				itemOfList.setRectInGame(itemOfList.updateRectByIJ(i, j));						//RectInGame update
				arrListItemImg.add(itemOfList);
				indexInList++;
			}
		}		
		//add support blocks
		for (i = 0; i < intMaxCol * 2; i++) {
			arrListItemImg.add(new ItemImage(ctx, intWid, intHei));
		}
		invalidate();
		intCountImgTrue = 0;			
		for	(i = 0; i < arrListItemImg.size() - intMaxCol * 2; i++) {
			if ( arrListItemImg.get(i).getIndexInGame() == arrListItemImg.get(i).getIndexInImage() ) {
				intCountImgTrue++;
			}				
		}
		// A shuffle can come out already solved. In that case the win dialog is shown at once and
		// OK reshuffles.
		if	(intCountImgTrue == intMaxCol * intMaxCol) {
			//thong bao hoan thanh
			AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			builder.setTitle("Win game");
			builder.setMessage("Congratulation! You won this TileFlip Game!");
			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//tien hanh chia hinh cat lai ti tu tao moi game
					createArrayIndex();
					createListItemImage();								
					invalidate();
				}				
			});
			AlertDialog alert = builder.create();
			alert.show();
		}	
		Log.i("Count True", intCountImgTrue + " ");
	}
	
	//find index of array ItemImage from I,J --> return index of item ItemImage of list
	public int findIndexArrayByIJ (int i, int j, ArrayList<ItemImage> array) {
		int k;						//this index of item ItemImage of list
		int intIdx = -1;
		for (k = 0; k < array.size(); k++)
			if	(array.get(k).getI() == i && array.get(k).getJ() == j) {
				intIdx = k;
				break;
			}
		return intIdx;
	}
		
	public Bitmap resizeImage(String pathImage) {		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the size so that inSampleSize can be chosen before the full
		// decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathImage, options);
		options.inSampleSize = calculateInSampleSize(options, intWid, intHei);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathImage, options);
	}

	/**
	 * Picks a whole-number shrink factor from the shorter side. A 1600x1200 image with
	 * 160x180 requested gives round(1200/180) = 7.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        
        if (height > reqHeight || width > reqWidth) {
            if (width > height)
                inSampleSize = Math.round((float) height / reqHeight);
            else
                inSampleSize = Math.round((float) width / reqWidth);
        }
        return inSampleSize;
    }
}
