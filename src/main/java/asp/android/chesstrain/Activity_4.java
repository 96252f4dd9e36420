/*
 * Shows a fixed chess rules guide. An HTML string held by the activity is turned into styled text
 * by Html.fromHtml and placed in one TextView. An inner image getter resolves each embedded piece
 * picture to a drawable resource. The HTML and the getter share a contract: every img src name in
 * the text must match one of the names the getter checks, or that picture gets no drawable. The
 * action bar's home button leads back to ChessTrain and closes this screen, and no other menu item
 * triggers any action.
 */
package asp.android.chesstrain;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Has no state beyond the help string, so rotating or recreating the screen just rebuilds the same
 * text.
 */
public class Activity_4 extends ActionBarActivity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The layout must be set before findViewById below, or the lookup finds no view.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_4);
		// Home-as-up adds the back arrow whose clicks reach onOptionsItemSelected as
		// android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
        getSupportActionBar().setDisplayUseLogoEnabled(true); 
		// html_string is declared below, but as an instance field it is initialized during
		// construction, so it is already set here.
		TextView htmlTextView = (TextView)findViewById(R.id.html_text);
		// fromHtml parses the whole string now and calls the ImageGetter once for each img tag it
		// meets. The null third argument means no custom tag handler, so tags Html does not
		// recognise are skipped and only their text is kept.
		htmlTextView.setText(Html.fromHtml(html_string, new ImageGetter(), null));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The items come from the main2 menu resource. Returning super's result keeps the menu
		// shown.
		getMenuInflater().inflate(R.menu.main2, menu);
		return super.onCreateOptionsMenu(menu); 
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{  
        // Only the home button is matched; any other item falls through the switch without action.
        switch (item.getItemId()) {
 
            case android.R.id.home:
                // The ChessTrain activity is started explicitly rather than relying on a parent
                // declared elsewhere.
                Intent intent = new Intent(this, ChessTrain.class);
                startActivity(intent);
                // finish() drops this screen from the back stack so Back from ChessTrain does not
                // reopen the guide.
                finish(); 
                break;
        }		
		// True is returned for every item, including ones the switch ignores, so the selection
		// always counts as consumed.
		return true;
	}
	
	@Override
	protected void onDestroy() 
	{
		// Nothing is held that needs releasing; the override only passes through to the base
		// class.
		super.onDestroy(); 
	}

    /**
     * The text is a single body split into h1 sections (history, goal, setup, how pieces move,
     * king, check and checkmate, each remaining piece, castling, draws, Chess960), with h3
     * subsections for promotion and en passant. Bold, paragraph and line-break tags become spans
     * and breaks in the TextView. Six img tags use the names king.bmp, queen.bmp, rook.bmp,
     * bishop.bmp, knight.bmp and pawn.bmp. These are only lookup keys for ImageGetter, not files
     * read from storage, so adding a picture needs a new tag here and a matching branch there.
     */
    private final String html_string = 
    		"<body>" 
            + "<h1>History of Chess</h1>" 
            + 
              "<p>The origins of chess are not exactly clear,"
            + "though most believe it evolved from earlier " 
            + "chess-like games played in India almost two thousand years ago." 
            + "The game of chess we know today has been around for more than 500 years!" + "</p>"
            
            + "<h1>The Goal of Chess</h1>" 
            + 
              "<p>You and your opponent are each in charge of an army." 
            + " <b>Your goal</b>: to catch the other army's king (before they catch yours)!" 
            + "When you have him attacked and he can no longer escape, it's called checkmate!, and you win!" 
            + "You each start with a trusty army of 16: the King, Queen, two Rooks, two Bishops, two Knights, and eight Pawns." + "</p>"
            
            + "<h1>Starting a Game</h1>"
            +
            "<p>At the beginning of the game the chessboard is laid out so that each player has the white (or light) color square in the bottom right-hand side.<br>" + "</p>"
            + "The chess pieces are then arranged the same way each time. The second row (or rank) is filled with pawns."
            + " The rooks go in the corners, then the knights next to them, followed by the bishops, and finally the queen, who always goes on her own matching color (white queen on white, black queen on black)"
            + ", and the king on the remaining square."
            + "<p>The player with the white pieces always moves first, so it's only fair to take turns playing white and black."
            + " On each turn you get to move one of your pieces (except for one special move). Then it's your opponent's turn."
            + " And back and forth, you take turns until one of the kings is cornered... or your whole army is tired out!" + "</p>"
            + "<h1>How the Chess Pieces Move</h1>"
            + "<p>Each of the 6 different kinds of pieces has its own shape for moving. Most pieces cannot move through other pieces-- only the knight can jump over anyone who gets in his way!"
            + " Also no piece can ever move onto a square with one of their own pieces. However, they can be moved to take the place of an opponent's piece: that's how you capture the enemies!"
            + "</p>"
            + "<h1>The King</h1>"
            + "<p>The king is the most important piece, since losing him means the end of the game." 
            + " But he is also one of the weakest. So very often he needs his friends to protect him."
            + " The king can move one square in any direction - up, down, to the sides, and diagonally."
            + "</p>" + "<center><img src=\"king.bmp\"></center>"
            + "<p>The king may never move himself onto a square where he could be captured (no losing on purpose). "
            + "If your opponent ever moves their king onto a square where you can take it, don't grab the king and laugh <b>hahahaha, I win!</b> Instead," 
            + " you should explain why they can't move there. Then your opponent can put the king back where it was, and choose a different move.</p>" 
            + "<h1>Check and Checkmate</h1>"
            + "<p>When another piece threatens to capture the king, it is called 'check.' When there is no way for the king to escape check, it is called 'checkmate.' As stated before, that is how you win."
            + " There are only three ways a king can get out of check: move out of the way, block the check with another piece, or capture the piece threatening the king." 
            + " If a king cannot escape checkmate then the game is over. Customarily the king is not captured or removed from the board," 
            + " the game is simply declared over."
            + "</p>" 
            + "<h1>The Queen</h1>"
            + "<p>The queen is the most powerful piece. Like the king, she can move in any one straight direction - forward, backward, sideways, or diagonally - but unlike him, she's very speedy. In fact, she can move as far as you"
            + " like as long as she does not move through any other pieces. And, like with all pieces, if the queen captures an opponent's piece, that's the square she stops on.</p>"
            + "<center><img src=\"queen.bmp\"></center>"
            + "<h1>The Rook</h1>" + "<p>The rook moves much like the queen: as far as it wants along straight lines, but only"
            + " forward, backward, and to the sides (not diagonally).</p>" 
            + "<center><img src=\"rook.bmp\"></center>"
            + "<h1>The Bishop</h1>"
            + "<p>The bishop is the other half of the queen. It moves as far as it wants, but only diagonally."
            + " You start with one bishop on a light square and one bishop on a dark square, and you will notice,"
            + " only moving on diagonals, each one is stuck on the color it starts on. Bishops work well together"
            + " because each covers the squares the other one can't.</p>"
            + "<center><img src=\"bishop.bmp\"></center>"
            + "<h1>The Knight</h1>"
            + "<p>Knights move in a very different way from the other pieces - going two squares in one direction, and then one more move at a 90 degree angle, just like the shape of an <b>L</b>. Knights are also the"
            + " only pieces that can move over other pieces. People often say knights <b>hop</b> because of that special ability."
            + " Check out these knight hops:" + "</p>"
            + "<center><img src=\"knight.bmp\"></center>"
            + "<h1>The Pawn</h1>"
            + "<p>Half of your starting team is pawns, so it's very important to understand how to use these little guys, even though they are not very strong. Pawns are unusual"
            + " because they move in one way, but capture in a different way. When they move, they just go forward, but"
            + " when they capture they go diagonally. Pawns can only move forward one square at a time, except for their"
            + " very first move where they can move forward two squares or one. Pawns can only capture"
            + " one square diagonally in front of them. They can never move or capture backwards.</p>"
            + "<center><img src=\"pawn.bmp\"></center>"
            + "<p>Because they move and capture differently, the pawn is the only piece that can get blocked by enemy pieces:"
            + " if there is another piece directly in front of a pawn he cannot move past or capture that piece.</p>"
            + "<h3>Promotion</h3>"
            + "<p>Now pawns may be small and weak, moving slowly and having trouble fighting against the faster guys on the board. But pawns still have big dreams!"
            + " They want to be the hero who rules the chessboard and brings you victory. And pawns have one more special ability that can help make their dreams come true.</p>"
            + "<p>If a pawn reaches the other side of the board it can become any other chess piece (called promotion), except a pawn or king."
            + " [NOTE: A common misconception is that pawns may only be exchanged for a piece that has been captured. That is NOT true.] A pawn is usually promoted"
            + " to a queen, because she is the most powerful piece. Only pawns may be promoted; no other piece can do this!</p>"
            + "<h3>En Passant</h3>"
            + "<p>The last rule about pawns is called <b>en passant</b>, which is French, meaning <b>in passing.</b>"
            + " If a pawn moves out two squares on its first move, and by doing so lands to the side of an opponent's pawn (effectively running past the other pawn's ability to capture it), that other pawn has the option of capturing the first pawn"
            + " as if it only moved one space. This special move must be done on the very next move after the first pawn has moved past, otherwise the option to capture it is no longer available."
            + " Click through the example below to better understand this odd, but important rule.</p>" + "<h1>Castling</h1>"
            + "<p>One other special rule is called castling, the only time you can move two pieces in one move. This combination move allows you to do two important things all in one turn:"
            + " get your king to safety (hopefully), and get your rook out of the corner and into the game. On a player's turn he may move his king two squares over to one"
            + " side and then move the rook to the other side of his king. (See the example below.) In order to castle, however, the following conditions must be met:" + "<br>" + "</p>"
            + "<b>it must be that king's very first move</b>" + "<br>"
            + "<b>it must be that rook's very first move</b>" + "<br>"
            + "<b>there cannot be any pieces between the king and rook</b>" + "<br>"
            + "<b>the king may not be in check or move through check</b>" + "<br>"
            + "<p>Notice that when you castle one direction the king is closer to the"
            + " side of the board. That is called kingside. Castling to the other side, through where the queen sat, is called castling queenside."
            + " Regardless of which side, the king always moves exactly two squares when castling.</p>" 
            + "<h1>Draws</h1>"
            + "<p>Occasionally chess games do not end with a winner, but with a draw. There are 5 reasons why a chess game may end in a draw:" + "<br>" + "</p>"
            + "<p>The position reaches a stalemate where it is one player's turn to move, but his king is NOT in check and yet he does not have another legal move</p>" + "<br>"
            + "<p>The players may simply agree to a draw and stop playing</p>" + "<br>"
            + "<p>There are not enough pieces on the board to force a checkmate (example: a king and a bishop vs. a king). Draw by exhaustion!</p>" + "<br>"
            + "<p>A player declares a draw if the same exact position is repeated three times (though not necessarily three times in a row)</p>" + "<br>"
            + "<p>Fifty moves in a row have been played by each player, without anyone moving a pawn or capturing a piece. This means no progress is being made!</p>" + "<br>"
            + "<h1>Chess960</h1>"
            + "<p>Chess960 (also called Fischer Random) is a chess variant that follows all of the normal rules of chess,"
            + " except that the starting position of the pieces is randomly chosen at the start of each game."
            + " There are two rules for placing the pieces: the bishops must be on opposite colors, and there must be one rook"
            + " on each side of the king. The black and white pieces are in a mirrored position."
            + " There are exactly 960 possible starting scenarios that follow these rules (thus the name <b>960</b>)."
            + " The only odd rule is with castling: the rules are mostly the same (king and rook cannot have moved"
            + " and cannot castle through check or in check), with the additional rule that the squares between where"
            + " the king and castled rook will end up must be vacant from all pieces except the king and rook."
            + " And instead of moving exactly 2 steps towards your rook, you always castle so that it looks like in normal chess:"
            + " King goes to g1 when you castle <b>kingside</b> and to c1 when you castle <b>queenside.</b></p>" + "</body>";

    
    // Resolves the piece images referenced by the help text to drawables
    private class ImageGetter implements Html.ImageGetter 
    {
        /**
         * Html calls this with the raw src attribute of each img tag, and the returned drawable
         * becomes an image span at that spot in the text.
         */
        @Override
        public Drawable getDrawable(String source) {
            // Every branch either assigns id or returns, which satisfies the definite-assignment
            // check before id is used below.
            int id;

            // Matching is exact and case-sensitive through equals. For example, "King.bmp" or
            // "king.png" reaches the final else.
            if (source.equals("king.bmp")) 
            {
                id = R.drawable.king;
            } 
            else if (source.equals("queen.bmp")) 
            {
                id = R.drawable.queen;
            }
            else if (source.equals("rook.bmp")) 
            {
                id = R.drawable.rook;
            }
            else if (source.equals("bishop.bmp")) 
            {
                id = R.drawable.bishop;
            }
            else if (source.equals("knight.bmp")) 
            {
                id = R.drawable.knight;
            }
            else if (source.equals("pawn.bmp")) 
            {
                // Each recognised name maps to one drawable resource; the six branches mirror the
                // six img tags in html_string.
                id = R.drawable.pawn;
            }
            else 
            {
                // Returning null tells Html that no drawable exists for this source. Nothing is
                // thrown, and the rest of the text still renders.
                return null;
            }

            // ImageGetter is a non-static inner class, so this uses the enclosing activity's
            // resources. It works here because fromHtml runs inside onCreate while the activity is
            // alive.
            Drawable d = getResources().getDrawable(id);
            // An image span draws its drawable inside that drawable's bounds, and a drawable
            // freshly loaded from resources has empty bounds. Without this call the picture would
            // take up no space. Using the intrinsic size shows it at its resource size, so a
            // drawable reporting 64 by 64 gets bounds 0, 0, 64, 64.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    };
}
