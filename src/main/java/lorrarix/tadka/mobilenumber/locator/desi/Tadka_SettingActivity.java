/*
 * Settings screen that shows two switches and a position spinner restored from the default shared
 * preferences. inChecked and outChecked default to true, and pos is stored as a string index with
 * default "0". onCreate loads ads, reads these values, sets the widgets, then attaches listener
 * objects that receive this activity so they can reach its fields, including prefs and
 * prefsEditor.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

@SuppressLint("NewApi")
public class Tadka_SettingActivity extends ActionBarActivity {
	
		OperatorLookup helper;
		List items;
		String selected;
		int pos;
		Context context;
		boolean isAdShown=false;
		Switch incomingSwitch;
		Switch outgoingSwitch;
		SharedPreferences.Editor prefsEditor;
		SharedPreferences prefs;
		Boolean optionOne;
		Boolean optionTwo;
		Boolean enabled;
		Boolean flagValue;
		Spinner posSpinner;
		private boolean unusedFlag;
		private boolean incomingChecked;
		private boolean outgoingChecked;
		private ToggleButton toggle;
		private Button button;
		private TextView infoText;
		int posIndex;
		private Button saveButton;
		IncomingCallReceiver incomingReceiver;
		OutgoingCallReceiver outgoingReceiver;
		
		/**
		 * Built at field initialisation with this activity; onBackPressed forwards back presses to
		 * it.
		 */
		private StartAppAd startAppAd = new StartAppAd(this);
		
				/**
				 * Labels for the position spinner; the saved pos value indexes this array, 0 TOP
				 * to 2 BOTTOM.
				 */
				String[] positions={"TOP","CENTER","BOTTOM"};
					
				@Override
				protected void onCreate(Bundle savedInstanceState) {
					
					super.onCreate(savedInstanceState);
					setContentView(R.layout.foto_setting_main);
					
					StartAppSDK.init(this, getString(R.string.ApplicationID), true);
						startAppAd.loadAd();
					
					// One try covers all of setup. A non-numeric pos string or a missing view
					// throws, and the remaining steps, including attaching the listeners, are
					// skipped.
					try{
						
						loadAdBanner();
						prefs=PreferenceManager.getDefaultSharedPreferences(this);	
						prefsEditor=prefs.edit();
			        	incomingSwitch=(Switch)findViewById(R.id.incoming);
			        	outgoingSwitch=(Switch)findViewById(R.id.outgoing);
			        	incomingChecked=prefs.getBoolean("inChecked", true);
			        	outgoingChecked=prefs.getBoolean("outChecked",true);
			        	posSpinner=(Spinner)findViewById(R.id.infoPos);
			        	// pos is kept as a string, so it is parsed here; for example "1" selects
			        	// CENTER.
			        	String pos1=prefs.getString("pos", "0");		        	
			        	posIndex=Integer.parseInt(pos1);
						incomingSwitch.setChecked(incomingChecked);
						outgoingSwitch.setChecked(outgoingChecked);
						SpinnerAdapterFactory sf=new SpinnerAdapterFactory();
				        // The adapter must be set before setSelection, since the saved index is
				        // applied to its items.
				        posSpinner.setAdapter(sf.createAdapter(positions, getApplicationContext()));
				        posSpinner.setOnItemSelectedListener(new InfoPosSelectListener(Tadka_SettingActivity.this));
				        posSpinner.setSelection(posIndex);
						
					
					// Click listeners are attached only after setChecked, and setChecked does not
					// fire click listeners, so restoring the saved states does not go through
					// them.
					incomingSwitch.setOnClickListener(new IncomingToggleListener(Tadka_SettingActivity.this));
					outgoingSwitch.setOnClickListener(new OutgoingToggleListener(Tadka_SettingActivity.this));
						
	}catch(Exception ex){}	
	}
				/**
				 * Requests a banner for the google_ad_banner view; a missing view throws into the
				 * try in onCreate.
				 */
				private void loadAdBanner(){
					AdView mAdView = (AdView)findViewById(R.id.google_ad_banner);
				     AdRequest adRequest = new AdRequest.Builder().build();
				     mAdView.loadAd(adRequest);
				}
				
				@Override
				public void onBackPressed() {
				  // Runs the normal back handling first, then lets the StartApp ad react.
				  super.onBackPressed();
		    	  startAppAd.onBackPressed();
				  
				}
}
