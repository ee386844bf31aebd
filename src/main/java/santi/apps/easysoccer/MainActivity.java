/*
 * Menu screen, full screen with no title bar. All three buttons share one click handler that
 * switches on the view id: play opens the match screen, options opens the options screen, and exit
 * finishes this activity.
 */
package santi.apps.easysoccer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		findViewById(R.id.play_button).setOnClickListener(this);
		findViewById(R.id.options_button).setOnClickListener(this);
		findViewById(R.id.exit_button).setOnClickListener(this);
	}

	/**
	 * A click from any view other than the three buttons matches no case and does nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_button:
			startActivity(new Intent(this, GameActivity.class));
			break;
		case R.id.options_button:
			startActivity(new Intent(this, OptionsActivity.class));
			break;
		case R.id.exit_button:
			finish();
			break;
		}
	}
}
