/*
 * Globals is first set to the opposite of the options screen's starting choice. Building the
 * screen must then write one-player mode into Globals, and each radio click must flip both flags
 * together.
 */
package santi.apps.easysoccer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

	@Test
	public void layoutSelectionAndEachChangeLandInGlobals() {
		Globals g = Globals.getInstance();
		g.setonePlayer(false);
		g.settwoPlayers(true);
		Activity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		assertTrue(g.getonePlayer());
		assertFalse(g.gettwoPlayers());

		options.findViewById(R.id.radio1).performClick();
		assertFalse(g.getonePlayer());
		assertTrue(g.gettwoPlayers());

		options.findViewById(R.id.radio0).performClick();
		assertTrue(g.getonePlayer());
		assertFalse(g.gettwoPlayers());
	}
}
