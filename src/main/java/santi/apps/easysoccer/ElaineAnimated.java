/*
 * Animates a one-row sprite sheet. update moves to the next frame index once per frame period of
 * game time and moves the source rectangle to that frame's slice. draw stretches that slice into a
 * width-by-height box at the current position, so a new frame shows only after update runs.
 */
package santi.apps.easysoccer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Cuts frames from a sprite sheet laid out in one row and draws the current one at a position
 * that can change each frame.
 */
public class ElaineAnimated {
	private Bitmap mBitmap;

	private int mNoOfFrames;
	private int mFramePeriod;
	private int mCurrentFrame;
	private int mFrameWidth;
	private int mSpriteHeight;
	private int mSpriteWidth;
	private int mXPos;
	private int mYPos;

	private Rect mSourceRect;
	private long mFrameTimer;

	public ElaineAnimated(Bitmap bitmap, int x, int y, int width, int height,
			int fps, int frameCount) {
		mBitmap = bitmap;
		mXPos = x;
		mYPos = y;
		mSpriteWidth = width;
		mSpriteHeight = height;
		mNoOfFrames = frameCount;
		// Integer division: a 100-pixel-wide sheet with 3 frames gives 33-pixel frames, and the
		// last column goes unused.
		mFrameWidth = bitmap.getWidth() / frameCount;
		mSourceRect = new Rect(0, 0, mFrameWidth, bitmap.getHeight());
		setmfps(fps);
	}

	public void setmfps(int fps) {
		// Milliseconds per frame, so 10 fps gives 100; an fps of zero throws ArithmeticException.
		mFramePeriod = 1000 / fps;
	}

	public void setX(int x) {
		mXPos = x;
	}

	public void setY(int y) {
		mYPos = y;
	}

	public void update(long gameTime) {
		// Strictly greater: with a 100 ms period and the timer starting at 0, the first frame
		// change happens at time 101.
		if (gameTime > mFrameTimer + mFramePeriod) {
			mFrameTimer = gameTime;
			mCurrentFrame += 1;
			if (mCurrentFrame >= mNoOfFrames) {
				mCurrentFrame = 0;
			}
		}
		mSourceRect.left = mCurrentFrame * mFrameWidth;
		mSourceRect.right = mSourceRect.left + mFrameWidth;
	}

	public void draw(Canvas canvas) {
		Rect dest = new Rect(mXPos, mYPos, mXPos + mSpriteWidth, mYPos
				+ mSpriteHeight);
		canvas.drawBitmap(mBitmap, mSourceRect, dest, null);
	}
}
