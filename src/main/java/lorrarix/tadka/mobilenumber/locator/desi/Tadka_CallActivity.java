/*
 * Shows the details of one recent-call entry by reading the row at
 * Tadka_Recent_CallActivity.selectedPosition from its static callLogList. That list and index must
 * be set before this screen starts. It fills name, number, duration, date, operator and state
 * texts plus a call-type icon and an operator icon, and gives the message and call buttons
 * listeners that receive this activity. onResume opens the splash activity when the
 * "findmobilenumberlocation" database file is missing.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Tadka_CallActivity extends ActionBarActivity{
	
	TextView nameText;
	TextView numberText;
	TextView durationText;
	TextView dateText;
	TextView operatorText;
	TextView stateText;

	ImageView operatorIcon;
	ImageView callTypeIcon;
	Button msgButton;
	Button callButton;
	double ratioFirst; 
	double ratioSecond;
	int position;
	private static final String KEY_PHNO = "phno";
	private static final String KEY_OPERATOR = "operator";
	private static final String KEY_STATE = "state";
	private static final String KEY_DATE = "date";
	private static final String KEY_DURATION = "duration";
	private static final String KEY_NO = "no";
	private static final String KEY_ICON = "icon";
	private static final String KEY_CALLTYPE= "calltype";
	private static final String KEY_PATH = "path";
	OperatorLookup lookup;
	ProgressDialog progressDialog;
	
	private void setupAds(){
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tadka_call_main);
        try{

            nameText = (TextView) findViewById(R.id.tv1);
            numberText = (TextView) findViewById(R.id.tv2);
            operatorText = (TextView) findViewById(R.id.tv3);
            stateText = (TextView) findViewById(R.id.tv4);
            dateText = (TextView) findViewById(R.id.tv5);
            durationText = (TextView) findViewById(R.id.tv6);
            msgButton = (Button) findViewById(R.id.msg);
            callButton = (Button) findViewById(R.id.call);

            operatorIcon = (ImageView)findViewById(R.id.icon);
            callTypeIcon = (ImageView)findViewById(R.id.calltype);

            try {
                // Action bar setup runs only when Tadka_SplashActivity.androidVersion exceeds 3.1,
                // and any failure in it is ignored.
                if (Tadka_SplashActivity.androidVersion > 3.1) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
                }
            } catch (Exception e) {

            }

            setupAds();
            try {
                // KEY_CALLTYPE and KEY_ICON hold drawable ids stored as Integer. The name view
                // shows the KEY_PHNO value and the number view shows KEY_NO. All of this is one
                // try, so a missing key or bad index stops at that step and leaves the remaining
                // views unfilled.
                int iconId = (Integer) Tadka_Recent_CallActivity.callLogList.get(Tadka_Recent_CallActivity.selectedPosition).get(KEY_CALLTYPE);
                int operatorIconId = (Integer) Tadka_Recent_CallActivity.callLogList.get(Tadka_Recent_CallActivity.selectedPosition).get(KEY_ICON);
                callTypeIcon.setImageDrawable(getResources().getDrawable(iconId));
                operatorIcon.setImageDrawable(getResources().getDrawable(operatorIconId));
                nameText.setText(Tadka_Recent_CallActivity.callLogList.get(Tadka_Recent_CallActivity.selectedPosition).get(KEY_PHNO).toString());
                numberText.setText(Tadka_Recent_CallActivity.callLogList.get(Tadka_Recent_CallActivity.selectedPosition).get(KEY_NO).toString());
                durationText.setText(Tadka_Recent_CallActivity.callLogList.get(Tadka_Recent_CallActivity.selectedPosition).get(KEY_DURATION).toString());
                dateText.setText(Tadka_Recent_CallActivity.callLogList.get(Tadka_Recent_CallActivity.selectedPosition).get(KEY_DATE).toString());
                operatorText.setText(Tadka_Recent_CallActivity.callLogList.get(Tadka_Recent_CallActivity.selectedPosition).get(KEY_OPERATOR).toString());
                stateText.setText(Tadka_Recent_CallActivity.callLogList.get(Tadka_Recent_CallActivity.selectedPosition).get(KEY_STATE).toString());

            }catch(Exception e){

            }

            // Shared counter with Tadka_Recent_CallActivity; this screen only wraps it back to 0
            // once it reaches 4.
            if(Tadka_Recent_CallActivity.adShowCount==4)
                Tadka_Recent_CallActivity.adShowCount = 0;

            msgButton.setOnClickListener(new MessageClickListener(this));
            callButton.setOnClickListener(new CallNumberClickListener(this));
            
        }catch(Exception e){

        }
	}

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, before the database check below.
        lookup = new OperatorLookup(this);
        if(!getApplicationContext().getDatabasePath("findmobilenumberlocation").exists()){

            // The splash is started without finishing this activity, so going back from it returns
            // here.
            Intent splash = new Intent(this, Tadka_SplashActivity.class);
            startActivity(splash);

        }
    }
}
