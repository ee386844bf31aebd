/*
 * Shows the options screen full-screen with no title and copies its two radio buttons into the
 * onePlayer and twoPlayers flags in Globals. The flags are copied once at creation, taking the
 * layout's initial checks, and again on every checked change, so Globals follows the screen while
 * it is open.
 */
package santi.apps.easysoccer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class OptionsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.options);
		Globals g = Globals.getInstance();
		RadioButton r0 = (RadioButton) findViewById(R.id.radio0);
		RadioButton r1 = (RadioButton) findViewById(R.id.radio1);
		g.setonePlayer(r0.isChecked());
		g.settwoPlayers(r1.isChecked());

		RadioGroup rgOpciones = (RadioGroup) findViewById(R.id.radioGroup1);
		rgOpciones
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					// Both flags are read from the buttons' checked states, not from the opcion id
					// passed in.
					public void onCheckedChanged(RadioGroup item, int opcion) {
						Globals g = Globals.getInstance();
						RadioButton r0 = (RadioButton) findViewById(R.id.radio0);
						RadioButton r1 = (RadioButton) findViewById(R.id.radio1);
						g.setonePlayer(r0.isChecked());
						g.settwoPlayers(r1.isChecked());
					}
				});
	}
}
