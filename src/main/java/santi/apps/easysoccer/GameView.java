/*
 * Runs a self-playing table-soccer match on a SurfaceView, with six outfield players and a
 * goalkeeper per side. Each onDraw call first paints the field, ball, score band and players, then
 * advances the ball, both teams' four-state player automata and both keepers, and counts down the
 * match length. Touch input cycles a player's state or drags it, drags keepers, and slides the
 * formation controls under the field, which shift each team's home spots. Field size comes from
 * the display, and most sizes, speeds and distances are multiplied by a width-based scale. The
 * constructor needs setImages to run before the sprites are built and positions are reset, because
 * it replaces the formation arrays with ones derived from the field bitmap.
 */
package santi.apps.easysoccer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class GameView extends SurfaceView {	

	// Variables de tamaño de pantallla
	int dips = 200;
	/**
	 * Display size in pixels, read in the constructor; the field bitmap takes the full width and
	 * 0.875 of the height.
	 */
	double actualwidth;
	double actualheigth;
	public float pixelBoton = 0;

	// Variable para traducir el tamaño de la imagen a cualquier otro tamaño
	double SCALE;
	float scaleDensity = 0;
	/**
	 * Extra size factor for the ball, player and keeper bitmaps, applied on top of the width
	 * scale; at scale 1 the ball ends up 0.7 * 1.6 = 1.12 times its source size.
	 */
	double MODULE = 1.6;
	float scale;
	
	// Variables para indicar el comportamiento por defecto de disquitos
	boolean teamonedefense = false;
	/**
	 * checkStrategy sets one flag of each team's defense/neutral/attack trio from where the strip
	 * below the field is touched; both teams start neutral.
	 */
	boolean teamoneneutral = true;
	boolean teamoneattack = false;
	boolean teamtwodefense = false;
	boolean teamtwoneutral = true;
	boolean teamtwoattack = false;
	
	// Variables de audio
	MediaPlayer mpRumour = null;
	/**
	 * Event flags: isGoal is raised in checkGoal, isKick on any player or keeper contact, isWall
	 * on a top or bottom bounce, isSave on keeper contact.
	 */
	boolean isGoal = false;
	boolean isKick = false;
	boolean isWall = false;
	boolean isSave = false;

	/**
	 * A single Paint is shared by every draw method and each of them changes its color, size,
	 * stroke or alpha, so a draw step must set what it needs before using it.
	 */
	private Paint paint = new Paint();
	/**
	 * Indexed by a player's state (0 Logic, 1 Chase, 2 Tactic, 3 Static) and drawn at the player's
	 * position.
	 */
	private String[] labels = new String[] { "Logic", "Chase", "Tactic",
			"Static" };

	// Se quedan almacenadas las posiciones y velocidades y estados con las que
	// empezamos
	private int[] teamonestateinitial = new int[6];
	/**
	 * Both start-state arrays are left all zero, so every reset puts each player back in state 0
	 * (Logic).
	 */
	private int[] teamtwostateinitial = new int[6];
	/**
	 * Current automaton state per player, changed by proximity to the ball, random switches, rival
	 * collisions and touches.
	 */
	private int[] teamonestate = new int[6];
	private int[] teamtwostate = new int[6];
	/**
	 * Marks the player hit by the last ACTION_DOWN so ACTION_MOVE drags it; playerTouched returns
	 * at its first hit, so at most one entry across both arrays is true.
	 */
	private boolean[] teamonetouched = new boolean[6];
	private boolean[] teamtwotouched = new boolean[6];
	/**
	 * Same role for the keepers and the two formation controls, cleared at the start of each touch
	 * test.
	 */
	private boolean goalkeeperonetouched = false;
	private boolean goalkeepertwotouched = false;
	private boolean controlonetouched = false;
	private boolean controltwotouched = false;

	// Goles del partido
	private int goalslocal = 0;
	/**
	 * goalslocal rises when the ball crosses the right edge in the goal band, goalsvisitor when it
	 * crosses the left edge.
	 */
	private int goalsvisitor = 0;

	/**
	 * One generator drives kicks, shot deviation, passes and all random state changes.
	 */
	private Random randomGenerator = new Random();

	// Estado inicial dependiendo de estrategia
	private double[] teamonexinitial = new double[] { 500, 500, 500, 300, 300,
			1180 };
	/**
	 * setImages replaces these home-position arrays with field-relative ones before the first
	 * reset, so these literal values never reach the live positions.
	 */
	private double[] teamoneyinitial = new double[] { 100, 300, 500, 200, 400,
			300 };
	private double[] teamtwoxinitial = new double[] { 600, 600, 600, 900, 900,
			100 };
	private double[] teamtwoyinitial = new double[] { 100, 300, 500, 200, 400,
			300 };
	// Posiciones y velocidades defensivas
	private double[] teamonexdefense = new double[] { 100, 100, 100, 100, 100,
			590 };
	/**
	 * setImages points the defense, neutral and attack arrays of each axis at one shared
	 * base-formation array, so after construction the three sets hold identical values.
	 */
	private double[] teamoneydefense = new double[] { 100, 300, 500, 200, 400,
			300 };
	private double[] teamtwoxdefense = new double[] { 900, 900, 900, 900, 900,
			100 };
	private double[] teamtwoydefense = new double[] { 100, 300, 500, 200, 400,
			300 };
	// Posiciones y velocidades neutrales
	private double[] teamonexneutral = new double[] { 500, 500, 500, 300, 300,
			1180 };
	private double[] teamoneyneutral = new double[] { 100, 300, 500, 200, 400,
			300 };
	private double[] teamtwoxneutral = new double[] { 600, 600, 600, 900, 900,
			100 };
	private double[] teamtwoyneutral = new double[] { 100, 300, 500, 200, 400,
			300 };
	// Posiciones y velocidades atacantes
	private double[] teamonexattack = new double[] { 700, 700, 1000, 1000,
			1000, 1180 };
	private double[] teamoneyattack = new double[] { 100, 300, 500, 200, 400,
			300 };
	private double[] teamtwoxattack = new double[] { 300, 300, 100, 100, 100,
			190 };
	private double[] teamtwoyattack = new double[] { 100, 300, 500, 200, 300,
			380 };
	// Posiciones iniciales de simulacion
	private double[] teamonex = new double[] { 500, 500, 500, 300, 300, 550 };
	/**
	 * Live positions, used as the top-left of each sprite; collision measures from the sprite
	 * centre at (x + w/2, y + h/2). resetPlayerPositions in the constructor overwrites these
	 * literals.
	 */
	private double[] teamoney = new double[] { 100, 300, 500, 200, 400, 300 };
	private double[] teamtwox = new double[] { 600, 600, 600, 900, 900, 200 };
	private double[] teamtwoy = new double[] { 100, 300, 500, 200, 400, 300 };

	// Velocidades de cada jugador
	private double[] teamonespeedx = new double[] { 2.5, 2.5, 2, 2, 4.5, 5.9 };
	/**
	 * Per-frame step in pixels per axis, multiplied by the scale once in setImages; player 4's x
	 * speed of 4.5 becomes 6.75 pixels per frame at scale 1.5.
	 */
	private double[] teamonespeedy = new double[] { 3, 3, 2, 2, 2.5, 2.5 };
	private double[] teamtwospeedx = new double[] { 2.5, 2.5, 2, 2, 4.5, 5.9 };
	private double[] teamtwospeedy = new double[] { 3, 3, 2, 2, 2.5, 2.5 };

	/**
	 * Base ball step, scaled by the width scale in the constructor and again by field height / 700
	 * in setImages.
	 */
	private double ballincrementxinitial = 8.5;
	private double ballincrementyinitial = 2.5;

	/**
	 * Multiplier on every ball step: shots and keeper contacts set it to 3, ordinary kicks to
	 * randomInt % 3 (0, 1 or 2), and it decays while the ball is loose.
	 */
	private double inertiainitial = 3;
	private double inertia = inertiainitial;

	/**
	 * Copied from the defaults when the fields are initialised, before the constructor scales
	 * them; the scaled base reaches them only when a kick or save reassigns them.
	 */
	private double ballincrementx = ballincrementxinitial;
	private double ballincrementy = ballincrementyinitial;

	/**
	 * Must match the length of labels and the cases in chooseColor and in the state
	 * switches, because a state indexes labels.
	 */
	private static final int playerStates = 4; // 4 estados de automata

	/**
	 * All bitmaps are loaded and resized in setImages; the field bitmap's width and height define
	 * the coordinate bounds that every movement and scoring rule uses.
	 */
	private Bitmap bmpcampo, bmpbalon, bmpplayerone, bmpplayertwo, bmpcontrolone, bmpcontroltwo,
		bmpgoalkeeperone, bmpgoalkeepertwo, bmpplayertwospritted, bmpplayeronespritted;

	/**
	 * Keeper positions, also top-left; keeper one's x is put back to 0 whenever the ball is far
	 * from it.
	 */
	private double goalkeeperonex;
	private double goalkeeperoney;
	private double goalkeepertwox;
	private double goalkeepertwoy;

	/**
	 * Top-left of the ball bitmap; checkGoal and checkWalls compare it against the field edges
	 * with half the ball width as margin.
	 */
	private double ballx;
	private double bally;

	private HorseAnimatedSprite rocinante;
	/**
	 * One animated sprite per player; drawPlayers copies the live position into it every frame
	 * before drawing.
	 */
	private ElaineAnimated[] teamonesprites;
	private ElaineAnimated[] teamtwosprites;
	private ElaineAnimated elaine;

	/**
	 * twoPlayers gates every drag of team one's players, keeper and control, and every strategy
	 * change for team one.
	 */
	private boolean onePlayer = true;
	private boolean twoPlayers = false; // Si true tambien se controla el equipo
										// uno

	double controlonex, controltwox;
	/**
	 * x of the two formation controls drawn below the field; their y is fixed just under the field
	 * so touches there hit them.
	 */
	double controloney, controltwoy;

	/**
	 * Base formations built in setImages and rebuilt by resetinitials; checkStrategy shifts copies
	 * of them to get new home spots.
	 */
	private double[] tempvectoronex;
	private double[] tempvectoroney;
	private double[] tempvectortwox;
	private double[] tempvectortwoy;

	Handler handler;

	// duracion del juego
	private long reDrawings;

	// FPS
	private long FPS;

	// globals
	Globals g;

	/**
	 * Created in the constructor but only started in surfaceCreated; it is replaced once it has
	 * terminated, because a Thread cannot be started twice.
	 */
	private GameLoopThread gameLoopThread;
	private SurfaceHolder holder;

	/**
	 * Iniciamos la ejecucion del thread que controla todas las operaciones
	 * tanto de audio como de video
	 * 
	 * @param context
	 */
	public GameView(Context context) {
		super(context);
		// Recogemos los valores globales de la partida
		g = Globals.getInstance();
		// Mode flags, the match length in frames and the frame rate are read once; later changes
		// to the shared settings do not reach this view.
		onePlayer = g.getonePlayer();
		twoPlayers = g.gettwoPlayers();
		reDrawings = g.getreDrawings();
		FPS = g.getFPS();

		// Detectamos el tamaño de pantalla para rescalar los objetos
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			// The context must be an Activity because it is cast to one to reach the window
			// manager; API levels below HONEYCOMB_MR2 use the older Display size getters, later
			// ones getSize.
			Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
			actualwidth = d.getWidth();
			actualheigth = d.getHeight();
		} else {
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			actualwidth = size.x;
			actualheigth = size.y;
		}

		// Width scale for a 1280-pixel reference; a 1920-wide screen gives 1.5, so a 60-unit
		// sprite becomes 90 pixels.
		SCALE = actualwidth / 1280.0;
		ballincrementxinitial *= SCALE;
		ballincrementyinitial *= SCALE;

		// Declaramos el hilo del juego
		gameLoopThread = new GameLoopThread(this, context);

		// Seleccionamos el audio de fondo
		setBackgroundSound(context);

		holder = getHolder();
		// surfaceCreated starts the loop thread. A Thread can only be started once, so when the
		// surface comes again the ended loop is replaced and the crowd sound, which it stopped, is
		// released and made anew.
		// surfaceDestroyed stops the loop and waits for it, retrying after interrupts, so drawing
		// has ended before the surface goes away.
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				boolean retry = true;
				gameLoopThread.setRunning(false);
				while (retry) {
					try {
						gameLoopThread.join();
						retry = false;
					} catch (InterruptedException e) {
					}
				}
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				if (gameLoopThread.getState() == Thread.State.TERMINATED) {
					gameLoopThread = new GameLoopThread(GameView.this, getContext());
					mpRumour.release();
					setBackgroundSound(getContext());
				}
				gameLoopThread.setRunning(true);
				gameLoopThread.start();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});
		// Must come before sprite creation and resetPlayerPositions, which both read the scaled
		// bitmaps and the formation arrays that setImages builds.
		setImages(context); // Metodo que setea las imagenes acorde al tamaño
							// de la pantalla
		teamonesprites = new ElaineAnimated[6];
		teamtwosprites = new ElaineAnimated[6];
		// Both teams get six sprites from their own sheet bitmap, with sizes in scale units; the
		// only difference between the teams is the fifth argument, 60 against 75.
		for (int i = 0; i < 6; i++) {
			teamonesprites[i] = new ElaineAnimated(bmpplayeronespritted, i * 3,
					i * 4, (int) (60 * SCALE), (int) (60 * SCALE), 48, 8);
			teamtwosprites[i] = new ElaineAnimated(bmpplayertwospritted, i * 3,
					i * 4, (int) (60 * SCALE), (int) (75 * SCALE), 48, 8);
		}

		// Controls start at a quarter and three quarters of the field width, the points at which
		// checkStrategy applies no formation shift.
		controlonex = bmpcampo.getWidth() / 4.0;
		controltwox = bmpcampo.getWidth() * 3.0 / 4.0;
		controloney = controltwoy = bmpcampo.getHeight() + (int) (20 * SCALE);
		// Puts the ball at a third of the field width and half its height and sleeps 500 ms on the
		// constructing thread.
		resetPlayerPositions(false);
	}

	/**
	 * Drawing comes before movement, so each frame shows the positions left by the previous
	 * update; the home-spot markers are painted last, over everything.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Dibujamos todo lo de fuera del campo exceptuando el balon
		// y empezamos a mover el balon, despues jugadores, posicione por
		// debajo
		drawFieldAndBall(canvas);
		// Besides the score, this draws the timer, the strategy strip with both controls and the
		// goal-mouth marks.
		drawScore(canvas, goalslocal, goalsvisitor);

		drawPlayers(canvas); // Dibujamos todo lo referente a equipos
								// propiamente dicho
		moveBall();
		// The ball moves before the players, so the chase distance and the Logic rules react to
		// the ball's new position this frame.
		movePlayersTeamOne();
		movePlayersTeamTwo();
		moveGoalKeeperOne();
		moveGoalKeeperTwo();

		// Dibujamos las posiciones a alcanzar por cada jugador
		drawPositions(canvas);
		// Cada vez que acabe el pintado reducimos el contador de duracion del
		// partido

		reDrawings--;
		// Once the frame counter reaches zero the whole process ends through System.exit.
		if (reDrawings == 0)
			System.exit(0);
	}

	/**
	 * Moves the ball one frame: first checkGoal, then player contact by team one (tested only half
	 * the time) or otherwise team two. A contact by the most advanced player deep in the
	 * opponent's half shoots at the opposing keeper; any other contact may pass to a nearby
	 * teammate and always ends in a short random kick. With no contact the ball drifts and its
	 * inertia decays. At most one team acts per frame because each contact branch returns.
	 */
	private void moveBall() {
		// En caso de maximo de x del equipo uno patear al goalkeeper del equipo
		// dos
		checkGoal(ballx, bally);
		// One draw per frame supplies both the kick inertia (randomInt % 3) and the vertical sign
		// of the kick.
		int randomInt = randomGenerator.nextInt(100000);
		// When this coin flip fails, team one is not tested at all this frame, so team two gets
		// the first and only contact check.
		if (randomGenerator.nextInt() % 2 == 0) {
			for (int i = 0; i < 6; i++) {
				if (collision(ballx, bally, teamonex[i], teamoney[i],
						bmpplayerone.getWidth(), bmpplayerone.getHeight())) {
					isKick = true;
					if (isMaximumXTeamOne(i)) {
						boolean deviationSigne;
						if (randomGenerator.nextInt() % 2 == 0) {
							deviationSigne = true;
						} else {
							deviationSigne = false;
						}
						// The deviation range is the field height modulo 20: a 700-pixel field
						// gives 0 and a straight shot, a 630-pixel one gives 10 and an offset in
						// -9..9. The guard avoids a modulo by zero.
						int deviationRange = bmpcampo.getHeight() % 20;
						int deviation = deviationRange != 0 ? randomGenerator
								.nextInt() % deviationRange : 0;
						// Buscamos que se mueva directamente a donde esta
						// el goalkeeper
						if (deviationSigne) {
							deviation = deviation * -1;
						}
						inertia = inertiainitial;
						// Unit vector from the ball to keeper two's spot, scaled by inertia and
						// the base increments; with delta (300, 40) the length is about 302.7 and
						// the x step is 3 * 8.5 * 0.991, about 25.3 pixels.
						double deltax = goalkeepertwox - ballx;
						double deltay = (goalkeepertwoy + deviation) - bally;
						double module = moduleVector(deltax, deltay);
						ballx = ballx + (inertia * ballincrementx * (deltax / module));
						bally = bally + (inertia * ballincrementy * (deltay / module));
						// Keepers are checked after every ball move; checkWalls then adds one more
						// vertical step of its own before testing the edges.
						checkGoalKeepers();
						checkWalls();
						return;
					}
					int partner;
					// thereIsAPartnerTeamOne returns a teammate index or -1; after a pass the code
					// falls through to the ordinary kick below, so a pass frame moves the ball
					// twice.
					if ((partner = thereIsAPartnerTeamOne(i, teamonex[i],teamoney[i])) != -1) {
						// si hay compañero
						// intento rechutar hacia compañerito
						inertia = randomInt % (int) inertiainitial;
						// Pass step towards the partner's top-left corner with inertia 0, 1 or 2;
						// inertia 0 leaves the ball where it is.
						double deltax = teamonex[partner] - ballx;
						double deltay = teamoney[partner] - bally;
						double module = moduleVector(deltax, deltay);
						ballx = ballx + (inertia * ballincrementx * (deltax / module));
						bally = bally + (inertia * ballincrementy * (deltay / module));
						checkGoalKeepers();
						checkWalls();
					}

					// Ordinary kick: the increments are reset to their scaled base with x
					// positive, so team one always kicks towards increasing x; the y sign follows
					// randomInt's parity.
					inertia = randomInt % (int) inertiainitial;
					ballincrementx = ballincrementxinitial;
					ballincrementy = ballincrementyinitial;
					if (randomInt % 2 == 0)
						ballincrementy = -ballincrementy;
					ballx = ballx + (inertia * ballincrementx);
					bally = bally + (inertia * ballincrementy);
					checkGoalKeepers();
					checkWalls();
					return; // Solo se puede jugar con un equipo a la vez
				}
			}
		}
		// Si el equipo uno no golpeo el balon, probamos con el equipo dos
		for (int i = 0; i < 6; i++) {
			if (collision(ballx, bally, teamtwox[i], teamtwoy[i],
					bmpplayertwo.getWidth(), bmpplayertwo.getHeight())) {
				isKick = true;
				int partner;
				double deltax, deltay, module;
				// Mirror of team one's shot: only the leftmost team-two player in the left quarter
				// of the field shoots at keeper one.
				if (isMinimumXTeamTwo(i)) {
					boolean deviationSigne = false;
					if (randomGenerator.nextInt() % 2 == 0)
						deviationSigne = true;
					else
						deviationSigne = false;
					int deviationRange = bmpcampo.getHeight() % 20;
					int deviation = deviationRange != 0 ? randomGenerator
							.nextInt() % deviationRange : 0;
					if (deviationSigne)
						deviation = deviation * -1;
					inertia = inertiainitial;
					// Deltas here are ball minus target, the opposite of team one's branch, so the
					// direction of the step also depends on the sign ballincrementx has at that
					// moment.
					deltax = ballx - goalkeeperonex;
					deltay = bally
							- (goalkeeperoney + deviation);
					module = moduleVector(deltax, deltay);
					ballx = ballx + (inertia * ballincrementx * (deltax / module));
					bally = bally + (inertia * ballincrementy * (deltay / module));
					checkGoalKeepers();
					checkWalls();
					return;
				}

				if ((partner = thereIsAPartnerTeamTwo(i, teamtwox[i], teamtwoy[i])) != -1) {
					// si hay compañero
					// intento rechutar hacia compañerito
					inertia = randomInt % (int) inertiainitial;
					deltax = ballx - teamtwox[partner];
					deltay = bally - teamtwoy[partner];
					module = moduleVector(deltax, deltay);
					ballx = ballx + (inertia * ballincrementx * (deltax / module));
					bally = bally + (inertia * ballincrementy * (deltay / module));
					checkGoalKeepers();
					checkWalls();
				}

				inertia = randomInt % (int) inertiainitial;
				// x is forced negative only when it is positive, so every team-two kick heads
				// towards decreasing x.
				if (ballincrementx > 0)
					ballincrementx = -ballincrementxinitial;
				ballincrementy = ballincrementyinitial;

				if (randomInt % 2 == 0)
					ballincrementy = -ballincrementy;
				ballx = ballx + (inertia * ballincrementx);
				bally = bally + (inertia * ballincrementy);
				checkGoalKeepers();
				checkWalls();
				return; // Solo se puede jugar con un equipo a la vez
			}
		}
		// Loose ball: the keepers are checked first, then the ball drifts with its current
		// increments and bounces off the walls.
		checkGoalKeepers();
		ballx = ballx + (inertia * ballincrementx);
		bally = bally + (inertia * ballincrementy);
		checkWalls();
		// El balon pierde inercia hasta un minimo
		double decrement = 0.02;
		// The decay is 0.02 per frame down to a floor of 0.01; a kick with inertia 2 reaches the
		// floor after about 100 frames and then creeps on at 1% of a step.
		double minimdesp = 0.01;
		inertia = (inertia - decrement >= minimdesp ? inertia - decrement : minimdesp);
	}

	/**
	 * El goalkeeper sigue al balon en el eje y dentro de su porteria.
	 */
	private void moveGoalKeeperOne() {
		// The keeper moves 2 unscaled pixels per frame towards the ball's y and stops between a
		// third and two thirds of the field height, possibly one step past either limit.
		int speedy = 2;
		// Si el balon esta lejos el goalkeeper vuelve al centro
		if (distance(ballx, bally, goalkeeperonex, goalkeeperoney) > (bmpcampo
				.getWidth() / 3)) {
			// If the ball is more than a third of the field width away, the keeper snaps to mid
			// height and to x 0 before following.
			goalkeeperoney = bmpcampo.getHeight() / 2;
			goalkeeperonex = 0;
		}
		if (bally > goalkeeperoney) {
			if (goalkeeperoney < (bmpcampo.getHeight() * 2 / 3))
				goalkeeperoney = goalkeeperoney + speedy;
		} else {
			if (goalkeeperoney > (bmpcampo.getHeight() / 3))
				goalkeeperoney = goalkeeperoney - speedy;
		}
	}

	/**
	 * Same tracking as keeper one, except that a far ball resets only y, so an x set by dragging
	 * stays.
	 */
	private void moveGoalKeeperTwo() {
		int speedy = 2;
		// Si el balon esta lejos el goalkeeper vuelve al centro
		if (distance(ballx, bally, goalkeepertwox, goalkeepertwoy) > bmpcampo.getWidth() / 3) { 
			goalkeepertwoy = bmpcampo.getHeight() / 2;
		}
		if (bally > goalkeepertwoy) {
			if (goalkeepertwoy < (bmpcampo.getHeight() * 2 / 3))
				goalkeepertwoy = goalkeepertwoy + speedy;
		}
		else {
			if (goalkeepertwoy > (bmpcampo.getHeight() / 3))
				goalkeepertwoy = goalkeepertwoy - speedy;
		}
	}

	/*
	 * Automata de estados de los jugadores del equipo uno: Logic, Chase,
	 * Tactic y Static
	 */
	public void movePlayersTeamOne() {
		// The chase radius is (field width / 14) * scale, using integer division on the width: a
		// 1280 field at scale 1 gives 91 pixels, a 1920 field at scale 1.5 gives 137 * 1.5 =
		// 205.5.
		for (int i = 0; i < 6; i++) {
			int randomInt = randomGenerator.nextInt(100);
			// Si el balon esta cerca el jugador pasa a perseguirlo
			if (distance(ballx, bally, teamonex[i], teamoney[i]) < (bmpcampo
					.getWidth() / 14 * SCALE)) {
				// Proximity overrides every state, so a player near the ball is put in Chase again
				// every frame it stays near.
				teamonestate[i] = 1;
			}
			switch (teamonestate[i]) {
			case 0: // Logic
				teamonesprites[i].setmfps(g.getfpsLOGIC());
				movePlayersTeamOneLogic(i);
				break;
			case 1: // Chase
				teamonesprites[i].setmfps(g.getfpsCHASE());
				movePlayersTeamOneChase(i);
				// Chase is left for Logic with a 2% chance per frame (draws 98 and 99); Tactic and
				// Static jump to a uniformly random state, possibly the same one, with the same 2%
				// chance.
				if (randomGenerator.nextInt(100) > 97)
					teamonestate[i] = 0;
				break;
			case 2: // Tactic
				teamonesprites[i].setmfps(g.getfpsTACTIC());
				movePlayersTeamOneTactic(i);
				if (randomInt > 97) // Cambio aleatorio de estado
					teamonestate[i] = (randomGenerator.nextInt(100) % playerStates);
				break;
			case 3: // Static
				teamonesprites[i].setmfps(g.getfpsSTATIC());
				movePlayersTeamOneStatic(i);
				if (randomInt > 97) // Cambio aleatorio de estado
					teamonestate[i] = (randomGenerator.nextInt(100) % playerStates);
				break;
			}
		}
	}
	/*
	 * Idem anterior
	 */
	private void movePlayersTeamTwo() {
		// Same automaton as team one; here the Chase exit reuses the per-player draw instead of a
		// fresh one, with the same 2% chance.
		for (int i = 0; i < 6; i++) {
			int randomInt = randomGenerator.nextInt(100);
			// Si el balon esta cerca el jugador pasa a perseguirlo
			if (distance(ballx, bally, teamtwox[i], teamtwoy[i]) < (bmpcampo
					.getWidth() / 14 * SCALE)) {
				teamtwostate[i] = 1;
			}
			switch (teamtwostate[i]) {
			case 0: // Logic
				teamtwosprites[i].setmfps(g.getfpsLOGIC());

				movePlayersTeamTwoLogic(i);
				break;
			case 1: // Chase: sigo siempre al balon
				teamtwosprites[i].setmfps(g.getfpsCHASE());
				movePlayersTeamTwoChase(i);
				if (randomInt > 97)
					teamtwostate[i] = 0;
				break;
			case 2: // Tactic
				teamtwosprites[i].setmfps(g.getfpsTACTIC());
				movePlayersTeamTwoTactic(i);
				if (randomInt > 97) // Cambio aleatorio de estado
					teamtwostate[i] = (randomGenerator.nextInt(100) % playerStates);
				break;
			case 3: // Static
				teamtwosprites[i].setmfps(g.getfpsSTATIC());
				movePlayersTeamTwoStatic(i);
				if (randomInt > 97) // Cambio aleatorio de estado
					teamtwostate[i] = (randomGenerator.nextInt(100) % playerStates);
				break;
			}
		}
	}

	/*
	 * Logic
	 */
	private void movePlayersTeamOneLogic(int i) {
		double deltax = teamonex[i] - ballx; // Signo negativo hacia donde me
												// tengo que mover porque
												// estoy en vector contrario
		double deltay = teamoney[i] - bally;
		double module = moduleVector(deltax, deltay);
		// Each axis moves separately: within 500 * scale of home on x (150 * scale on y) the
		// player steps one speed unit towards the ball; beyond that it heads home, but only while
		// the ball is more than 200 * scale away. At scale 1 with home y 300 the player follows
		// the ball vertically between 150 and 450.
		if (teamonex[i] <= ballx) {
			if (Math.abs(teamonex[i] - teamonexinitial[i]) < (500 * SCALE))
				teamonex[i] = teamonex[i] + teamonespeedx[i];
			else {
				if (distance(teamonex[i], teamoney[i], ballx, bally) > 200 * SCALE) {
					deltax = teamonex[i] - teamonexinitial[i];
					deltay = teamoney[i] - teamoneyinitial[i];
					module = moduleVector(deltax, deltay);
					// The vector length here cannot be zero, because this branch needs the player
					// at least 500 * scale from home on x.
					teamonex[i] = teamonex[i] + (teamonespeedx[i] * (-1 * deltax / module));
					teamoney[i] = teamoney[i] + (teamonespeedy[i] * (-1 * deltay / module));
				}
			}
		} else {
			if (Math.abs(teamonex[i] - teamonexinitial[i]) < (500 * SCALE))
				teamonex[i] = teamonex[i] - teamonespeedx[i];
			else {
				if (distance(teamonex[i], teamoney[i], ballx, bally) > 200 * SCALE) {
					deltax = teamonex[i] - teamonexinitial[i];
					deltay = teamoney[i] - teamoneyinitial[i];
					module = moduleVector(deltax, deltay);
					teamonex[i] = teamonex[i] + (teamonespeedx[i] * (-1 * deltax / module));
					teamoney[i] = teamoney[i] + (teamonespeedy[i] * (-1 * deltay / module));
				}
			}
		}
		// The y pass uses the x position already updated above, and the leash is checked before
		// the step, so a player can end one step past it.
		if (teamoney[i] <= bally) {
			if (Math.abs(teamoney[i] - teamoneyinitial[i]) < (150 * SCALE))
				teamoney[i] = teamoney[i] + teamonespeedy[i];
			else {
				if (distance(teamonex[i], teamoney[i], ballx, bally) > 200 * SCALE) {
					deltax = teamonex[i] - teamonexinitial[i];
					deltay = teamoney[i] - teamoneyinitial[i];
					module = moduleVector(deltax, deltay);
					teamonex[i] = teamonex[i] + (teamonespeedx[i] * (-1 * deltax / module));
					teamoney[i] = teamoney[i] + (teamonespeedy[i] * (-1 * deltay / module));
				}
			}
		} else {
			if (Math.abs(teamoney[i] - teamoneyinitial[i]) < (150 * SCALE))
				teamoney[i] = teamoney[i] - teamonespeedy[i];
			else {
				if (distance(teamonex[i], teamoney[i], ballx, bally) > 200 * SCALE) {
					deltax = teamonex[i] - teamonexinitial[i];
					deltay = teamoney[i] - teamoneyinitial[i];
					module = moduleVector(deltax, deltay);
					teamonex[i] = teamonex[i] + (teamonespeedx[i] * (-1 * deltax / module));
					teamoney[i] = teamoney[i] + (teamonespeedy[i] * (-1 * deltay / module));
				}
			}
		}
	}

	/*
	 * Chase Ball
	 */
	private void movePlayersTeamOneChase(int i) {
		// Touching any rival gives a 50% chance of a random new state this frame; the chase step
		// below still runs either way.
		boolean collision = false; // Choque con un rival
		for (int j = 0; j < 6; j++) {
			if (collision(teamonex[i], teamoney[i], teamtwox[j], teamtwoy[j],
					bmpplayertwo.getWidth(), bmpplayertwo.getHeight())) // Aqui
																		// habia
																		// otro
																		// jugador
				collision = true;
		}
		int randomInt = randomGenerator.nextInt(100);
		if (collision) {
			if (randomInt % 2 == 0) {
				teamonestate[i] = (randomGenerator.nextInt(100) % playerStates);
			}
		}
		double deltax = teamonex[i] - ballx; // Signo negativo hacia donde me
												// tengo que mover porque estoy
												// en vector contrario
		double deltay = teamoney[i] - bally;
		double module = moduleVector(deltax, deltay);
		// Unit vector towards the ball scaled by per-axis speeds, so the effective speed depends
		// on the direction: with speeds 2.5 and 3 a pure x move is 2.5 pixels and a pure y move 3.
		teamonex[i] = teamonex[i] + (teamonespeedx[i] * (-1 * deltax / module));
		teamoney[i] = teamoney[i] + (teamonespeedy[i] * (-1 * deltay / module));
	}

	/*
	 * Static
	 */
	private void movePlayersTeamOneStatic(int i) {
		// Static players never move; only a rival contact can change their state, with a 50%
		// chance per frame.
		boolean collision = false; // Choque con un rival
		for (int j = 0; j < 6; j++) {
			if (collision(teamonex[i], teamoney[i], teamtwox[j], teamtwoy[j],
					bmpplayertwo.getWidth(), bmpplayertwo.getHeight())) // Aqui
																		// otro
																		// jugador
				collision = true;
		}
		int randomInt = randomGenerator.nextInt(100);
		if (collision) {
			if (randomInt % 2 == 0) {
				teamonestate[i] = (randomGenerator.nextInt(100) % playerStates);
			}
		}
	}

	/*
	 * Logic
	 */
	private void movePlayersTeamTwoLogic(int i) {
		double deltax = teamtwox[i] - ballx; // Signo negativo hacia donde me
												// tengo que mover porque estoy
												// en vector contrario
		double deltay = teamtwoy[i] - bally;
		double module = moduleVector(deltax, deltay);
		// Same leash rules as team one's Logic, against team two's home spots.
		if (teamtwox[i] <= ballx) {
			if (Math.abs(teamtwox[i] - teamtwoxinitial[i]) < (500 * SCALE))
				teamtwox[i] = teamtwox[i] + teamtwospeedx[i];
			else {
				if (distance(teamtwox[i], teamtwoy[i], ballx, bally) > 200 * SCALE) {
					deltax = teamtwox[i] - teamtwoxinitial[i];
					deltay = teamtwoy[i] - teamtwoyinitial[i];
					module = moduleVector(deltax, deltay);
					teamtwox[i] = teamtwox[i] + (teamtwospeedx[i] * (-1 * deltax / module));
					teamtwoy[i] = teamtwoy[i] + (teamtwospeedy[i] * (-1 * deltay / module));
				}
			}
		} else {
			if (Math.abs(teamtwox[i] - teamtwoxinitial[i]) < (500 * SCALE))
				teamtwox[i] = teamtwox[i] - teamtwospeedx[i];
			else {
				if (distance(teamtwox[i], teamtwoy[i], ballx, bally) > 200 * SCALE) {
					deltax = teamtwox[i] - teamtwoxinitial[i];
					deltay = teamtwoy[i] - teamtwoyinitial[i];
					module = moduleVector(deltax, deltay);
					teamtwox[i] = teamtwox[i] + (teamtwospeedx[i] * (-1 * deltax / module));
					teamtwoy[i] = teamtwoy[i] + (teamtwospeedy[i] * (-1 * deltay / module));
				}
			}
		}
		if (teamtwoy[i] <= bally) {
			if (Math.abs(teamtwoy[i] - teamtwoyinitial[i]) < (150 * SCALE))
				teamtwoy[i] = teamtwoy[i] + teamtwospeedy[i];
			else {
				if (distance(teamtwox[i], teamtwoy[i], ballx, bally) > 200 * SCALE) {
					deltax = teamtwox[i] - teamtwoxinitial[i];
					deltay = teamtwoy[i] - teamtwoyinitial[i];
					module = moduleVector(deltax, deltay);
					teamtwox[i] = teamtwox[i] + (teamtwospeedx[i] * (-1 * deltax / module));
					teamtwoy[i] = teamtwoy[i] + (teamtwospeedy[i] * (-1 * deltay / module));
				}
			}
		} else {
			if (Math.abs(teamtwoy[i] - teamtwoyinitial[i]) < (150 * SCALE))
				teamtwoy[i] = teamtwoy[i] - teamtwospeedy[i];
			else {
				if (distance(teamtwox[i], teamtwoy[i], ballx, bally) > 200 * SCALE) {
					deltax = teamtwox[i] - teamtwoxinitial[i];
					deltay = teamtwoy[i] - teamtwoyinitial[i];
					module = moduleVector(deltax, deltay);
					teamtwox[i] = teamtwox[i] + (teamtwospeedx[i] * (-1 * deltax / module));
					teamtwoy[i] = teamtwoy[i] + (teamtwospeedy[i] * (-1 * deltay / module));
				}
			}
		}
	}

	/*
	 * Tactic
	 */
	private void movePlayersTeamOneTactic(int i) {
		// Tactic makes the player walk back to its home spot along a unit vector, after the same
		// 50% state change on rival contact.
		boolean collision = false; // Choque con un rival
		for (int j = 0; j < 6; j++) {
			if (collision(teamonex[i], teamoney[i], teamtwox[j], teamtwoy[j],
					bmpplayertwo.getWidth(), bmpplayertwo.getHeight())) // Aqui
																		// habia
																		// otro
																		// jugador
				collision = true;
		}
		int randomInt = randomGenerator.nextInt(100);
		if (collision) {
			if (randomInt % 2 == 0) {
				teamonestate[i] = (randomGenerator.nextInt(100) % playerStates);
			}
		}
		double deltax = teamonex[i] - teamonexinitial[i]; // Signo negativo
															// hacia donde me
															// tengo que mover
															// porque estoy en
															// vector contrario
		double deltay = teamoney[i] - teamoneyinitial[i];
		double module = moduleVector(deltax, deltay);
		teamonex[i] = teamonex[i] + (teamonespeedx[i] * (-1 * deltax / module));
		teamoney[i] = teamoney[i] + (teamonespeedy[i] * (-1 * deltay / module));
	}

	/*
	 * Chase
	 */
	private void movePlayersTeamTwoChase(int i) {
		// Team two's chase mirrors team one's, testing contact against team one's positions.
		boolean collision = false; // Choque con un rival
		for (int j = 0; j < 6; j++) {
			if (collision(teamtwox[i], teamtwoy[i], teamonex[j], teamoney[j],
					bmpplayertwo.getWidth(), bmpplayertwo.getHeight())) // Aqui
																		// habia
																		// otro
																		// jugador
				collision = true;
		}
		int randomInt = randomGenerator.nextInt(100);
		if (collision) {
			if (randomInt % 2 == 0) {
				teamtwostate[i] = (randomGenerator.nextInt(100) % playerStates);
			}
		}
		double deltax = teamtwox[i] - ballx; // Signo negativo hacia donde me
												// tengo que mover porque estoy
												// en vector contrario
		double deltay = teamtwoy[i] - bally;
		double module = moduleVector(deltax, deltay);
		teamtwox[i] = teamtwox[i] + (teamtwospeedx[i] * (-1 * deltax / module));
		teamtwoy[i] = teamtwoy[i]+ (teamtwospeedy[i] * (-1 * deltay / module));
	}

	/*
	 * Tactic
	 */
	private void movePlayersTeamTwoTactic(int i) {
		// Team two's Tactic mirrors team one's: random state change on contact, then a step
		// towards home.
		boolean collision = false; // Choque con un rival
		for (int j = 0; j < 6; j++) {
			if (collision(teamtwox[i], teamtwoy[i], teamonex[j], teamoney[j],
					bmpplayertwo.getWidth(), bmpplayertwo.getHeight())) // Aqui
																		// habia
																		// otro
																		// jugador
				collision = true;
		}
		int randomInt = randomGenerator.nextInt(100);
		if (collision) {
			if (randomInt % 2 == 0) {
				teamtwostate[i] = (randomGenerator.nextInt(100) % playerStates);
			}
		}
		double deltax = teamtwox[i] - teamtwoxinitial[i]; // Signo negativo
															// hacia donde me
															// tengo que mover
															// porque estoy en
															// vector contrario
		double deltay = teamtwoy[i] - teamtwoyinitial[i];
		double module = moduleVector(deltax, deltay);
		teamtwox[i] = teamtwox[i]+ (teamtwospeedx[i] * (-1 * deltax / module));
		teamtwoy[i] = teamtwoy[i] + (teamtwospeedy[i] * (-1 * deltay / module));
	}

	/*
	 * Static
	 */
	private void movePlayersTeamTwoStatic(int i) {
		// Team two's Static mirrors team one's: no movement, only the contact-driven state change.
		boolean collision = false; // Choque con un rival
		for (int j = 0; j < 6; j++) {
			if (collision(teamtwox[i], teamtwoy[i], teamonex[j], teamoney[j],
					bmpplayertwo.getWidth(), bmpplayertwo.getHeight())) // Aqui
																		// habia
																		// otro
																		// jugador
				collision = true;
		}
		int randomInt = randomGenerator.nextInt(100);
		if (collision) {
			if (randomInt % 2 == 0) {
				teamtwostate[i] = (randomGenerator.nextInt(100) % playerStates);
			}
		}
	}

	private double distance(double x1, double y1, double x2, double y2) {
		return (Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)));
	}

	/**
	 * True only for points in a ring around the sprite centre, farther than w/2 and nearer than
	 * h/1.5; for a 60x75 sprite that is between 30 and 50 pixels, so a point exactly at the centre
	 * does not count.
	 */
	private boolean collision(double bx, double by, double px, double py,
			double w, double h) {
		// El punto esta en un anillo alrededor del centro del jugador
		if (distance(bx, by, px + (w / 2), py + (h / 2)) < (h / 1.5)
				&& distance(bx, by, px + (w / 2), py + (h / 2)) > (w / 2)) {
			return true;
		}
		return false;
	}

	/**
	 * Euclidean length of the vector, used to normalise movement directions.
	 */
	private double moduleVector(double deltax, double deltay) {
		return (Math.sqrt((deltax * deltax) + (deltay * deltay)));
	}

	public boolean onTouchEvent(MotionEvent event) { // Captura de MotionEvent
														// y redireccion en
														// base al estado del
														// juego
		int x = (int) event.getX();
		int y = (int) event.getY();

		// ACTION_DOWN tests players, keepers and controls in turn, each clearing its own flags
		// first; ACTION_MOVE then drags whatever was flagged. Returning true keeps the rest of the
		// gesture coming to this view.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			playerTouched(event.getX(), event.getY());
			// Chequeo por control
			goalKeeperTouched(x, y);
			controlTouched(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			playerMoved(x, y);
			goalKeeperMoved(x, y);
			controlMoved(x, y);
			break;
		}
		return true;
	}

	/**
	 * Hit boxes are squares of 75 * scale on each side of a player's top-left point. At each index
	 * team two is tested before team one and the first hit wins; its state advances cyclically 0,
	 * 1, 2, 3, 0. Team one's states cycle even in one-player mode, since only dragging is gated
	 * there.
	 */
	public boolean playerTouched(float x, float y) {
		int i;
		for (i = 0; i < 6; i++) {
			teamonetouched[i] = false;
			teamtwotouched[i] = false;
		}
		// Tocar un jugador cambia su estado
		for (i = 0; i < 6; i++) {
			if (Math.abs(teamtwox[i] - x) < 75 * SCALE && Math.abs(teamtwoy[i] - y) < 75 * SCALE) {
				teamtwostate[i] = (teamtwostate[i] + 1) % playerStates;
				teamtwotouched[i] = true;
				return true;
			}
			if (Math.abs(teamonex[i] - x) < 75 * SCALE && Math.abs(teamoney[i] - y) < 75 * SCALE) {
				teamonestate[i] = (teamonestate[i] + 1) % playerStates;
				teamonetouched[i] = true;
				return true;
			}
		}
		// With no player hit, a touch near a keeper moves its y halfway to the finger: keeper at
		// 350 and touch at 390 give 370.
		if (Math.abs(goalkeeperonex - x) < 75 * SCALE && Math.abs(goalkeeperoney - y) < 75 * SCALE)
			goalkeeperoney = (goalkeeperoney + y) / 2;
		if (Math.abs(goalkeepertwox - x) < 75 * SCALE && Math.abs(goalkeepertwoy - y) < 75 * SCALE)
			goalkeepertwoy = (goalkeepertwoy + y) / 2;
		return false;
	}

	/**
	 * Keeper two is tested first, so when both hit boxes contain the touch only keeper two is
	 * flagged; returns whether either was hit.
	 */
	public boolean goalKeeperTouched(float x, float y) {
		goalkeeperonetouched = false;
		goalkeepertwotouched = false;
		if (Math.abs(goalkeepertwox - x) < 75 * SCALE && Math.abs(goalkeepertwoy - y) < 75 * SCALE) {
			goalkeepertwotouched = true;
		} else {
			if (Math.abs(goalkeeperonex - x) < 75 * SCALE && Math.abs(goalkeeperoney - y) < 75 * SCALE) {
				goalkeeperonetouched = true;
			} else
				return false;
		}
		return true;
	}

	/**
	 * Same priority rule for the controls: control two wins when both squares contain the touch.
	 */
	public boolean controlTouched(float x, float y) {
		controlonetouched = false;
		controltwotouched = false;
		if (Math.abs(controltwox - x) < 75 * SCALE && Math.abs(controltwoy - y) < 75 * SCALE) {
			controltwotouched = true;
		} else {
			if (Math.abs(controlonex - x) < 75 * SCALE && Math.abs(controloney - y) < 75 * SCALE) {
				controlonetouched = true;
			} else
				return false;
		}
		return true;
	}

	/**
	 * Flagged players jump straight to the finger on every move event; team one players move only
	 * when twoPlayers is on.
	 */
	public boolean playerMoved(float x, float y) {
		for (int i = 0; i < 6; i++) {
			if (teamtwotouched[i]) {
				teamtwox[i] = x;
				teamtwoy[i] = y;
			}
			if (teamonetouched[i] && twoPlayers) {
				teamonex[i] = x;
				teamoney[i] = y;
			}
		}
		return false;
	}


	/**
	 * Both coordinates of a flagged keeper follow the finger; keeper one only in two-player mode.
	 */
	public boolean goalKeeperMoved(float x, float y) {
		if (goalkeepertwotouched) {
			goalkeepertwox = x;
			goalkeepertwoy = y;
		}
		if (goalkeeperonetouched && twoPlayers) {
			goalkeeperonex = x;
			goalkeeperoney = y;
		}
		return false;
	}

	/**
	 * Each control slides only inside its own half of the field and only on x.
	 */
	public boolean controlMoved(float x, float y) {
		// Aqui modifico la x de los controles, cada uno en su mitad del campo
		if (controltwotouched && x > (bmpcampo.getWidth() / 2))
			controltwox = x;
		if (controlonetouched && twoPlayers && x < (bmpcampo.getWidth() / 2))
			controlonex = x;
		// Runs on every move event, with or without a control hit, so any drag in the strip below
		// the field changes formations.
		checkStrategy(x, y);
		return false;
	}

	/**
	 * Below the field the left half is team one's strip, used only with twoPlayers, and the right
	 * half team two's; each half is split into sixths of the field width. On a 1280 field team one
	 * gets defense under 213, neutral under 426 and attack under 640; team two attack under 853,
	 * neutral under 1066 and defense under 1280.
	 */
	void checkStrategy(float x, float y) {
		if (y > bmpcampo.getHeight()) {// Se modifica automaticamente los valores
								// por defecto
			// Equipo uno
			if (x < bmpcampo.getWidth() / 2) {
				if (twoPlayers) {
					if (x < bmpcampo.getWidth() / 6) {
						teamonedefense = true;
						teamoneneutral = false;
						teamoneattack = false;
					} else {
						if (x < bmpcampo.getWidth() * 2 / 6) {
							teamonedefense = false;
							teamoneneutral = true;
							teamoneattack = false;
						} else {
							if (x < bmpcampo.getWidth() * 3 / 6) {
								teamonedefense = false;
								teamoneneutral = false;
								teamoneattack = true;
							}
						}
					}
					// The writes below go into the array teamonexinitial already holds, which
					// setImages made the same object as the defense, neutral and attack x arrays;
					// resetinitials first gives tempvectoronex a fresh base so the shift never
					// accumulates. Dragging to x 400 on a 1280 field shifts every home x by 400 -
					// 320 = 80.
					resetinitials();
					for (int i = 0; i < 6; i++) {
						// Desplazo la formacion en el eje x segun la posicion
						// del control
						teamonexinitial[i] = tempvectoronex[i] + (x - (bmpcampo.getWidth() / 4.0));
					}
					return;
				}
			}
			// Equipo dos
			if (x > bmpcampo.getWidth() / 2) {// Attack,Neutral,Defence
				if (x < bmpcampo.getWidth() * 4 / 6) {
					teamtwodefense = false;
					teamtwoneutral = false;
					teamtwoattack = true;
				} else {
					if (x < bmpcampo.getWidth() * 5 / 6) {
						teamtwodefense = false;
						teamtwoneutral = true;
						teamtwoattack = false;
					} else {
						if (x < bmpcampo.getWidth() * 6 / 6) {
							teamtwodefense = true;
							teamtwoneutral = false;
							teamtwoattack = false;
						}
					}
				}
				// Team two shifts by x minus three quarters of the width: a touch at 1000 on a
				// 1280 field moves every home x by +40; home y values never change.
				resetinitials();
				for (int i = 0; i < 6; i++) {
					teamtwoxinitial[i] = tempvectortwox[i]
							- ((bmpcampo.getWidth() * 3.0 / 4.0) - x);
				}
			}
		}
	}

	/**
	 * ARGB colours for the state labels: black, blue, red, yellow; any other value gives 0, fully
	 * transparent.
	 */
	int chooseColor(int num) {
		switch (num) {
		case 0: // Logic
			return 0xFF000000;
		case 1: // Chase
			return 0xFF0000FF;
		case 2: // Tactic
			return 0xFFFF0000;
		case 3: // Static
			return 0xFFFFFF00;
		default:
			return 0;
		}
	}

	void drawScore(Canvas canvas, int local, int visitor) {
		paint.setTextSize((int) (15 * SCALE));
		paint.setTextScaleX(2);
		paint.setTextSize((int) (15 * SCALE));
		paint.setColor(0xFF000000);
		// Black band under the field, 75 * scale tall, behind the strategy strip and the controls.
		canvas.drawRect(0, bmpcampo.getHeight(), bmpcampo.getWidth(), bmpcampo.getHeight() + (int) (75 * SCALE), paint);
		
		paint.setColor(getResources().getColor(R.color.text_color));
		canvas.drawText("EASYSOCCER 2014", 
				bmpcampo.getWidth() / 2 - bmpcampo.getWidth() / 12, bmpcampo.getHeight() + (int) (90 * SCALE),paint);
		
		paint.setColor(0xFF000000);
		paint.setTextSize((int) (45 * SCALE));
		canvas.drawText(Integer.toString(local), 
					bmpcampo.getWidth() / 2 + (int) (30 * SCALE),
					(int) (45 * SCALE), paint);
		
		canvas.drawText(" : ", bmpcampo.getWidth() / 2
				+ (int) ((90) * SCALE), (int) (45 * SCALE), paint);
		
		canvas.drawText(Integer.toString(visitor), 
				bmpcampo.getWidth() / 2 + (int) ((165) * SCALE),
				(int) (45 * SCALE) , paint);
		
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize((int) (SCALE * 20));	
		// Remaining time is reDrawings / FPS whole seconds in long division, so FPS must be
		// non-zero; 4500 frames at 25 FPS show 3 : 00.
		canvas.drawText(Integer.toString((int) ((reDrawings / FPS)) / 60),
				(int) (bmpcampo.getWidth() - (125 * SCALE)),
				(int) (25 * SCALE), paint);	
		canvas.drawText(" : ", (int) (bmpcampo.getWidth() - (125 * SCALE)) + (int) (SCALE * 30),(int) (25 * SCALE), paint);
			
		int seconds = (int) ((reDrawings / FPS)) % 60;
		canvas.drawText(String.format("%02d", seconds),
				(int) (bmpcampo.getWidth() - (125 * SCALE))	+ (int) (SCALE * 60),
				(int) (25 * SCALE), paint);
		
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize((int) (SCALE * 15));
		// Team one's labels start at 120 * scale plus one sixth per band, roughly over the
		// checkStrategy bands; team two's are placed 200 * scale left of its band edges.
		canvas.drawText("Defense ", (float) (120 * SCALE), bmpcampo.getHeight() + (int) (20 * SCALE) , paint);
		canvas.drawText("Neutral ", (float) (120 * SCALE)	+ bmpcampo.getWidth() * 1 / 6, bmpcampo.getHeight() + (int) (20 * SCALE), paint);
		canvas.drawText("Attack", (float) (120 * SCALE)	+ bmpcampo.getWidth() * 2 / 6, bmpcampo.getHeight() + (int) (20 * SCALE), paint);
		canvas.drawText("Attack", (float) (-200 * SCALE) + bmpcampo.getWidth()	- bmpcampo.getWidth() * 2 / 6, bmpcampo.getHeight()	+ (int) (20 * SCALE), paint);
		canvas.drawText("Neutral", (float) (-200 * SCALE)+ bmpcampo.getWidth() - bmpcampo.getWidth() * 1 / 6,bmpcampo.getHeight()+ (int)(20*SCALE), paint);
		canvas.drawText("Defense",  (float) (-200 * SCALE)+ bmpcampo.getWidth(), bmpcampo.getHeight() + (int) (20 * SCALE), paint);
		canvas.drawBitmap(bmpcontrolone, (float) controlonex, bmpcampo.getHeight() + (int) (20 * SCALE), paint);
		canvas.drawBitmap(bmpcontroltwo, (float) controltwox, bmpcampo.getHeight() + (int) (20 * SCALE), paint);
		
		paint.setColor(0xFFFFFFFF);
		paint.setStrokeWidth(2);
		// White bars at both side edges between a third and two thirds of the height mark the goal
		// band that checkGoal and checkWalls treat as open.
		canvas.drawRect(0, bmpcampo.getHeight() / 3, (int) (6 * SCALE),bmpcampo.getHeight() * 2 / 3, paint);
		canvas.drawRect(bmpcampo.getWidth() - (int) (6 * SCALE),bmpcampo.getHeight() / 3, bmpcampo.getWidth(),bmpcampo.getHeight() * 2/ 3, paint);
		// Semitransparente
		paint.setAlpha(84);
		// Alpha 84 makes the top and bottom edge lines and the box behind the score
		// semi-transparent.
		canvas.drawRect(0, 0, bmpcampo.getWidth(), (int) (5 * SCALE), paint);
		canvas.drawRect(0, bmpcampo.getHeight() - (int) (5 * SCALE),bmpcampo.getWidth(), bmpcampo.getHeight(), paint);
		canvas.drawRect(bmpcampo.getWidth() / 2 + 2, (int) (10 * SCALE), bmpcampo.getWidth() / 2 + (int) (260 * SCALE),(int) (50 * SCALE), paint);
		paint.setAlpha(256);
	}

	/**
	 * Draws the strategy labels at fixed unscaled pixel offsets and one sample player bitmap per
	 * team (each loop runs once, with i = 0).
	 */
	void drawExtras(Canvas canvas) {
		int i;
		canvas.drawText("Defense ", 20, bmpcampo.getHeight() + 20, paint);
		for (i = 0; i < 1; i++) {
			canvas.drawBitmap(bmpplayerone, i * bmpplayerone.getWidth() + 40,
					bmpcampo.getHeight() + 25, paint);
		}
		canvas.drawText("Neutral ", bmpcampo.getWidth() * 1 / 6,
				bmpcampo.getHeight() + 20, paint);
		canvas.drawText("Attack", bmpcampo.getWidth() * 2 / 6,
				bmpcampo.getHeight() + 20, paint);
		canvas.drawText("Attack", bmpcampo.getWidth() * 3 / 6 + 40,
				bmpcampo.getHeight() + 20, paint);
		canvas.drawText("Neutral", bmpcampo.getWidth() * 4 / 6,
				bmpcampo.getHeight() + 20, paint);
		canvas.drawText("Defense", bmpcampo.getWidth() * 5 / 6,
				bmpcampo.getHeight() + 20, paint);
		for (i = 0; i < 1; i++) {
			canvas.drawBitmap(bmpplayertwo, bmpcampo.getWidth() - 80
					- (bmpplayertwo.getWidth() * i), bmpcampo.getHeight() + 20,
					paint);
		}
	}

	/**
	 * A goal counts only while the ball's y is within the middle third; there checkWalls does not
	 * bounce, so the ball can pass the edge and be counted here on the next moveBall call.
	 */
	void checkGoal(double ballx, double bally) {
		if (bally < (bmpcampo.getHeight() / 3))
			return;
		if (bally > (bmpcampo.getHeight() * 2 / 3))
			return;

		// Past the left edge team two scores, past the right edge minus half a ball width team one
		// scores; any goal recentres the ball and resets every player.
		if (ballx < 0) {
			isGoal = true;
			goalsvisitor = goalsvisitor + 1;
		}
		if (ballx > bmpcampo.getWidth() - (bmpbalon.getWidth() / 2)) {
			isGoal = true;
			goalslocal = goalslocal + 1;
		}
		if (isGoal)
			resetPlayerPositions(false);
	}

	/**
	 * With out set the caller keeps the ball where it placed it, as checkWalls does to restart
	 * play from a keeper; otherwise the ball goes to a third of the width.
	 */
	void resetPlayerPositions(boolean out) {
		if (!out) {
			ballx = bmpcampo.getWidth() / 3;
			bally = bmpcampo.getHeight() / 2;
		}

		// Keepers go back to fixed spots: keeper one at x 10, keeper two two player-widths from
		// the right edge, both at mid height.
		goalkeeperonex = 10;
		goalkeeperoney = bmpcampo.getHeight() / 2;
		goalkeepertwox = bmpcampo.getWidth() - bmpplayerone.getWidth() * 2;
		goalkeepertwoy = bmpcampo.getHeight() / 2;

		for (int i = 0; i < 6; i++) {
			teamonex[i] = teamonexinitial[i];
			teamoney[i] = teamoneyinitial[i];
			teamtwox[i] = teamtwoxinitial[i];
			teamtwoy[i] = teamtwoyinitial[i];
			teamonestate[i] = teamonestateinitial[i];
			teamtwostate[i] = teamtwostateinitial[i];
		}
		try {
			Thread.sleep(500); // Ellos estan recuperando el aliento...
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Tries two random teammates and returns the first that is not the ball holder and is within
	 * half the field width of it, else -1; even with all five teammates close, -1 comes back with
	 * probability (1/6)^2. The position arguments are not read.
	 */
	int thereIsAPartnerTeamOne(int ballholder, double teamonexposition,
			double teamoneyposition) {
		for (int i = 0; i < 2; i++) {
			int randomInt = (randomGenerator.nextInt(100000) % 6);
			if (randomInt != ballholder
					&& distance(teamonex[randomInt], teamoney[randomInt],
							teamonex[ballholder], teamoney[ballholder]) < (bmpcampo
							.getWidth() / 2)) {
				return randomInt;
			}
		}
		return -1;
	}

	int thereIsAPartnerTeamTwo(int ballholder, double teamtwoxposition,
			double teamtwoyposition) {
		for (int i = 0; i < 2; i++) {
			int randomInt = (randomGenerator.nextInt(100000) % 6);
			if (randomInt != ballholder
					&& distance(teamtwox[randomInt], teamtwoy[randomInt],
							teamtwox[ballholder], teamtwoy[ballholder]) < (bmpcampo
							.getWidth() / 2)) {
				return randomInt;
			}
		}
		return -1;
	}

	/**
	 * Reads the display size and scale, so it runs after the constructor sets them; it also
	 * multiplies the speeds in place, so a second call would scale them again.
	 */
	void setImages(Context context) {
		// Obtenemos las imagenes y las escalamos para que sea igual en todas
		// partes segun un maximo fijo
		bmpbalon = BitmapFactory.decodeResource(getResources(),
				R.drawable.balonpequeno);
		bmpbalon = Bitmap.createScaledBitmap(bmpbalon,
				(int) (MODULE * 0.7 * bmpbalon.getWidth() * SCALE), (int) (MODULE
						* 0.7 * bmpbalon.getHeight() * SCALE), true);
		bmpcampo = BitmapFactory.decodeResource(getResources(),
				R.drawable.campo);

		// The field fills the full width and 87.5% of the height, leaving the bottom strip for the
		// score band and the controls: an 800-pixel-high screen gives a 700-pixel field.
		bmpcampo = Bitmap.createScaledBitmap(bmpcampo, (int) actualwidth,
				(int) (actualheigth * 0.875), true);
		bmpplayerone = BitmapFactory.decodeResource(getResources(),
				R.drawable.playerone);

		bmpplayeronespritted = BitmapFactory.decodeResource(getResources(),
				R.drawable.playeronespritted);
		bmpplayerone = Bitmap.createScaledBitmap(bmpplayerone,
				(int) (MODULE * bmpplayerone.getWidth() * SCALE), (int) (MODULE
						* bmpplayerone.getHeight() * SCALE), true);
		bmpplayeronespritted = Bitmap.createScaledBitmap(bmpplayeronespritted,
				(int) (MODULE * bmpplayeronespritted.getWidth() * SCALE),
				(int) (MODULE * bmpplayeronespritted.getHeight() * SCALE), true);

		bmpplayertwo = BitmapFactory.decodeResource(getResources(),
				R.drawable.playertwo);
		bmpplayertwospritted = BitmapFactory.decodeResource(getResources(),
				R.drawable.playertwospritted);
		bmpplayertwo = Bitmap.createScaledBitmap(bmpplayertwo,
				(int) (MODULE * bmpplayertwo.getWidth() * SCALE), (int) (MODULE
						* bmpplayertwo.getHeight() * SCALE), true);
		bmpplayertwospritted = Bitmap.createScaledBitmap(bmpplayertwospritted,
				(int) (MODULE * bmpplayertwospritted.getWidth() * SCALE),
				(int) (MODULE * bmpplayertwospritted.getHeight() * SCALE), true);

		bmpcontrolone = BitmapFactory.decodeResource(getResources(),
				R.drawable.playerone);
		// The controls are scaled from the already scaled player bitmaps, so their factors
		// compound: at scale 1 a control is 1.6 * 1.2 = 1.92 times the source size.
		bmpcontrolone = Bitmap.createScaledBitmap(bmpplayerone,
				(int) (MODULE * bmpplayerone.getWidth() * (0.75 * SCALE)),
				(int) (MODULE * bmpplayerone.getHeight() * (0.75 * SCALE)),
				true);
		bmpcontroltwo = BitmapFactory.decodeResource(getResources(),
				R.drawable.playertwo);
		bmpcontroltwo = Bitmap.createScaledBitmap(bmpplayertwo,
				(int) (MODULE * bmpplayertwo.getWidth() * (0.75 * SCALE)),
				(int) (MODULE * bmpplayertwo.getHeight() * (0.75 * SCALE)),
				true);

		bmpgoalkeeperone = BitmapFactory.decodeResource(getResources(),
				R.drawable.goalkeeperone);
		bmpgoalkeeperone = Bitmap.createScaledBitmap(bmpgoalkeeperone,
				(int) (MODULE * 0.6 * bmpgoalkeeperone.getWidth() * SCALE),
				(int) (MODULE * 0.6 * bmpgoalkeeperone.getHeight() * SCALE),
				true);

		bmpgoalkeepertwo = BitmapFactory.decodeResource(getResources(),
				R.drawable.goalkeepertwo);
		bmpgoalkeepertwo = Bitmap.createScaledBitmap(bmpgoalkeepertwo,
				(int) (MODULE * 0.6 * bmpgoalkeepertwo.getWidth() * SCALE),
				(int) (MODULE * 0.6 * bmpgoalkeepertwo.getHeight() * SCALE),
				true);

		for (int i = 0; i < 6; i++) {
			teamonespeedx[i] = teamonespeedx[i] * SCALE;
			teamonespeedy[i] = teamonespeedy[i] * SCALE;
			teamtwospeedx[i] = teamtwospeedx[i] * SCALE;
			teamtwospeedy[i] = teamtwospeedy[i] * SCALE;
		}
		// Escalamos el incremento del balon segun la altura del campo
		ballincrementxinitial = ballincrementxinitial * ((double) bmpcampo.getHeight() / 700);
		// After this the ball base step is 8.5 * scale * height / 700 on x; a 1280x800 screen
		// keeps 8.5 and 2.5 exactly.
		ballincrementyinitial = ballincrementyinitial * ((double) bmpcampo.getHeight() / 700);

		// Formacion base del equipo uno
		tempvectoronex = new double[] { bmpcampo.getWidth() / 4.0,
				bmpcampo.getWidth() / 4.0, bmpcampo.getWidth() / 2.0,
				bmpcampo.getWidth() / 2.0, bmpcampo.getWidth() / 2.0,
				bmpcampo.getWidth() * 3.0 / 4.0 };
		tempvectoroney = new double[] { bmpcampo.getHeight() / 4.0,
				bmpcampo.getHeight() * 3.0 / 4.0, bmpcampo.getHeight() / 4.0,
				bmpcampo.getHeight() / 2.0, bmpcampo.getHeight() * 3.0 / 4.0,
				bmpcampo.getHeight() / 2.0 };

		// One array object now serves as team one's defense, neutral, attack and home x, so
		// in-place writes through any of these names change all of them.
		teamonexattack = teamonexneutral = teamonexdefense = tempvectoronex;

		teamoneyattack = teamoneyneutral = teamoneydefense = tempvectoroney;

		teamonexinitial = teamonexdefense;

		teamoneyinitial = teamoneydefense;

		// Formacion base del equipo dos
		tempvectortwox = new double[] {
				bmpcampo.getWidth() * 3.0 / 4.0, bmpcampo.getWidth() * 3.0 / 4.0,
				bmpcampo.getWidth() / 2.0, bmpcampo.getWidth() / 2.0,
				bmpcampo.getWidth() / 2.0, bmpcampo.getWidth() * 1.0 / 4.0 };
		tempvectortwoy = new double[] {
				bmpcampo.getHeight() / 4.0, bmpcampo.getHeight() * 3.0 / 4.0,
				bmpcampo.getHeight() / 4.0, bmpcampo.getHeight() / 2.0,
				bmpcampo.getHeight() * 3.0 / 4.0, bmpcampo.getHeight() / 2.0 };

		teamtwoxattack = teamtwoxneutral = teamtwoxdefense = tempvectortwox;

		teamtwoyattack = teamtwoyneutral = teamtwoydefense = tempvectortwoy;

		teamtwoxinitial = teamtwoxdefense;

		teamtwoyinitial = teamtwoydefense;
	}

	/*
	 * Audio de fondo en bucle a volumen bajo
	 */
	void setBackgroundSound(Context context) {
		// A looping crowd sound at 20% volume on both channels, started at once; surfaceCreated
		// releases it and makes a new one when the loop thread is replaced.
		mpRumour = MediaPlayer.create(context, R.raw.rumour);
		mpRumour.setLooping(true);
		mpRumour.setVolume(0.2f, 0.2f);
		mpRumour.start();
	}

	/**
	 * Clears to blue, draws the field at the origin and then the ball, so players painted later
	 * cover the ball.
	 */
	void drawFieldAndBall(Canvas canvas) {
		canvas.drawColor(Color.rgb(0, 40, 255)); // Limpia la pantalla
		canvas.drawBitmap(bmpcampo, 0, 0, null);
		canvas.drawBitmap(bmpbalon, (int)ballx, (int)bally, null);
	}

	/**
	 * The label text size is set only in team one's loop; team two's labels reuse it through the
	 * shared paint.
	 */
	void drawPlayers(Canvas canvas) {
		// Colores de estado: BLACK logic, BLUE chase, RED tactic, YELLOW static
		for (int i = 0; i < 6; i++) {
			int color = chooseColor(teamonestate[i]);
			paint.setTextSize((int) (8 * SCALE));
			paint.setColor(color);
			paint.setStrokeWidth(1);
			teamonesprites[i].setX((int) teamonex[i]);
			teamonesprites[i].setY((int) teamoney[i]);
			teamonesprites[i].update(System.currentTimeMillis());
			teamonesprites[i].draw(canvas);
			canvas.drawText(labels[teamonestate[i]], (float) teamonex[i],
					(float) teamoney[i], paint);
		}

		for (int i = 0; i < 6; i++) {
			int color = chooseColor(teamtwostate[i]);
			paint.setColor(color);
			paint.setStrokeWidth(1);
			teamtwosprites[i].setX((int) teamtwox[i]);
			teamtwosprites[i].setY((int) teamtwoy[i]);
			teamtwosprites[i].update(System.currentTimeMillis());
			teamtwosprites[i].draw(canvas);
			canvas.drawText(labels[teamtwostate[i]], (float) teamtwox[i],
					(float) teamtwoy[i], paint);
		}

		canvas.drawBitmap(bmpgoalkeeperone, (int) goalkeeperonex,
				(int) goalkeeperoney, null);
		canvas.drawBitmap(bmpgoalkeepertwo, (int) goalkeepertwox,
				(int) goalkeepertwoy, null);
	}

	/**
	 * Home spots are drawn as 10x50 (times scale) rectangles, white for team one and red for team
	 * two; setAlpha after setColor replaces the colour's full alpha with 40.
	 */
	void drawPositions(Canvas canvas) {
		for (int i = 0; i < 6; i++) {
			paint.setColor(0xFFFFFFFF);
			paint.setStrokeWidth(3);
			paint.setAlpha(40);
			canvas.drawRect((float) teamonexinitial[i],
					(float) teamoneyinitial[i],
					(int) (10 * SCALE) + (float) teamonexinitial[i],
					(int) (50 * SCALE) + (float) teamoneyinitial[i], paint);
		}
		for (int i = 0; i < 6; i++) {
			// Pinto con un pincel que puedo setear el alpha.
			paint.setColor(0xFFFF0000);
			paint.setStrokeWidth(3);
			paint.setAlpha(40);
			canvas.drawRect((float) teamtwoxinitial[i],
					(float) teamtwoyinitial[i],
					(int) (10 * SCALE) + (float) teamtwoxinitial[i],
					(int) (50 * SCALE) + (float) teamtwoyinitial[i], paint);
		}
	}

	/**
	 * Inside the middle third of the height nothing happens, leaving the goal mouth open.
	 * Elsewhere, reaching a side edge reverses x, restarts the ball from that side's keeper after
	 * a position reset, and pushes it ten half-ball widths (times scale) into the field. Then one
	 * extra vertical step is taken and top or bottom contact reverses y.
	 */
	void checkWalls() {
		// Frente a la porteria no hay pared
		if (bally > (bmpcampo.getHeight() / 3)) {
			if (bally < (bmpcampo.getHeight() * 2 / 3)) {
				return;
			}
		}
		// Borde derecho
		if (ballx >= ((bmpcampo.getWidth() - (bmpbalon.getWidth() / 2)))) {
			ballincrementx = -ballincrementx;
			ballx = goalkeepertwox;
			bally = goalkeepertwoy;
			resetPlayerPositions(true);
			// Ball width 36 at scale 1 moves the ball 18 * 10 = 180 pixels left of keeper two.
			ballx = ballx - ((bmpbalon.getWidth() / 2) * 10 * SCALE);
		}
		// Borde izquierdo
		if (ballx <= ((bmpbalon.getWidth() / 2))) {
			ballincrementx = -ballincrementx;
			ballx = goalkeeperonex;
			bally = goalkeeperoney;
			resetPlayerPositions(true);
			ballx = ballx + ((bmpbalon.getWidth() / 2) * 10 * SCALE);
		}
		bally = bally + (inertia * ballincrementy);
		// The bounce pulls the ball back by twice half its width (an odd width loses one pixel) so
		// the next frame does not bounce it again.
		if (bally >= (bmpcampo.getHeight() - (bmpbalon.getWidth() / 2))) {
			ballincrementy = -ballincrementy;
			bally = bally - ((bmpbalon.getWidth() / 2) * 2);
			isWall = true;
		}
		if (bally <= (bmpbalon.getWidth() / 2)) {
			ballincrementy = -ballincrementy;
			bally = bally + ((bmpbalon.getWidth() / 2) * 2);
			isWall = true;
		}
	}

	void checkGoalKeepers() {
		if (collision(ballx, bally, goalkeeperonex, goalkeeperoney,
				bmpgoalkeeperone.getWidth(), bmpgoalkeeperone.getHeight())) {
			isKick = true;
			isSave = true;
			ballincrementx = Math.abs(ballincrementx);
			// A save sends the ball away from that keeper's goal with full inertia, and y takes
			// the truncated positive base step: 2.5 becomes 2.
			ballincrementy = (int) ballincrementyinitial;
			inertia = inertiainitial;
		}
		if (collision(ballx, bally, goalkeepertwox, goalkeepertwoy,
				bmpgoalkeepertwo.getWidth(), bmpgoalkeepertwo.getHeight())) {
			isKick = true;
			isSave = true;
			ballincrementx = -Math.abs(ballincrementx);
			ballincrementy = (int) ballincrementyinitial;
			inertia = inertiainitial;
		}
	}

	/**
	 * Rebuilds the base formations as new arrays at quarter, half and three-quarter widths, so
	 * shifted home arrays never share storage with these.
	 */
	void resetinitials() {
		tempvectoronex = new double[] { bmpcampo.getWidth() / 4.0,
				bmpcampo.getWidth() / 4.0, bmpcampo.getWidth() / 2.0,
				bmpcampo.getWidth() / 2.0, bmpcampo.getWidth() / 2.0,
				bmpcampo.getWidth() * 3.0 / 4.0 };
		tempvectoroney = new double[] { bmpcampo.getHeight() / 4.0,
				bmpcampo.getHeight() * 3.0 / 4.0, bmpcampo.getHeight() / 4.0,
				bmpcampo.getHeight() / 2.0, bmpcampo.getHeight() * 3.0 / 4.0,
				bmpcampo.getHeight() / 2.0 };
		tempvectortwox = new double[] { bmpcampo.getWidth() * 3.0 / 4.0,
				bmpcampo.getWidth() * 3.0 / 4.0, bmpcampo.getWidth() / 2.0,
				bmpcampo.getWidth() / 2.0, bmpcampo.getWidth() / 2.0,
				bmpcampo.getWidth() * 1.0 / 4.0 };
		tempvectortwoy = new double[] { bmpcampo.getHeight() / 4.0,
				bmpcampo.getHeight() * 3.0 / 4.0, bmpcampo.getHeight() / 4.0,
				bmpcampo.getHeight() / 2.0, bmpcampo.getHeight() * 3.0 / 4.0,
				bmpcampo.getHeight() / 2.0 };
	}

	/**
	 * True only when the player is at or beyond three quarters of the field width (960 on a 1280
	 * field) and no teammate has a strictly larger x; tied players both qualify.
	 */
	boolean isMaximumXTeamOne(int position) {
		if (teamonex[position] < (0.75 * bmpcampo.getWidth())) {
			return false;
		}
		for (int i = 0; i < 6; i++) {
			if (i != position && teamonex[i] > teamonex[position]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Mirror test for team two: at or left of a quarter of the width (320 on a 1280 field) and no
	 * teammate strictly further left.
	 */
	boolean isMinimumXTeamTwo(int position) {
		if (teamtwox[position] > (0.25 * bmpcampo.getWidth())) {
			return false;
		}
		for (int i = 0; i < 6; i++) {
			if (i != position && teamtwox[i] < teamtwox[position]) {
				return false;
			}
		}
		return true;
	}

	
}
