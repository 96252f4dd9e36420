/*
 * Robolectric tests of the feedback screen: open() builds a fresh Activity_3 and finds its
 * emailBody field, then each test types into that field, clicks a menu item through the activity
 * shadow, and checks the result: the next started intent, the latest toast, or the field's text.
 */
package asp.android.chesstrain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback screen's menu: Send with a long enough message, Send with too little, Clear. */
@RunWith(RobolectricTestRunner.class)
public class Activity_3Test {

	private Activity_3 feedback;
	private EditText emailBody;

	@Before
	public void open()
	{
		// setup() runs the activity through create, start and resume, so its menu and views exist
		// before any click.
		feedback = Robolectric.buildActivity(Activity_3.class).setup().get();
		emailBody = (EditText) feedback.findViewById(R.id.emailBody);
	}

	@Test
	public void sendWithTenCharactersOpensEmailChooser()
	{
		// This text is 10 characters long and the text in the next test is 9, so together the two
		// tests fix the shortest message that can be sent.
		emailBody.setText("Bishop bug");
		shadowOf(feedback).clickMenuItem(R.id.menu_send);

		Intent chooser = shadowOf(feedback).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Choose an Email client...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser intent wraps the real send intent, which carries the address, subject and
		// body.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("message/rfc823", email.getType());
		assertArrayEquals(new String[] {"support@mail.example"},
				email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("FeedBack/Question about ChessTrain", email.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = email.getStringExtra(Intent.EXTRA_TEXT);
		// The body is the typed text, then blank lines and a debug block. Only its start, the
		// model line and its end are checked because the OS version part differs between devices.
		assertTrue(text, text.startsWith("Bishop bug\n\n\n\n\n\n\n\n \n Debug-Information:\n OS Version: "));
		assertTrue(text, text.contains("\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")"));
		assertTrue(text, text.endsWith("\n Board:" + Build.BOARD));
	}

	@Test
	public void sendWithNineCharactersOnlyShowsToast()
	{
		emailBody.setText("Rook help");
		shadowOf(feedback).clickMenuItem(R.id.menu_send);

		assertEquals("Please futher describe your problem", ShadowToast.getTextOfLatestToast());
		// A null here shows that the too-short path only warns and starts nothing.
		assertNull(shadowOf(feedback).getNextStartedActivity());
	}

	@Test
	public void clearEmptiesMessage()
	{
		emailBody.setText("Knight moves wrong");
		shadowOf(feedback).clickMenuItem(R.id.menu_clear);

		assertEquals("", emailBody.getText().toString());
	}
}
