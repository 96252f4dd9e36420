/*
 * Start screen that shows activity_main and keeps no state; its two button handlers each start a
 * different screen with an explicit intent, Activity_4 for help and Activity_3 for feedback.
 */
package asp.android.chesstrain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

/**
 * Main screen that the app starts on. Its buttons open the help screen and the feedback screen,
 * and Up on either of those comes back here.
 */
public class ChessTrain extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The buttons in activity_main reach the handlers below by name, so they must stay public
		// and take one View.
		setContentView(R.layout.activity_main);
	}

	// The Help button names this in its android:onClick.
	public void openHelp(View view)
	{
		Intent intent = new Intent(this, Activity_4.class);
		startActivity(intent);
	}

	// The Feedback button names this in its android:onClick.
	public void openFeedback(View view)
	{
		Intent intent = new Intent(this, Activity_3.class);
		startActivity(intent);
	}
}
