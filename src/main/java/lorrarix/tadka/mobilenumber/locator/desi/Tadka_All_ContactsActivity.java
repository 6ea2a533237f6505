/*
 * Lists every device contact that has a phone number, tags each one with a mobile operator and
 * state looked up from a short number prefix, and lets the user call, message or block a contact
 * from a context menu. onCreate opens the block-list database, starts AsynchContactLoadTask, and
 * attaches the list listeners, a banner, an interstitial and a StartApp ad. loadContacts appends
 * one HashMap per contact to the static contactList, keyed "name", "no", "operator", "state" and
 * "icon". onContextItemSelected reads the row at the static selectedPosition, so that index must
 * point into contactList before a menu item is chosen. blockListDb is opened in onCreate and
 * closed in onDestroy.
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
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class Tadka_All_ContactsActivity extends ActionBarActivity {
	private static final String KEY_NAME = "name";
    private static final String KEY_PHNO = "phno";
    private static final String KEY_NO = "no";
    private static final String KEY_STATE = "state";
    private static final String KEY_OPERATOR = "operator";
	private static final String KEY_ICON = "icon";
    private static final String KEY_DATE = "date";
    private static final String KEY_DURATION = "duration";
    public   Context appContext;
    List operatorList;
    Cursor phoneCursor;
    AssetManager assets;
    OperatorLookup operatorLookup;
    /**
     * Static index into contactList that onContextItemSelected reads. Nothing in this class
     * assigns it, so it must be updated before the context menu item is picked.
     */
    static int selectedPosition;
    String selectedNumber;
    String selectedName;
    CallDatabase blockListDb;

    ProgressDialog progressDialog;
	private StartAppAd startAppAd = new StartAppAd(this);
	boolean loaded;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	Cursor contactCursor;
	InputStream inputStream;

	Intent intent;
	LayoutInflater inflater;
	InterstitialAd fullScreenAd;
	/**
	 * Static, so the list outlives this activity. loadContacts only appends, and
	 * AsynchContactLoadTask empties the list before each load, so a later load shows each row once.
	 */
	static ArrayList<HashMap<String, Object>> contactList = new ArrayList<>();
	static int adShowCount = 2;


	/**
	 * Returned by onOptionsItemSelected for the share item. It stays false here, so that branch
	 * reports the item as not consumed.
	 */
	Boolean shareHandled = false;
	Boolean adsShown = false;
	ListView contactListView;
	TextView infoText;

	String statusText;
    String displayName;
    String operatorName;
    String stateName;
    String phoneNumber;
    String numberPrefix;
    String label;

    int position;
    /**
     * Reset to true for each contact in loadContacts. It is cleared when the number has five
     * digits or fewer or when prefix extraction throws.
     */
    Boolean hasValidNumber = true;
    int retryCount = 0;

	/**
	 * Requests a banner for the layout's ad view and builds an interstitial whose listener gets
	 * this activity. Both load calls return at once, and the interstitial is not shown here.
	 */
	private void setupAds() {
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());

        fullScreenAd = new InterstitialAd(this);
		fullScreenAd.setAdUnitId(getString(R.string.google_full_id));
		fullScreenAd.setAdListener(new ContactsAdListener(this));
		fullScreenAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed()	{
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (blockListDb != null) {
			blockListDb.close();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tadka_allcall_logs);
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();
        try {
            appContext = getApplicationContext();
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefsEditor = prefs.edit();

            infoText = (TextView) findViewById(R.id.info);
            contactListView = (ListView) findViewById(R.id.calllog_listview);

            blockListDb = new CallDatabase(this);
            blockListDb.open();

            // Lets a long press on a row open the menu built by onCreateContextMenu.
            registerForContextMenu(contactListView);
            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
            } catch (Exception e) {

            }
            // Contacts load in the task rather than here; a failure to start it is swallowed, so
            // ads and listeners are still set up.
            try {
                AsynchContactLoadTask asyncTask = new AsynchContactLoadTask(this);
                asyncTask.execute();
            } catch (Exception e) {
                String err = e.toString();
            }


            setupAds();
            contactListView.setOnItemLongClickListener(new ContactLongClickListener(this));
            contactListView.setOnItemClickListener(new ContactItemClickListener(this));

        }catch(Exception e){

        }
	}

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle("Context Menu");
        menu.add(0, v.getId(), 0, "Call");
        menu.add(0, v.getId(), 0, "Message");
        menu.add(0, v.getId(), 0, "Add to Block list");

    }

    /**
     * Queries every contact. For each one flagged with a phone number, it reads the first phone
     * row, keeps only its digits, derives a prefix, looks up the operator and appends a row to
     * contactList. It runs one phone query and one OperatorLookup per contact. It writes the
     * shared fields phoneNumber, displayName, numberPrefix and operatorList, so two calls must not
     * overlap. An exception outside the inner try blocks stops the loop, and rows already appended
     * stay in the list.
     */
    final void loadContacts(){
        try {

            // Indexed by OperatorInfo.getIconIndex(), and index 0 is the icon for numbers with no
            // operator match, so the order of entries matters.
            Integer[] operatorIcons = {R.drawable.invalid, R.drawable.aircel, R.drawable.airtel, R.drawable.bsnlcdma, R.drawable.bsnlgsm,

                    R.drawable.datacom, R.drawable.mtnldolphin,
                    R.drawable.etisalatindia, R.drawable.idea,
                    R.drawable.loopmobile, R.drawable.mtsindia, R.drawable.pingcdma,
                    R.drawable.reliancemobilecdma, R.drawable.reliancemobilegsm,
                    R.drawable.spicecommunications, R.drawable.stel, R.drawable.ttewntyfour,
                    R.drawable.tatadocomo, R.drawable.tataindicom, R.drawable.uninor, R.drawable.virginmobilecdma,
                    R.drawable.virginmobilegsm, R.drawable.vodafone, R.drawable.videoconmobile, R.drawable.reliancejio

            };
            contactCursor = getApplicationContext().getContentResolver()
                    .query(ContactsContract.Contacts.CONTENT_URI,
                            null, null, null, null);
            while (contactCursor.moveToNext()) {

                String contactId = contactCursor.getString(contactCursor.getColumnIndexOrThrow(BaseColumns._ID));

                // The flag is read as a string and compared with "1". Contacts without a number
                // produce no row at all.
                if(contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {

                    // The selection is built by concatenating the contact's _ID, and no sort order
                    // is given, so the "first" phone is whichever row the provider returns first.
                    phoneCursor = getApplicationContext().getContentResolver()
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                    null, null);


                    // If the cursor has no rows, the read below throws and is caught. phoneNumber
                    // is then empty, and the row is marked not found.
                    phoneCursor.moveToFirst();
                    try {
                        phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // "+91 98765-43210" becomes "919876543210", which reaches the leading-"91"
                        // branch below.
                        phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
                    } catch (Exception e) {
                        phoneNumber = "";
                    }
                    phoneCursor.close();
                    try {
                        displayName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    } catch (Exception e) {

                    }

                    // Reset here because the field keeps its value from the previous contact.
                    hasValidNumber = true;
                    // A fresh map for each contact. Every path below puts operator, state and
                    // icon, except when the lookup throws; that row may then lack some of those
                    // keys.
                    HashMap<String, Object> contact = new HashMap<String, Object>();

                    // Strip the country or trunk prefix to get the operator lookup prefix
                    if(phoneNumber.length()>0 && phoneNumber.length()>4){

                        // The branches are checked in order, so a leading "91" on more than ten
                        // digits wins over a leading "1" or "0". "919876543210", "09876543210" and
                        // "9876543210" all give "9876", "9123456789" gives "9123", and
                        // "15551234567" gives "555". A substring past the end throws and marks the
                        // number invalid; "00123" is an example, because it needs index 6.
                        try {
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
                        }catch(Exception e){
                            hasValidNumber = false;
                        }
                    }else{
                        hasValidNumber = false;
                    }

                    Boolean lookupFailed = false;
                    if(hasValidNumber){
                    try {
                        // A new OperatorLookup is built for each contact using the application
                        // context. The prefix passed in is the three- or four-digit string derived
                        // above.
                        operatorList = new OperatorLookup(appContext).findOperators(numberPrefix);
                        if (operatorList.size() > 0) {

                            Iterator it = operatorList.iterator();
                            // Each match overwrites the same three keys, so with several matches
                            // the last one's operator, state and icon end up in the row. Every
                            // match is logged.
                            while (it.hasNext()) {
                                OperatorInfo operatorInfo = (OperatorInfo) it.next();
                                String displayRow = "OperatorName: " + operatorInfo.getOperatorName() + " ,State Name: " + operatorInfo.getStateName() + " ,Icon Val: " + operatorInfo.getIconIndex();
                                contact.put("operator", operatorInfo.getOperatorName());
                                contact.put("state", operatorInfo.getStateName());
                                // An icon index outside operatorIcons throws here and is caught below.
                                contact.put("icon", operatorIcons[operatorInfo.getIconIndex()]);

                                Log.d("Name: ", displayRow);
                            }
                            lookupFailed = false;
                        } else {
                            // An empty match list yields the same "Number not found." row as a
                            // number judged invalid.
                            lookupFailed = false;
                            contact.put("operator","Number not found.");
                            contact.put("state", "");
                            contact.put("icon", operatorIcons[0]);
                        }
                    }catch(Exception e){
                        lookupFailed = true;
                    }
                    }else{
                        lookupFailed = false;
                        contact.put("operator","Number not found.");
                        contact.put("state", "");
                        contact.put("icon", operatorIcons[0]);
                    }

                    if(lookupFailed){
                        lookupFailed = false;
                    }

                    try {
                        // Name and number are put last, so a row is added to the list only after
                        // all its keys are set.
                        contact.put("name", displayName);
                        contact.put("no", phoneNumber);
                        contactList.add(contact);
                    } catch (Exception e3) {

                    }

                }
            }
            contactCursor.close();

          }catch(Exception e){

           String err =  e.toString();

        }

    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // These reads sit outside any try. An out-of-range selectedPosition or a missing key
        // throws out of this method.
        selectedName = contactList.get(selectedPosition).get("name").toString();
        selectedNumber = contactList.get(selectedPosition).get("no").toString();

        // Matches on the same title literals that onCreateContextMenu adds.
        if(item.getTitle()=="Call"){
            try {
                // ACTION_CALL dials at once and needs the CALL_PHONE permission. Any failure to
                // start it is swallowed, and the item still counts as handled.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + selectedNumber));
                startActivity(callIntent);
            }catch(Exception e){

            }
            return true;
        }
        else if(item.getTitle()=="Message"){
            try {
                // Opens the messaging app through the mms-sms type, with the number in "address"
                // and an empty body.
                Intent sms = new Intent(Intent.ACTION_VIEW);
                sms.putExtra("sms_body", "");
                sms.putExtra("address", selectedNumber);
                sms.setType("vnd.android-dir/mms-sms");
                startActivity(sms);
            }catch(Exception e){

            }
            return true;
        }
        else if(item.getTitle()=="Add to Block list"){
            try {
                // A contact whose stored name is just its number goes into the block list as
                // "Unknown".
                if (selectedName.equals(selectedNumber))
                    selectedName = "Unknown";

                blockListDb.insertBlockedContact(selectedName, selectedNumber);
                Toast.makeText(getApplicationContext(), "Contact added to Blocklist.", Toast.LENGTH_SHORT).show();
            }catch (Exception e){

            }
            return true;
        }
        else {
            // Returning false lets other handlers process an unrecognised item.
            return false;
        }

    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.share, menu);
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case R.id.menu_like:
            {
                // Builds a Play Store link from this app's package name and offers it through a
                // share chooser.
                String link = "http://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, link);

                startActivity(Intent.createChooser(sendIntent, "Application Share"));
                consumed = shareHandled;
                break;
            }
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }
}
