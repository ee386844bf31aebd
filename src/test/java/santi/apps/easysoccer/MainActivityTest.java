/*
 * Checks the menu's three buttons. The shadow activity records each started intent, and
 * getNextStartedActivity takes them in order, so play must be first and options second. Only exit
 * may finish the menu.
 */
package santi.apps.easysoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void playAndOptionsStartTheirScreensAndExitCloses() {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.play_button).performClick();
		assertEquals(GameActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.options_button).performClick();
		assertEquals(OptionsActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// Starting other screens must not finish the menu itself.
		assertFalse(menu.isFinishing());

		menu.findViewById(R.id.exit_button).performClick();
		assertTrue(menu.isFinishing());
	}
}
