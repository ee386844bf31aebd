/*
 * Robolectric tests of the match screen. Each test builds GameActivity, takes the GameView from
 * its content, and uses reflection on GameView's private fields to place the ball and players. It
 * then checks goals, wall bounces, keeper saves, kicks and passes, touches and the loop's sounds.
 * ShadowScreen swaps SurfaceView's holder so drawing lands on a 640 by 360 bitmap, the size named
 * by the config qualifier. setUp writes one-player mode into the Globals singleton before every
 * test, because the last test switches it to two players.
 */
package santi.apps.easysoccer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land", shadows = GameViewTest.ShadowScreen.class)
public class GameViewTest {

	/** The display's part: a surface whose canvas draws on a bitmap. */
	@Implements(SurfaceView.class)
	public static class ShadowScreen extends ShadowSurfaceView {
		/**
		 * The canvas is created on the first lock and kept, so every lockCanvas call, from the
		 * loop or from a test, draws on the same bitmap.
		 */
		private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			private Canvas canvas;

			@Override
			public Canvas lockCanvas() {
				if (canvas == null)
					canvas = new Canvas(Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
				return canvas;
			}
		};

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/**
	 * Lets await poll checks that read fields by reflection and so may throw.
	 */
	private interface Condition {
		boolean holds() throws Exception;
	}

	@Before
	public void setUp() {
		// The host's part: the media of res/raw, as a device's decoder would know them.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Globals.getInstance().setonePlayer(true);
		Globals.getInstance().settwoPlayers(false);
	}

	/**
	 * setup drives create, start and resume; the view is the first child of android.R.id.content
	 * because GameActivity sets it as the content.
	 */
	private static GameView play() {
		Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		return (GameView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * getDeclaredField searches only the owner's own class, so a name declared in a superclass
	 * throws NoSuchFieldException.
	 */
	private static Field field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static Object get(Object owner, String name) throws Exception {
		return field(owner, name).get(owner);
	}

	/**
	 * setDouble suits only double fields; int arguments such as width / 2 widen to double.
	 */
	private static void set(Object owner, String name, double value) throws Exception {
		field(owner, name).setDouble(owner, value);
	}

	/**
	 * Polls every 10 ms and fails with "timed out" once 30 seconds pass with the condition still
	 * false; exceptions from the condition propagate.
	 */
	private static void await(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.holds()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Every player's state, position and home x, and the keepers' y. */
	private static String snapshot(GameView view) throws Exception {
		// Joining everything into one string lets a single assertEquals compare the whole state
		// before and after a touch.
		String all = Arrays.toString((int[]) get(view, "teamonestate"))
				+ Arrays.toString((int[]) get(view, "teamtwostate"));
		for (String name : new String[] { "teamonex", "teamoney", "teamtwox", "teamtwoy",
				"teamonexinitial", "teamtwoxinitial" })
			all += Arrays.toString((double[]) get(view, name));
		return all + get(view, "goalkeeperoney") + get(view, "goalkeepertwoy");
	}

	/**
	 * Calls onTouchEvent directly, with down time, event time and meta state all 0, bypassing view
	 * dispatch.
	 */
	private static void touch(GameView view, int action, double x, double y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0));
	}

	/**
	 * Sends only a down and one move, with no up, so each drag moves whatever the down picked.
	 */
	private static void drag(GameView view, double x, double y, double toX, double toY) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_MOVE, toX, toY);
	}

	@Test
	public void gameScreenHoldsAGameViewWithTheCrowdLoopPlaying() {
		GameView view = play();
		// Building the screen is expected to start the crowd sound and set it to loop.
		assertTrue(view.mpRumour.isPlaying());
		assertTrue(view.mpRumour.isLooping());
	}

	@Test
	public void loopDrawsFramesPlaysEachEventSoundOnceAndStopsWithTheSurface() throws Exception {
		GameView view = play();
		SurfaceHolder holder = view.getHolder();
		GameLoopThread loop = (GameLoopThread) get(view, "gameLoopThread");
		// reDrawings serves as a frame counter: the test treats a drop of more than two below this
		// value as proof the loop is drawing.
		long clock = (Long) get(view, "reDrawings");
		// The fake holder's first callback is taken as GameView's; calling it by hand stands in
		// for the system creating the surface.
		SurfaceHolder.Callback surface = ((ShadowSurfaceView.FakeSurfaceHolder) holder)
				.getCallbacks().iterator().next();
		surface.surfaceCreated(holder);
		await(() -> (Long) get(view, "reDrawings") < clock - 2);

		// Each row names a flag, then the sounds that must be playing once the loop has handled
		// it; a goal expects both the goal sound and the crowd.
		String[][] events = { { "isSave", "mpCrowd" }, { "isKick", "mpKick" },
				{ "isWall", "mpWall" }, { "isGoal", "mpGoal", "mpCrowd" } };
		for (String[] event : events) {
			Field flag = field(view, event[0]);
			// Pausing all four sounds before raising the flag means any sound found playing
			// afterwards was started for this event, not left over from the previous one.
			synchronized (holder) {
				for (String sound : new String[] { "mpGoal", "mpKick", "mpWall", "mpCrowd" })
					((MediaPlayer) get(loop, sound)).pause();
				flag.setBoolean(view, true);
			}
			// The flag is read under the same lock, and the wait ends once the loop has cleared
			// it.
			await(() -> {
				synchronized (holder) {
					return !flag.getBoolean(view);
				}
			});
			synchronized (holder) {
				for (int i = 1; i < event.length; i++)
					assertTrue(event[0] + " " + event[i], ((MediaPlayer) get(loop, event[i])).isPlaying());
			}
		}

		surface.surfaceDestroyed(holder);
		// The thread is checked right after surfaceDestroyed returns, so that call must already
		// have ended the loop.
		assertFalse(loop.isAlive());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(view.mpRumour).getState());

		// Back in the app: the surface comes again and the match goes on with its crowd.
		surface.surfaceCreated(holder);
		// A fresh baseline, since the counter kept changing before the stop.
		long again = (Long) get(view, "reDrawings");
		await(() -> (Long) get(view, "reDrawings") < again - 2);
		assertTrue(view.mpRumour.isPlaying());
		// Destroys the surface again so the second loop thread does not outlive the test.
		surface.surfaceDestroyed(holder);
	}

	@Test
	public void goalsCountInsideTheBandAndWallsBounceOutsideIt() throws Exception {
		GameView view = play();
		Bitmap field = (Bitmap) get(view, "bmpcampo");
		int width = field.getWidth(), height = field.getHeight();
		// Just off the left edge at mid height counts for the visitor. The ball restarts at width
		// / 3, an integer division: a width of 640 gives 213.
		view.checkGoal(-1, height / 2);
		assertTrue(view.isGoal);
		assertEquals(1, get(view, "goalsvisitor"));
		assertEquals(width / 3, (Double) get(view, "ballx"), 0);
		view.isGoal = false;
		view.checkGoal(width, height / 2);
		assertTrue(view.isGoal);
		assertEquals(1, get(view, "goalslocal"));
		view.isGoal = false;
		// A sixth from either edge lies outside the goal band, so neither call scores and the
		// tallies stay at 1.
		view.checkGoal(-1, height / 6);
		view.checkGoal(width, height * 5 / 6);
		assertFalse(view.isGoal);
		assertEquals(1, get(view, "goalsvisitor"));
		assertEquals(1, get(view, "goalslocal"));

		set(view, "ballx", width / 2);
		set(view, "bally", height - 1);
		set(view, "ballincrementy", 2.5);
		// At the bottom row and moving down by 2.5, the ball must reverse its vertical step and be
		// moved back inside.
		view.checkWalls();
		assertTrue(view.isWall);
		assertTrue((Double) get(view, "ballincrementy") < 0);
		assertTrue((Double) get(view, "bally") < height - 1);
		view.isWall = false;
		set(view, "bally", 1);
		view.checkWalls();
		assertTrue(view.isWall);
		assertTrue((Double) get(view, "ballincrementy") > 0);
		assertTrue((Double) get(view, "bally") > 1);
		view.isWall = false;
		set(view, "ballx", -5);
		set(view, "bally", height / 2);
		// Left of the field at mid height is goal-band height, so no wall is hit and ballx stays
		// at -5.
		view.checkWalls();
		assertFalse(view.isWall);
		assertEquals(-5, (Double) get(view, "ballx"), 0);
	}

	@Test
	public void teamOnesShotsAndPassesGoTowardsTheirTargets() throws Exception {
		GameView view = play();
		// Team one is checked first, the shot takes no deviation, and a pass goes to player 1.
		field(view, "randomGenerator").set(view, new Random() {
			@Override
			public int nextInt() {
				return 0;
			}

			// Every bound gets 1, whatever its size.
			@Override
			public int nextInt(int bound) {
				return 1;
			}
		});
		Bitmap field = (Bitmap) get(view, "bmpcampo"), art = (Bitmap) get(view, "bmpplayerone");
		double[] onex = (double[]) get(view, "teamonex"), oney = (double[]) get(view, "teamoney");
		// Putting every player at the origin leaves only the ones placed below near the ball.
		Arrays.fill(onex, 0);
		Arrays.fill(oney, 0);
		onex[5] = field.getWidth() * 0.8;
		double ballx = onex[5] + art.getWidth() / 2.0;
		// Places the ball one ring below player 5's centre: centre y = oney + h / 2 = H / 2 -
		// ring, while the ball sits at H / 2. This is the ring formula the keeper test uses.
		oney[5] = field.getHeight() / 2.0 - art.getHeight() / 2.0
				- (art.getWidth() / 2.0 + art.getHeight() / 1.5) / 2;
		set(view, "ballx", ballx);
		set(view, "bally", field.getHeight() / 2.0);
		set(view, "ballincrementx", (Double) get(view, "ballincrementxinitial"));
		// Draws once by hand on the shadow's canvas, with no loop thread running.
		Canvas screen = view.getHolder().lockCanvas();
		view.onDraw(screen);
		assertTrue(view.isKick);
		assertTrue((Double) get(view, "ballx") > ballx);

		// Player 0 passes to player 1 straight ahead, then kicks forward: two steps ahead.
		onex[5] = 0;
		// Moving player 5 back to the origin leaves player 0 alone at the ball.
		onex[0] = field.getWidth() * 0.3;
		oney[0] = oney[5];
		ballx = onex[0] + art.getWidth() / 2.0;
		onex[1] = ballx + 100;
		oney[1] = field.getHeight() / 2.0;
		set(view, "ballx", ballx);
		set(view, "bally", oney[1]);
		// With no deviation, one onDraw must move the ball exactly two initial steps; 1e-6 allows
		// only rounding of doubles.
		view.onDraw(screen);
		assertEquals(ballx + 2 * (Double) get(view, "ballincrementxinitial"),
				(Double) get(view, "ballx"), 1e-6);
	}

	@Test
	public void aBallInAKeepersRingIsSavedTowardsTheOtherGoal() throws Exception {
		GameView view = play();
		for (String keeper : new String[] { "one", "two" }) {
			Bitmap art = (Bitmap) get(view, "bmpgoalkeeper" + keeper);
			double x = (Double) get(view, "goalkeeper" + keeper + "x");
			double y = (Double) get(view, "goalkeeper" + keeper + "y");
			// Below the keeper's centre, between half its width and its height / 1.5.
			double ring = (art.getWidth() / 2.0 + art.getHeight() / 1.5) / 2;
			set(view, "ballx", x + art.getWidth() / 2.0);
			set(view, "bally", y + art.getHeight() / 2.0 + ring);
			// Keeper one must send the ball in the +x direction and keeper two in the -x
			// direction. The ball arrives moving the other way, so a save must flip the sign and
			// keep the 8.5 magnitude.
			double towards = keeper.equals("one") ? 1 : -1;
			set(view, "ballincrementx", -towards * 8.5);
			view.isSave = false;
			view.checkGoalKeepers();
			assertTrue(keeper, view.isSave);
			assertEquals(keeper, towards * 8.5, (Double) get(view, "ballincrementx"), 0);
		}
		// Beyond the ring of keeper one, and far from keeper two.
		Bitmap art = (Bitmap) get(view, "bmpgoalkeeperone");
		set(view, "ballx", (Double) get(view, "goalkeeperonex") + art.getWidth() / 2.0);
		set(view, "bally", (Double) get(view, "goalkeeperoney") + art.getHeight() * 2);
		// Two art heights below the keeper's top edge lies beyond the ring, so no save is made.
		view.isSave = false;
		view.checkGoalKeepers();
		assertFalse(view.isSave);
	}

	@Test
	public void tapsCyclePlayerStatesAndTouchesThatHitNothingChangeNothing() throws Exception {
		GameView view = play();
		int[] states = (int[]) get(view, "teamtwostate");
		double[] x = (double[]) get(view, "teamtwox"), y = (double[]) get(view, "teamtwoy");
		// A down at player 0's stored position counts as a hit. Four taps step the state through
		// 1, 2 and 3, then back to 0.
		for (int state : new int[] { 1, 2, 3, 0 }) {
			touch(view, MotionEvent.ACTION_DOWN, x[0], y[0]);
			assertEquals(state, states[0]);
		}

		Bitmap field = (Bitmap) get(view, "bmpcampo");
		// The snapshot before and after a drag at one eighth of the field must match, so a down
		// there hits no player or control.
		String before = snapshot(view);
		drag(view, field.getWidth() / 8, field.getHeight() / 8, field.getWidth() / 8 + 20,
				field.getHeight() / 8 + 20);
		assertEquals(before, snapshot(view));
	}

	@Test
	public void onePlayerDragsOnlyTeamTwoAndOnlyTeamTwosControlShiftsItsFormation()
			throws Exception {
		GameView view = play();
		double[] onex = (double[]) get(view, "teamonex"), oney = (double[]) get(view, "teamoney");
		double[] twox = (double[]) get(view, "teamtwox"), twoy = (double[]) get(view, "teamtwoy");
		double x = twox[0], y = twoy[0];
		drag(view, x, y, x - 50, y + 20);
		assertEquals(x - 50, twox[0], 1);
		assertEquals(y + 20, twoy[0], 1);
		x = onex[0];
		y = oney[0];
		// In one-player mode a drag on team one's player must leave it exactly in place.
		drag(view, x, y, x + 50, y + 20);
		assertEquals(x, onex[0], 0);
		assertEquals(y, oney[0], 0);

		double[] home = ((double[]) get(view, "teamtwoxinitial")).clone();
		// Dragging team two's control 80 px left shifts all six home x values by -80 and switches
		// team two to attack.
		drag(view, view.controltwox, view.controltwoy, view.controltwox - 80, view.controltwoy);
		for (int i = 0; i < 6; i++)
			assertEquals(home[i] - 80, ((double[]) get(view, "teamtwoxinitial"))[i], 1);
		assertTrue(view.teamtwoattack);
		home = ((double[]) get(view, "teamonexinitial")).clone();
		x = view.controlonex;
		drag(view, x, view.controloney, x + 70, view.controloney);
		// Team one's control and formation must ignore the drag in one-player mode.
		assertEquals(x, view.controlonex, 0);
		assertArrayEquals(home, (double[]) get(view, "teamonexinitial"), 0);
	}

	@Test
	public void twoPlayersChosenInOptionsAlsoSteerTeamOneAndItsFormation() throws Exception {
		// Clicking radio1 switches Globals to two players, as OptionsActivityTest checks, before
		// the match screen is built.
		Robolectric.buildActivity(OptionsActivity.class).setup().get().findViewById(R.id.radio1)
				.performClick();
		GameView view = play();
		double[] onex = (double[]) get(view, "teamonex"), oney = (double[]) get(view, "teamoney");
		double x = onex[0], y = oney[0];
		drag(view, x, y, x + 50, y + 20);
		assertEquals(x + 50, onex[0], 1);
		assertEquals(y + 20, oney[0], 1);

		double[] home = ((double[]) get(view, "teamonexinitial")).clone();
		x = view.controlonex;
		drag(view, x, view.controloney, x + 70, view.controloney);
		// In two-player mode team one's control follows the drag, its six home x values shift by
		// +70 and team one attacks.
		assertEquals(x + 70, view.controlonex, 1);
		for (int i = 0; i < 6; i++)
			assertEquals(home[i] + 70, ((double[]) get(view, "teamonexinitial"))[i], 1);
		assertTrue(view.teamoneattack);
	}
}
