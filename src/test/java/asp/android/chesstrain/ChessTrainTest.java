/*
 * Robolectric tests of navigation: the launch intent must resolve to ChessTrain, its two buttons
 * must start the help and feedback screens, and Up on either screen must start ChessTrain and
 * finish that screen.
 */
package asp.android.chesstrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the launcher opens ChessTrain, its buttons open the two screens, and Up on
 * either screen goes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessTrainTest {

	@Test
	public void launcherStartsChessTrainWhichOpensHelpAndFeedback()
	{
		// This reads the launcher entry from the merged manifest, so it checks the manifest as
		// well as the class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("asp.android.chesstrain");
		assertEquals(ChessTrain.class.getName(), launch.getComponent().getClassName());
		// ChessTrain is built with the launch intent so that it starts the way the launcher would
		// start it.
		ChessTrain main = Robolectric.buildActivity(ChessTrain.class, launch).setup().get();

		// performClick runs the android:onClick handler named in the layout.
		main.findViewById(R.id.help).performClick();
		assertStarted(main, Activity_4.class);
		main.findViewById(R.id.feedback).performClick();
		assertStarted(main, Activity_3.class);
	}

	@Test
	public void upOnEitherScreenStartsChessTrainAndFinishes()
	{
		Activity[] screens = {
				Robolectric.buildActivity(Activity_3.class).setup().get(),
				Robolectric.buildActivity(Activity_4.class).setup().get() };
		for (Activity screen : screens)
		{
			// android.R.id.home is the item id that the action bar's Up button sends.
			shadowOf(screen).clickMenuItem(android.R.id.home);
			assertStarted(screen, ChessTrain.class);
			assertTrue(screen.isFinishing());
		}
	}

	private static void assertStarted(Activity from, Class<?> screen)
	{
		// getNextStartedActivity takes the intent off the queue, so consecutive calls check the
		// starts in the order they happened. If nothing was started it returns null, and the next
		// line fails with an exception.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
	}
}
