/*
 * Runs the game's drawing loop on its own thread at a fixed rate. Each pass locks the view's
 * surface canvas, draws through view.onDraw while holding the holder's lock, then plays a sound
 * for each event flag the view raised and clears that flag. Frame timing comes from the Globals
 * FPS, read once at construction. When setRunning(false) ends the loop, the view's mpRumour is
 * stopped and the four players are released.
 */
package santi.apps.easysoccer;

import android.content.Context;
import android.graphics.Canvas;
import android.media.MediaPlayer;

/* GameLoopThread
 * 
 * Controla el orden de dibujado
 */
public class GameLoopThread extends Thread {
	private GameView view;
	/**
	 * Volatile so that a setRunning call made on another thread is seen by this loop.
	 */
	private volatile boolean running = false;
	private long FPS;
	private MediaPlayer mpGoal = null;
	private MediaPlayer mpKick = null;
	private MediaPlayer mpWall = null;
	private MediaPlayer mpCrowd = null;

	public GameLoopThread(GameView view, Context context) {
		this.view = view;
		mpGoal = MediaPlayer.create(context, R.raw.goal);
		mpKick = MediaPlayer.create(context, R.raw.kick);
		mpWall = MediaPlayer.create(context, R.raw.wall);
		mpCrowd = MediaPlayer.create(context, R.raw.crowd);
		mpGoal.setVolume(0.3f, 0.5f);
		mpCrowd.setVolume(0.5f, 0.3f);
		Globals g = Globals.getInstance();
		FPS = g.getFPS();
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		// Integer milliseconds per frame, so 60 FPS gives 16 ms. FPS must not be zero, or this
		// division throws.
		long ticksPS = 1000 / FPS;
		long startTime;
		long sleepTime;
		while (running) {
			Canvas c = null;
			startTime = System.currentTimeMillis();

			try {
				c = view.getHolder().lockCanvas();
				synchronized (view.getHolder()) {
					view.onDraw(c);

					// Each flag is cleared right after its sound starts, so one raise plays one
					// sound. A goal starts both the crowd and the goal sound.
					if (view.isGoal) {
						mpCrowd.start();
						mpGoal.start();
						view.isGoal = false;
					}
					if (view.isKick) {
						mpKick.start();
						view.isKick = false;
					}
					if (view.isWall) {
						mpWall.start();
						view.isWall = false;
					}
					if (view.isSave) {
						mpCrowd.start();
						view.isSave = false;
					}
				}
			} finally {
				// lockCanvas can return null, so only a canvas that was actually locked is posted.
				if (c != null) {
					view.getHolder().unlockCanvasAndPost(c);
				}
				// Example at 16 ms per frame: a 5 ms draw leaves 11 ms of sleep. If the draw
				// overran, the loop still sleeps 10 ms.
				sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
				try {
					if (sleepTime > 0)
						sleep(sleepTime);
					else
						sleep(10);
				} catch (Exception e) {
				}
			}
		}
		// Runs only after the loop has ended, so no pass can start a player after its release.
		view.mpRumour.stop();
		mpGoal.release();
		mpKick.release();
		mpWall.release();
		mpCrowd.release();
	}
}
