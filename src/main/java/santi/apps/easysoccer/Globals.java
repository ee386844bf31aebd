package santi.apps.easysoccer;

//In Globals we are defining things like number of players,
//frames per second (FPS) (animation speed), interval to redraw timer (reDrawings)

public class Globals {
	// Refresh frequencies
	private int fpsSTATIC = 1, fpsTACTIC = 5, fpsLOGIC = 5, fpsCHASE = 5;
	
	// Number of players
	private boolean onePlayer;
	private boolean twoPlayers;

	// Animation speed and re-drawing each reDrawings ticks
	private long reDrawings = 150 * 120;
	/**
	 * Read once by the GameLoopThread constructor, so a later setFPS does not change an existing
	 * thread's pace.
	 */
	private long FPS = 60;
	
	public int getfpsSTATIC() { return fpsSTATIC; }
	public int getfpsTACTIC() { return fpsTACTIC; }
	public int getfpsLOGIC() { return fpsLOGIC; }
	public int getfpsCHASE() { return fpsCHASE; }
	
	public void setonePlayer(boolean g) { onePlayer = g; }
	public boolean getonePlayer() { return onePlayer; }
	
	public void settwoPlayers(boolean g) { twoPlayers = g; }
	public boolean gettwoPlayers() { return twoPlayers; }
	
	public void setreDrawings(long r) { reDrawings = r; }
	public long getreDrawings() { return reDrawings; }
	
	public void setFPS(long r) { FPS = r; }
	public long getFPS() { return FPS; }

	private Globals() { }
	private static Globals instance;
	/**
	 * Lazily creates the one shared instance; synchronized so concurrent callers get the same
	 * object.
	 */
	public static synchronized Globals getInstance() {
		if (null == instance) { instance = new Globals();  }
		return instance;
    }
}
