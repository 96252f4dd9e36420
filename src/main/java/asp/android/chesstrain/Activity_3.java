/*
 * Collects free-text feedback from the user and hands it, with device build details appended, to
 * an email app picked through the system chooser. onCreate binds the body field and
 * onCreateOptionsMenu supplies the actions. onOptionsItemSelected does the work: home returns to
 * ChessTrain and closes this screen, clear empties the body, and send builds the message from the
 * body plus Build values. Sending is refused with a centred toast while the body holds fewer than
 * 10 characters.
 */
package asp.android.chesstrain;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class Activity_3 extends ActionBarActivity {

	private static final int EMAIL_DONE = 0; 
	private static final String EMAIL_TEMP_FILE = null; 
	private static int RESULT_LOAD_IMAGE = 1;
	private static final int CAMERA_PIC_REQUEST=0; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_3); 	
		// Home-as-up turns the action bar icon into a button whose clicks arrive in
		// onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); 
        getSupportActionBar().setDisplayUseLogoEnabled(true); 
        
		// emailBody is declared further down with a null initializer. Field initializers run while
		// the object is constructed, before onCreate, so this assignment is the one that stays.
		// The clear and send actions dereference it, so it must be bound here first.
		emailBody = (EditText)findViewById(R.id.emailBody);
	}

	/**
	 * These strings are built once when the activity object is constructed, each starting with a
	 * newline so they can be joined one after another.
	 */
	String osVersionText = 
			"\n OS Version: " +
			System.getProperty("os.version") + "(" + android.os.Build.VERSION.INCREMENTAL + ")";

	String osApiLevelText = 
			"\n OS API Level: " + android.os.Build.VERSION.SDK_INT;  

	String deviceText = 
			"\n Device: " + android.os.Build.DEVICE;

	String modelText = 
			"\n Model (and Product): " + android.os.Build.MODEL + " ("+ android.os.Build.PRODUCT + ")"; 
	
	
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		
		
		// The clear and send items handled below come from this inflated menu.
		getMenuInflater().inflate(R.menu.main1, menu);
		return super.onCreateOptionsMenu(menu); 
	}

	
	File pic;
	private String toEmail = "support@mail.example";
	private String subject = "FeedBack/Question about ChessTrain";
    private EditText emailSubject = null; 
    private EditText emailBody = null; 
	
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		 // Handle item selection
	        switch (item.getItemId()) {
	        
	            // Starting ChessTrain and then calling finish() removes this screen, so Back does
	            // not return to it.
	            case android.R.id.home:
	                // app icon in action bar clicked; go home
	                Intent intent = new Intent(this, ChessTrain.class);
	                startActivity(intent);
	                finish(); 
	                break;
	            case R.id.menu_clear:
	            	emailBody.setText(""); 
	            	break; 
	            case R.id.menu_send:
	            	// The message text is the user's body, eight newlines, a header line, then one
	            	// "label: value" line per Build field.
	            	String debugInformation = emailBody.getText().toString(); 
	            	
	            	debugInformation = debugInformation + "\n\n\n\n\n\n\n\n";
	            	debugInformation = debugInformation + " \n Debug-Information:"; 
	            	
	            	debugInformation = debugInformation 
	            			+ "\n OS Version: " +
	            			System.getProperty("os.version") + "(" + android.os.Build.VERSION.INCREMENTAL + ")";

	            	debugInformation = debugInformation + "\n OS API Level: " + android.os.Build.VERSION.SDK_INT;  

	            	debugInformation = debugInformation +  "\n Device: " + android.os.Build.DEVICE;

	            	debugInformation = debugInformation + "\n Model (and Product): " + android.os.Build.MODEL + " ("	+ android.os.Build.PRODUCT + ")"; 
	            	
	            	debugInformation = debugInformation + "\n Release:"+ android.os.Build.VERSION.RELEASE;
	            	
	            	debugInformation = debugInformation + "\n Hardware:"+ android.os.Build.HARDWARE;
	            	
	            	debugInformation = debugInformation + "\n CPU_ABI1:"+ android.os.Build.CPU_ABI;
	            	debugInformation = debugInformation + "\n CPU_ABI2:"+ android.os.Build.CPU_ABI2;
	            	debugInformation = debugInformation + "\n Manufacturer:"+ android.os.Build.MANUFACTURER;
	            	debugInformation = debugInformation + "\n Searial:"+ android.os.Build.SERIAL;
	            	
	            	debugInformation = debugInformation + "\n User:"+ android.os.Build.USER;
	            	debugInformation = debugInformation + "\n Host:"+ android.os.Build.HOST;
	            	
	            	debugInformation = debugInformation +  "\n Display:"+ android.os.Build.DISPLAY;
	            
	            	debugInformation = debugInformation +  "\n Time:"+ android.os.Build.TIME;
	            	debugInformation = debugInformation +  "\n Board:"+ android.os.Build.BOARD;
	            	
	            	String feedback = emailBody.getText().toString();
	                Intent email = new Intent(Intent.ACTION_SEND);
	                // EXTRA_EMAIL expects an array of addresses, so the single recipient is
	                // wrapped in a one-element array.
	                email.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});    
	                email.putExtra(Intent.EXTRA_SUBJECT, subject);
	                // Only debugInformation is sent as the text; it already begins with the same
	                // body read into feedback.
	                email.putExtra(Intent.EXTRA_TEXT, debugInformation); 
	                // Length counts every character, spaces included, so "bad help" (8) is refused
	                // while "it crashes" (10) passes. The break skips the chooser and leaves the
	                // typed text in place.
	                if(feedback.length() < 10)
	                {

	                	 Toast t =Toast.makeText(this, "Please futher describe your problem", Toast.LENGTH_LONG);
		                 t.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER, 0, 0);
		                 t.show();
		                 break;  
	                }
	                email.setType("message/rfc823");
	                // Wrapping the intent in a chooser asks the user to pick an app each time
	                // instead of using a default handler.
	                startActivity(Intent.createChooser(email, "Choose an Email client..."));
	                break;
	        }

	        // True is returned for every item, handled or not, which tells the framework the
	        // selection was consumed.
	        return true;
	    }

	

	@Override
	protected void onDestroy()
	{
		super.onDestroy(); 
	}
}
