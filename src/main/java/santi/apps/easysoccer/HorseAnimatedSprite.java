/*
 * Plays a frame animation from a sprite sheet whose frames sit row by row in a grid with `columns`
 * columns, starting at (offsetX, offsetY). Update advances the frame from the game time and
 * recomputes the source rectangle. Draw then copies that rectangle, unscaled, to the fixed
 * position (x, y). Until the first Update, the source is the sheet's top-left cell, without the
 * offsets.
 */
package santi.apps.easysoccer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class HorseAnimatedSprite {
	private Bitmap mBitmap;

	private int mOffsetX, mOffsetY;
	private int mNoOfFrames;
	private int mFramePeriod;
	private int mCurrentFrame;
	private int mSpriteHeight;
	private int mSpriteWidth;
	private int mXPos;
	private int mYPos;
	private int mColumns;

	private Rect mSourceRect;
	private long mFrameTimer;

	public HorseAnimatedSprite(Bitmap theBitmap, int x, int y, int Height,
			int Width, int offsetX, int offsetY, int theFPS, int theFrameCount,
			int columns){
		mBitmap = theBitmap;
		mXPos = x;
		mYPos = y;
		mOffsetX = offsetX;
		mOffsetY = offsetY;
		mFrameTimer = 0;
		mCurrentFrame = 0;
		mSpriteHeight = Height;
		mSpriteWidth = Width;
		mSourceRect = new Rect(0, 0, mSpriteWidth, mSpriteHeight);
		// Frames advance at most once per this period, in ms.
		mFramePeriod = 1000 / theFPS;
		mNoOfFrames = theFrameCount;
		mColumns = columns;
	}

	public void Update(long GameTime) {
		// At most one frame per call, however much time has passed. With theFPS 10 (period 100)
		// and a timer of 0, time 150 advances the frame; the next advance needs a time above 250.
		// The frame wraps to 0 after mNoOfFrames.
		if (GameTime > mFrameTimer + mFramePeriod) {
			mFrameTimer = GameTime;
			mCurrentFrame += 1;
			if (mCurrentFrame >= mNoOfFrames) {
				mCurrentFrame = 0;
			}
		}
		// Example with 4 columns and 32x48 frames: frame 5 gives left (5 % 4) * 32 = 32 and top (5
		// / 4) * 48 = 48, each plus its offset.
		mSourceRect.left = ((mCurrentFrame % mColumns) * mSpriteWidth)
				+ mOffsetX;
		mSourceRect.right = mSourceRect.left + mSpriteWidth;
		mSourceRect.top = ((mCurrentFrame / mColumns) * mSpriteHeight) + mOffsetY;
		mSourceRect.bottom = mSourceRect.top + mSpriteHeight;
	}

	public int getXPos(){
		return mXPos;
	}
	
	public int getYPos(){
		return mYPos;
	}
	
	public void draw(Canvas canvas) {
		// The destination has the same size as the source, so the frame is drawn without scaling.
		Rect dest = new Rect(getXPos(), getYPos(), getXPos() + mSpriteWidth,
				getYPos() + mSpriteHeight);
		canvas.drawBitmap(mBitmap, mSourceRect, dest, null);
	}
}
