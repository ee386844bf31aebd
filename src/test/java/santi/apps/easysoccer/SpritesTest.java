/*
 * Checks both animated sprites by drawing onto a 20 x 20 transparent bitmap in native graphics
 * mode, where pixels are real. Each frame of the sheet is one solid color, so one pixel shows
 * which frame was drawn and where.
 */
package santi.apps.easysoccer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpritesTest {
	private static final int[] COLORS = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
			Color.CYAN, Color.MAGENTA, Color.WHITE, Color.GRAY };

	/** A sheet of w x h frames in the given number of columns, frame i all COLORS[i]. */
	private static Bitmap sheet(int frames, int columns, int w, int h) {
		// Rows = ceil(frames / columns); cells fill left to right, then downward.
		Bitmap sheet = Bitmap.createBitmap(columns * w, (frames + columns - 1) / columns * h,
				Bitmap.Config.ARGB_8888);
		for (int i = 0; i < frames; i++)
			for (int x = 0; x < w; x++)
				for (int y = 0; y < h; y++)
					sheet.setPixel(i % columns * w + x, i / columns * h + y, COLORS[i]);
		return sheet;
	}

	private static int drawnAt(Consumer<Canvas> sprite, int x, int y) {
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		sprite.accept(new Canvas(screen));
		return screen.getPixel(x, y);
	}

	@Test
	public void elaineStepsAfterItsPeriodWrapsAndDrawsTheCurrentFrame() {
		// Eight 3 x 2 frames in one row at 10 fps give a 100 ms period; the sprite is drawn 6 x 4
		// at (5, 7), so (10, 10) is inside and (11, 11) is not.
		ElaineAnimated elaine = new ElaineAnimated(sheet(8, 8, 3, 2), 0, 0, 6, 4, 10, 8);
		elaine.setX(5);
		elaine.setY(7);
		elaine.update(50);
		assertEquals(Color.RED, drawnAt(elaine::draw, 10, 10));
		assertEquals(0, drawnAt(elaine::draw, 11, 11));
		// At 150 the timer passes 0 + 100 and steps to green; at 200 it has not passed 150 + 100.
		elaine.update(150);
		elaine.update(200);
		assertEquals(Color.GREEN, drawnAt(elaine::draw, 5, 7));
		elaine.setmfps(1000);
		// With a 1 ms period each update steps: 300 to 310 reach frames 2 to 7, and 312 wraps back
		// to red.
		for (int t = 300; t < 314; t += 2)
			elaine.update(t);
		assertEquals(Color.RED, drawnAt(elaine::draw, 10, 10));
	}

	@Test
	public void horseStepsAfterItsPeriodWrapsAndDrawsTheCurrentGridCell() {
		// Frames 3 wide and 2 high, two columns by two rows.
		HorseAnimatedSprite horse = new HorseAnimatedSprite(sheet(4, 2, 3, 2), 5, 7, 2, 3, 0, 0,
				10, 4, 2);
		// The horse must step at 150, 300, 401 and 502 but not at 200, wrapping to the first cell
		// after the fourth; (7, 8) inside and (8, 9) outside fix its drawn size.
		int[] expected = { Color.RED, Color.GREEN, Color.GREEN, Color.BLUE, Color.YELLOW, Color.RED };
		long[] times = { 50, 150, 200, 300, 401, 502 };
		for (int i = 0; i < times.length; i++) {
			horse.Update(times[i]);
			assertEquals("at " + times[i], expected[i], drawnAt(horse::draw, 5, 7));
			assertEquals("at " + times[i], expected[i], drawnAt(horse::draw, 7, 8));
		}
		assertEquals(0, drawnAt(horse::draw, 8, 9));
	}
}
