/*
 * Builds the help screen with Robolectric and checks the rules text in html_text: it is a Spanned
 * that starts with the history heading, its first style span is bold, and it holds exactly six
 * image spans, the piece pictures in order, each sized 64 by 64.
 */
package asp.android.chesstrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help screen renders the rules as styled text with the six piece pictures. */
@RunWith(RobolectricTestRunner.class)
public class Activity_4Test {

	@Test
	public void rulesShowWithStylesAndPiecePictures()
	{
		Activity_4 help = Robolectric.buildActivity(Activity_4.class).setup().get();
		Spanned rules = (Spanned) ((TextView) help.findViewById(R.id.html_text)).getText();

		assertTrue(rules.toString().startsWith("History of Chess"));
		StyleSpan[] styles = rules.getSpans(0, rules.length(), StyleSpan.class);
		// The length check runs first, so an empty span array fails the assertion instead of
		// throwing.
		assertTrue(styles.length > 0 && styles[0].getStyle() == Typeface.BOLD);

		ImageSpan[] images = rules.getSpans(0, rules.length(), ImageSpan.class);
		// Images are matched by index, so the spans must come back in this order.
		int[] pieces = {R.drawable.king, R.drawable.queen, R.drawable.rook,
				R.drawable.bishop, R.drawable.knight, R.drawable.pawn};
		assertEquals(pieces.length, images.length);
		for (int i = 0; i < pieces.length; i++)
		{
			// Each getDrawable call returns a new Drawable, so the test compares constant states,
			// which two drawables from the same resource share.
			assertEquals(help.getResources().getDrawable(pieces[i]).getConstantState(),
					images[i].getDrawable().getConstantState());
			assertEquals(new Rect(0, 0, 64, 64), images[i].getDrawable().getBounds());
		}
	}
}
