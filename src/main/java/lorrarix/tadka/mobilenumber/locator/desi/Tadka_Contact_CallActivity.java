/*
 * Shows the details of the contact picked on the contacts screen, reading its map from the static
 * Tadka_All_ContactsActivity.contactList at selectedPosition. The rows used only for call-log
 * entries are hidden, and the SMS and call buttons are wired to listeners that receive this
 * activity. Each time the screen resumes, an OperatorLookup is created, and the splash screen is
 * opened if the local database file is missing.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Tadka_Contact_CallActivity extends ActionBarActivity {

    /**
     * Keys into each contact's map in the contacts list; of these, only the icon, name, number,
     * operator and state keys are read here.
     */
    private static final String NUMBER_KEY = "no";
    private static final String NAME_KEY = "name";
    private static final String ICON_KEY = "icon";
    private static final String PATH_KEY = "path";
    private static final String DATE_KEY = "date";
    private static final String DURATION_KEY = "duration";
    private static final String OPERATOR_KEY = "operator";
    private static final String PHONE_KEY = "phno";
    private static final String STATE_KEY = "state";
    private static final String CALL_TYPE_KEY = "calltype";
    TextView nameText, numberText, operatorText, stateText, callTypeText, dateText;
    ProgressDialog progressDialog;
    OperatorLookup helper;
    Button smsButton, callButton;
    double rateX, rateY;
    ImageView iconView, callTypeIcon;
    int pageNumber ;
    private void loadBannerAd()
    {
        AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
        // Request for Ads
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tadka_call_main);

        nameText = (TextView) findViewById(R.id.tv1);
        numberText = (TextView) findViewById(R.id.tv2);
        operatorText = (TextView) findViewById(R.id.tv3);
        stateText = (TextView) findViewById(R.id.tv4);
        callTypeText = (TextView) findViewById(R.id.tv5);
        dateText = (TextView) findViewById(R.id.tv6);
        smsButton = (Button) findViewById(R.id.msg);
        callButton = (Button) findViewById(R.id.call);
        iconView = (ImageView) findViewById(R.id.icon);
        callTypeIcon = (ImageView) findViewById(R.id.calltype);

        loadBannerAd();
		try{
			// The cast assumes the "icon" entry holds an Integer drawable id. If any lookup or
			// cast throws, the outer catch skips the rest of this block, but the button listeners
			// below are still attached.
			int icon=(Integer) Tadka_All_ContactsActivity.contactList.get(Tadka_All_ContactsActivity.selectedPosition).get(Tadka_Contact_CallActivity.ICON_KEY);
			// The call-type icon, date and call-type rows are hidden for a plain contact.
			callTypeIcon.setVisibility(View.GONE);

			iconView.setImageDrawable(getResources().getDrawable(icon));

			nameText.setText(Tadka_All_ContactsActivity.contactList.get(Tadka_All_ContactsActivity.selectedPosition).get(Tadka_Contact_CallActivity.NAME_KEY).toString());
			numberText.setText(Tadka_All_ContactsActivity.contactList.get(Tadka_All_ContactsActivity.selectedPosition).get(Tadka_Contact_CallActivity.NUMBER_KEY).toString());
			dateText.setVisibility(View.GONE);
			callTypeText.setVisibility(View.GONE);  
			operatorText.setText(Tadka_All_ContactsActivity.contactList.get(Tadka_All_ContactsActivity.selectedPosition).get(Tadka_Contact_CallActivity.OPERATOR_KEY).toString());
			stateText.setText(Tadka_All_ContactsActivity.contactList.get(Tadka_All_ContactsActivity.selectedPosition).get(Tadka_Contact_CallActivity.STATE_KEY).toString());

			try{
				// The action bar is styled only when the version value read at splash time is
				// above 3.1. Its own catch keeps the contact fields that were already filled if
				// this styling fails.
				if(Tadka_SplashActivity.androidVersion>3.1){


					getSupportActionBar().setDisplayHomeAsUpEnabled(true);

					getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
							.getColor(R.color.backroundcolor)));
				}
			}catch(Exception e){}
		}catch(Exception e){}
        
        // The counter shared with the contacts screen goes back to 0 once it reaches 4, so it
        // cycles through 0 to 4.
        if(Tadka_All_ContactsActivity.adShowCount==4)
        	Tadka_All_ContactsActivity.adShowCount=0;

        smsButton.setOnClickListener(new SmsClickListener(this));
        callButton.setOnClickListener(new CallContactClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new OperatorLookup is built on every resume. It is created before the database check,
        // so it exists even when the splash screen is launched.
        helper = new OperatorLookup(this);
        // If the "findmobilenumberlocation" file is absent from the app's database directory, the
        // splash screen is started on top of this one.
        if(!getApplicationContext().getDatabasePath("findmobilenumberlocation").exists())
        {
            startActivity(new Intent(this, Tadka_SplashActivity.class));
        }
    }
}
