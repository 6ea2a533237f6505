/*
 * Shows the device call log as a list in which each row gets an operator name, state and operator
 * icon looked up from a prefix of the phone number, and offers call, message and block actions on
 * a long-pressed row. onCreate binds the views, opens CallDatabase, loads the ads and starts a
 * CallLogLoader with this activity. loadCallLog appends one map per call to the static
 * callLogList. onContextItemSelected later reads that list at the static selectedPosition. The
 * database opened in onCreate serves the block action and is closed in onDestroy.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.InputStream;
import java.sql.Date;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class Tadka_Recent_CallActivity extends ActionBarActivity {

	LayoutInflater inflater;
	TextView infoText;
	InputStream inputStream;
	ListView callLogListView;
	/**
	 * Each map is one call row, keyed by the strings "phno", "no", "date", "duration", "calltype",
	 * "operator", "state" and "icon". Being static, the list outlives a single activity instance,
	 * and this class only appends to it.
	 */
	static ArrayList<HashMap<String, Object>> callLogList = new ArrayList<HashMap<String, Object>>();

	/**
	 * These constants hold the same strings that loadCallLog and onContextItemSelected write as
	 * literals.
	 */
	static private final String PHONE_KEY = "phno";
	static private final String DATE_KEY = "date";
	static private final String DURATION_KEY = "duration";
	static private final String CALL_TYPE_KEY = "calltype";
	static private final String PATH_KEY = "path";
	static private final String NUMBER_KEY = "no";
	static private final String STATE_KEY = "state";
	static private final String OPERATOR_KEY = "operator";
	static private final String ICON_KEY = "icon";
	/**
	 * Index into callLogList that onContextItemSelected uses to find the row the context menu was
	 * opened for.
	 */
	static int selectedPosition;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	Intent intent;
	String contactName;
	CallDatabase blockListHelper;
	String contactNumber,phoneNumber,lastDate,lastCallType,lastNumber,lastName,numberPrefix;
	ProgressDialog progressDialog;
	AssetManager assetManager;
	SharedPreferences preferences;
	SharedPreferences.Editor prefsEditor;
	InterstitialAd interstitialAd;
    /**
     * Once set by any failed row it stays true for the life of the instance.
     */
    Boolean rowLoadFailed = false;
    public Context appContext;
  
    int selectedCount;
    Boolean numberNotFound=false;
   Boolean validNumber=true;
   
    int matchCount=0;
    List operatorList;
   static int adShowCount=2;
   OperatorLookup operatorLookup;
   
   /**
    * Splits milliseconds into hours, minutes and seconds, with hours taken modulo 24, so a call of
    * a day or more wraps around. Fields are not zero-padded: 3725000 ms gives sec 5, min 2, hr 1
    * and returns "1:2:5", while 65000 ms gives "00:1:5".
    */
   private String formatDuration(long ms) {
       int sec = (int) (ms / 1000) % 60;
       int min = (int) ((ms / (1000 * 60)) % 60);
       int hr = (int) ((ms / (1000 * 60 * 60)) % 24);

       if (hr >= 1) {

           return "" + hr + ":" + min + ":" + sec;

       } else if (min >= 1) {

           return "00:" + min + ":" + sec;

       } else if (sec >= 1) {

           return "00:00:" + sec;

       } else {

           return "00:00:00";
       }
   }

	// Reads the call log and adds one entry per call, with operator and state looked up from the number prefix.
	final void loadCallLog() {

		// The order must match the switch below: index 0 is incoming, 1 is missed and 2 is
		// outgoing.
		Integer[] callTypeIcons = { Integer.valueOf(R.drawable.in), Integer.valueOf(R.drawable.miscall), Integer.valueOf(R.drawable.out) };
		// Indexed by OperatorInfo.getIconIndex(), and index 0 is the icon for numbers with no
		// match. An out-of-range index throws inside the lookup try, so that row keeps no
		// operator, state or icon keys.
		Integer[] operatorIcons = { R.drawable.invalid, R.drawable.aircel,	R.drawable.airtel, R.drawable.bsnlcdma,	R.drawable.bsnlgsm, 
				R.drawable.datacom, R.drawable.mtnldolphin, R.drawable.etisalatindia, R.drawable.idea, 
				R.drawable.loopmobile, R.drawable.mtsindia, R.drawable.pingcdma,R.drawable.reliancemobilecdma, 
				R.drawable.reliancemobilegsm, R.drawable.spicecommunications,R.drawable.stel, 
				R.drawable.ttewntyfour, R.drawable.tatadocomo, R.drawable.tataindicom,R.drawable.uninor, 
				R.drawable.virginmobilecdma, R.drawable.virginmobilegsm, R.drawable.vodafone,R.drawable.videoconmobile,R.drawable.reliancejio   };

		String CONTENT_URL = "content://call_log/calls";
		Uri CONTENT_URI = Uri.parse(CONTENT_URL);
		Cursor callCursor = null;
		try {
			// Queries all columns with the newest calls first. If the query yields null,
			// getColumnIndex throws and the outer catch leaves callLogList unchanged.
			callCursor = getApplicationContext().getContentResolver().query(CONTENT_URI, null, null, null, "date DESC");
			int cachedNameFieldId = callCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
			int numberFieldId = callCursor.getColumnIndex(CallLog.Calls.NUMBER);
			int callTypeFieldId = callCursor.getColumnIndex(CallLog.Calls.TYPE);
 	 
			while (callCursor.moveToNext()) {
				try {
				// These are fields shared by every iteration, so they are reset for each row
				// before the prefix checks.
				validNumber = true;
				numberNotFound=false;
				matchCount=0;
				String name = callCursor.getString(cachedNameFieldId);
				phoneNumber = callCursor.getString(numberFieldId);
				String callType = callCursor.getString(callTypeFieldId);
				long callDateMillis = callCursor.getLong(callCursor.getColumnIndex(CallLog.Calls.DATE));

				String date = DateFormat.getDateTimeInstance().format(new Date(callDateMillis));
				// The DURATION column is in seconds, so it is scaled to milliseconds for
				// formatDuration.
				String callDuration = formatDuration(callCursor.getLong(callCursor.getColumnIndex(CallLog.Calls.DURATION))*1000);
					
				HashMap<String, Object> callLogHashMap = new HashMap<String, Object>();

				// Numbers of four characters or fewer, and empty ones, are treated as invalid and
				// get the "Number not found." entry.
				if (phoneNumber.length() > 0) {
					if (phoneNumber.length() > 4) {

						try {
							// Checks run in order, and contains matches anywhere in the string.
							// For "+919876543210" the prefix is substring(3,7) = "9876". For
							// "09876543210" no earlier test matches, so the leading-zero branch
							// gives "9876".
							if (phoneNumber.contains("+91")) {
								numberPrefix = phoneNumber.substring(3, 7);
							} else if (phoneNumber.contains("+1")) {
								numberPrefix = phoneNumber.substring(2, 5);
							} else if (phoneNumber.contains("+001")) {
								numberPrefix = phoneNumber.substring(4, 7);
							} else if (phoneNumber.substring(0, 2).contains("91") && phoneNumber.length() > 10) {
								numberPrefix = phoneNumber.substring(2, 6);
							} else if (phoneNumber.substring(0, 1).contains("1")) {
								numberPrefix = phoneNumber.substring(1, 4);
							} else if (phoneNumber.substring(0, 3).contains("001")) {
								numberPrefix = phoneNumber.substring(3, 6);
							} else if (phoneNumber.substring(0, 1).contains("0")) {
								numberPrefix = phoneNumber.substring(1, 5);
							} else if (phoneNumber.substring(0, 1).contains("+")) {
								numberPrefix = phoneNumber.substring(1, 5);
							} else {
								numberPrefix = phoneNumber.substring(0, 4);
							}
						} catch (Exception e) {
							// A substring past the end marks the number invalid. For example,
							// "+9112" has length 5, so substring(3,7) throws.
							validNumber = false;
						}
					} else {
						validNumber = false;
					}
				} else {
					validNumber = false;
				}

				if (validNumber) {
					try {
						// A new OperatorLookup is built for every row from appContext, which
						// onCreate sets before the loader starts. When several operators match,
						// each pass of the loop overwrites the same keys, so the last match wins.
						// Any exception here leaves the row without operator keys, but the row is
						// still added.
						operatorList = new OperatorLookup(appContext).findOperators(numberPrefix);

						if(operatorList.size()>0){
							for (Iterator operatorIterator = operatorList.iterator(); operatorIterator.hasNext();) {
								OperatorInfo operatorInfo = (OperatorInfo) operatorIterator.next();

								// This string is only written to the debug log.
								String operatorRow = "OperatorName: " + operatorInfo.getOperatorName() + " ,State Name: " + operatorInfo.getStateName()+" ,Icon Val: " + operatorInfo.getIconIndex();
								callLogHashMap.put("operator", operatorInfo.getOperatorName());
								callLogHashMap.put("state", operatorInfo.getStateName());
								callLogHashMap.put("icon", operatorIcons[operatorInfo.getIconIndex()]);
								Log.d("Name: ", operatorRow);
							}
						}else{
							callLogHashMap.put("operator", "Number not found.");
							callLogHashMap.put("state", "");
							callLogHashMap.put("icon", operatorIcons[0]);
						}
					} catch (Exception e) {

					}
				} else {
					callLogHashMap.put("operator", "Number not found.");
					callLogHashMap.put("state", "");
					callLogHashMap.put("icon", operatorIcons[0]);
				}

				// "phno" holds the label shown for the row, which is the cached contact name or
				// the raw number. onContextItemSelected compares it with "no" to spot rows with no
				// name.
				if (name != null) {
					callLogHashMap.put("phno", name);
				} else {
					callLogHashMap.put("phno", phoneNumber);
				}

				callLogHashMap.put("no", phoneNumber);

				callLogHashMap.put("date", date);

				callLogHashMap.put("duration", callDuration);

				// A non-numeric type throws and drops the row through the catch below. Types other
				// than incoming, missed and outgoing leave "calltype" unset.
				switch (Integer.parseInt(callType)) {
				case CallLog.Calls.INCOMING_TYPE:
					callLogHashMap.put("calltype", callTypeIcons[0]);
					break;

				case CallLog.Calls.MISSED_TYPE:
					callLogHashMap.put("calltype", callTypeIcons[1]);
					break;

				case CallLog.Calls.OUTGOING_TYPE:
					callLogHashMap.put("calltype", callTypeIcons[2]);
					break;

				default:
					break;
				}

				// Rows are appended in cursor order, newest first. A second run adds to the
				// entries already in the static list.
				callLogList.add(callLogHashMap);
				} catch (Exception e) {
					// A failure anywhere in a row drops that row and sets rowLoadFailed, which
					// onOptionsItemSelected returns for the share item.
					rowLoadFailed=true;
				}

			}
			callCursor.close();
		} catch (Exception e) {

		}
	}

@Override
public void onBackPressed() {
	super.onBackPressed();
    // The ad library's back handling runs after the activity's own back handling.
    startAppAd.onBackPressed();
}

@Override
protected void onDestroy() {
	super.onDestroy();
	// Closes the CallDatabase opened in onCreate.
	blockListHelper.close();
}

@Override
public boolean onContextItemSelected(MenuItem item) {
    
    // Every row in the list has both "phno" and "no" set, so these lookups depend only on
    // selectedPosition being in range.
    contactName = callLogList.get(selectedPosition).get("phno").toString();
    contactNumber = callLogList.get(selectedPosition).get("no").toString();
    // Items are told apart by title, because onCreateContextMenu gives all three items the same
    // group, id and order.
    if (item.getTitle() == "Call") {
        
        try {
                   // ACTION_CALL dials without further confirmation. A failure to start it, such
                   // as a missing call permission, is swallowed by the catch.
                   Intent i=new Intent(Intent.ACTION_CALL);
                   i.setData(Uri.parse("tel:"+contactNumber));
                   startActivity(i);                

        } catch (Exception e) {
        }
    }else if(item.getTitle() == "Message") {
        
        try {
            
            // Opens the messaging app with this number as the address and an empty message body.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("sms_body", ""); 
            intent.putExtra("address", contactNumber);
            intent.setType("vnd.android-dir/mms-sms");
            startActivity(intent); 
            
            
        } catch (Exception e) {
        }    
    }
    else if(item.getTitle() == "Add to Block list" ) {
        
        try {
            // Equal label and number mean the call log had no cached name, so the blocked entry is
            // stored under "Unknown".
            if(contactName.equals(contactNumber)){
                contactName="Unknown";
            }
                blockListHelper.insertBlockedContact(contactName,contactNumber);            
                Toast.makeText(getApplicationContext(), "Contact added to Blocklist.", Toast.LENGTH_SHORT).show();
            
            
        } catch (Exception e) {
        }
        
    }
    else {
        // Returning false lets other handlers process items this method does not recognise.
        return false;
    }
    return true;
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.tadka_allcall_logs);
	
	// The ad SDK is initialised before startAppAd loads its first ad.
	StartAppSDK.init(this, getString(R.string.ApplicationID),true);
	startAppAd.loadAd();
	
	
	appContext = this.getApplicationContext();
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    prefsEditor = preferences.edit();
	infoText = (TextView) findViewById(R.id.info);
	callLogListView = (ListView) findViewById(R.id.calllog_listview);
    // The database is opened here, before the list exists, so the block action and onDestroy can
    // rely on it.
    blockListHelper = new CallDatabase(this);
    blockListHelper.open();
	


	try{
	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
	}catch(Exception e){
		
	}
    
    setupAds();
    try{
            // Registering the list makes a long press build its menu through onCreateContextMenu.
            this.registerForContextMenu(callLogListView);
            try{
                // The loader receives this activity and fills the list off the creating call.
                new CallLogLoader(this).execute(new String[0]);

            }catch(Exception e){
                

            }
	
	// Both handlers receive this activity so they can reach its fields.
	callLogListView.setOnItemLongClickListener(new LogLongClickHandler(this));
	callLogListView.setOnItemClickListener(new LogItemClickHandler(this));
	
	}catch(Exception e){

	}	
}

/**
 * The banner and the interstitial are both requested up front. RecentCallAdListener receives this
 * activity to react to interstitial events.
 */
private void setupAds() {
    AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
    mAdView.loadAd(new AdRequest.Builder().build());
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.google_full_id));
    interstitialAd.setAdListener(new RecentCallAdListener(this));
    interstitialAd.loadAd(new AdRequest.Builder().build());
}

@Override
public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
{
    super.onCreateContextMenu(menu, v, menuInfo);
    menu.setHeaderTitle("Context Menu");
    // All three items share group 0, the list view's id and order 0, which is why
    // onContextItemSelected matches on titles.
    menu.add(0, v.getId(), 0, "Call");
    menu.add(0, v.getId(), 0, "Message");
    menu.add(0, v.getId(), 0, "Add to Block list");
}

public boolean onCreateOptionsMenu(final Menu menu) {
	try{
		getMenuInflater().inflate(R.menu.share, menu);	
	}catch(Exception ignored){
	}
  // Returning true shows the inflated menu even if inflation failed and it is empty.
  return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    

	 // The share item returns rowLoadFailed rather than a fixed true.
	 boolean handled=rowLoadFailed;
         switch (item.getItemId()) {
                 case R.id.menu_like:

             	 // Builds a store link from this app's package name as the text to share.
             	 final String app_url_short = "http://play.google.com/store/apps/details?id="
             	                     +getApplicationContext().getPackageName();
             	                 final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
             	                 shareIntent.setType("text/plain");
             	                 shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
             	                 shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, app_url_short);
             	                 startActivity(Intent.createChooser(shareIntent, "Application Share"));	
                 break;
                 default:
                 // Other items, such as the home-up button enabled in onCreate, go to the default
                 // handling.
                 handled=super.onOptionsItemSelected(item); 
         }
         return handled;
}

}
