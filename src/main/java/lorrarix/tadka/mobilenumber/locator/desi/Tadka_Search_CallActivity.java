/*
 * Lets the user type a phone number, pick a country and look it up, with space for operator,
 * state, contact name and a map marker. onCreate binds the views, hides the map and result
 * layouts, and loads the banner and interstitial ads. It then hands country selection and the
 * submit tap to separate listener objects that receive this activity. Package-visible fields and
 * the helpers showMapLocation, showInputError, showErrorDialog and loadContactName are left where
 * those objects can reach them. The static lastSearch fields outlive any one instance of the
 * activity.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.PhoneLookup;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class Tadka_Search_CallActivity extends ActionBarActivity {
	
	
	String operatorName;
	String stateName;
	String lastQuery;
	String countryName;
	String resultInfo;
	int selectedIndex;
	String inputNumber;
	ProgressDialog progressDialog;
	public static String lastSearchName;
	static String lastSearchNumber;
	static String lastSearchState;
	 List items;
	 /**
	  * Index 0 is the invalid image, and operator logos follow from index 1 on.
	  */
	 Integer[] operatorIcons={R.drawable.invalid,R.drawable.aircel,R.drawable.airtel,R.drawable.bsnlcdma,
			 R.drawable.bsnlgsm,R.drawable.datacom,R.drawable.mtnldolphin,R.drawable.etisalatindia,
			 R.drawable.idea,R.drawable.loopmobile,R.drawable.mtsindia,R.drawable.pingcdma,R.drawable.reliancemobilecdma,
			 R.drawable.reliancemobilegsm,R.drawable.spicecommunications,R.drawable.stel,
			 R.drawable.ttewntyfour,R.drawable.tatadocomo,R.drawable.tataindicom,
			 R.drawable.uninor,R.drawable.virginmobilecdma,R.drawable.virginmobilegsm,
			 R.drawable.vodafone,R.drawable.videoconmobile,R.drawable.reliancejio};
	 /**
	  * Same layout as operatorIcons: index 0 is the invalid image, and operator logos start at 1.
	  */
	 Integer[] pakistanIcons={R.drawable.invalid,R.drawable.moblink,R.drawable.telenor,R.drawable.ufone,R.drawable.warid,R.drawable.zong};	
	 Spinner countrySpinner;
	 SharedPreferences settingsPrefs;
	 SharedPreferences prefs;
	 TextView operatorText;
	 ImageView operatorImage;
	 TextView countryView;
	 TextView nameText;
	 EditText numberInput;
	 Button submitButton;
	 AssetManager assets;
	 TextView stateText;
	 RelativeLayout mapLayout;
	 RelativeLayout mainLayout;
	 SharedPreferences.Editor prefsEditor;
	 AlertDialog.Builder alertBuilder;
	 Boolean shareHandled=false;
	 int countryIndex;
	 int defaultCountry=2;
	 String contactName;
	 int spinnerIndex;
	 /**
	  * Spinner labels in position order, 0 INDIA through 3 PAKISTAN.
	  */
	 String[] countries={"INDIA","USA","CANADA","PAKISTAN"};
	 GoogleMap map;
	 Intent intent;
	 Context context;
	 public Context appContext;
	 
	 /**
	  * Built at field initialisation with this activity; onBackPressed forwards back presses to
	  * it.
	  */
	 private StartAppAd startAppAd = new StartAppAd(this);
	 
	 @Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tadka_call_search);
		
		// Ad setup runs before, and outside, the try blocks below.
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
			startAppAd.loadAd();
			
		// The outer try wraps all of setup. An exception at any step, such as a null layout, ends
		// onCreate quietly, and the later steps, including attaching the spinner and submit
		// listeners, do not run.
		try{
			context=getApplicationContext();
			settingsPrefs=PreferenceManager.getDefaultSharedPreferences(this);
			prefsEditor=settingsPrefs.edit();	
		
		// if the views cannot be found, the map and action bar setup is skipped
		try{
			this.operatorText = (TextView) findViewById(R.id.operator);
	        this.operatorImage = (ImageView) findViewById(R.id.operatorImage);
	        this.stateText = (TextView) findViewById(R.id.state);
	        this.nameText = (TextView) findViewById(R.id.name);
	        this.countryView=(TextView)findViewById(R.id.country);
	       	mapLayout=(RelativeLayout)findViewById(R.id.maplay);
	       	mainLayout=(RelativeLayout)findViewById(R.id.mainviewlay);
	       	numberInput=(EditText)findViewById(R.id.et1);
	       	submitButton=(Button)findViewById(R.id.submit);
	       	countrySpinner=(Spinner)findViewById(R.id.spincountry);
	        
		// The map is caught on its own, so a missing map fragment leaves map null without stopping
		// the action bar setup.
		try{
	        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
	                .findFragmentById(R.id.map);
	        this.map = mapFragment.getMap();
	        this.map.setMapType(1);
		}catch(Exception ex){}
	        
	        try {
	        	final ActionBar actionBar=getSupportActionBar();
	        	actionBar.setDisplayHomeAsUpEnabled(true);
	        	actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
	        }catch(Exception ex){}
		}catch(Exception ex){}
	        
	            // The Play services check uses the application context; when services are
	            // unavailable, the user is told maps are unsupported.
	            int status = GooglePlayServicesUtil
	                            .isGooglePlayServicesAvailable(context);
	 
	            if(status!=ConnectionResult.SUCCESS) // Google Play Services are not available
	            {	
	            	mapLayout.setVisibility(View.GONE);
	                	Toast.makeText(getApplicationContext(), "Sorry, 3D Maps are not Supported your Device", Toast.LENGTH_SHORT).show();
	                
	            }
	        
			// Both layouts start hidden whatever the status check found, and they stay hidden
			// until something makes them visible.
			mapLayout.setVisibility(View.GONE);
	        mainLayout.setVisibility(View.GONE);
	        
	        loadAdBanner();
	        
	        // The spinner gets its adapter before its listener. The listener and the submit
	        // handler both receive this activity so they can reach its fields.
	        SpinnerAdapterFactory sf=new SpinnerAdapterFactory();
	        countrySpinner.setAdapter(sf.createAdapter(countries, getApplicationContext()));
	        countrySpinner.setOnItemSelectedListener(new CountrySelectListener(Tadka_Search_CallActivity.this));
	        
	        submitButton.setOnClickListener(new SubmitClickListener(Tadka_Search_CallActivity.this));
	 
		}catch(Exception ex){}
	 }
	
	 
	 /**
	  * Requests a banner for the google_ad_banner view; a missing view throws, and the try in
	  * onCreate catches it.
	  */
	 private void loadAdBanner(){
			 AdView mAdView = (AdView)findViewById(R.id.google_ad_banner);
		     AdRequest adRequest = new AdRequest.Builder().build();
		     mAdView.loadAd(adRequest);
			 
		 }
		
	    /**
	     * Shows a marker with the given title at the given latitude and
	     * longitude and moves the camera there.
	     */
	    void showMapLocation(String latt,String longt,String location) {
	    	
	    	Double latitude,longitude;
	    	try{
	    		// Without a network only a toast is shown; the method still goes on to place the
	    		// marker.
	    		if(!isNetworkAvailable())
	    		{
	    			Toast.makeText(this, "Please connect Internet to view the Maps ", Toast.LENGTH_SHORT).show();
	    		}
		        // Coordinates arrive as strings. Unparseable text, or a null map, throws and is
		        // caught, so nothing is drawn.
		        latitude=Double.parseDouble(latt);
		        longitude=Double.parseDouble(longt);
		        this.map.getUiSettings().a(true);
		        this.map.getUiSettings().b(true);
		        this.map.getUiSettings().h(true);
		        this.map.getUiSettings().f(true);
		        // Clearing first keeps at most one marker on the map, the one added next.
		        this.map.clear();
		        	    	
		        this.map.addMarker((new MarkerOptions().position(new LatLng(latitude.doubleValue(), longitude
		                        .doubleValue()))).title(location));
		        
		
		        // Centres on the same point at zoom 5 without animation.
		        this.map.moveCamera(CameraUpdateFactory
		                        .newCameraPosition(new CameraPosition.Builder().target(
		                                        new LatLng(latitude,
		                                                        longitude)).zoom(5F).build()));	        
	        
	       
	    	}catch(Exception ex){}
	    }
	    
	    /**
	     * Returns true whenever an active network entry exists, without checking its connected
	     * state. A missing ConnectivityManager makes the lookup throw, which leaves networkInfo
	     * null and the result false.
	     */
	    private boolean isNetworkAvailable(){
			ConnectivityManager cm=null;
			NetworkInfo networkInfo=null;
			try{
				cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
				networkInfo=cm.getActiveNetworkInfo();	
			}catch(Exception ex){}
			
			try{
				if(networkInfo==null){
					return false;
				}else{
					return true;
				}
			}catch(Exception ex){}
			return false;		
		}
	    /**
	     * Runs the normal back handling first, then lets the StartApp ad react to the back press.
	     */
	    @Override
	    public void onBackPressed() {
	      super.onBackPressed();
	      startAppAd.onBackPressed();
	    }
	 /**
	  * Inflates the share menu; returning true lets it be shown.
	  */
	 public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.share, menu);
	        return true;
	    }
	 
		/**
		 * shareHandled starts false, so the share item returns false after starting the chooser. A null
		 * shareHandled would throw on unboxing.
		 */
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean value=false;
		    switch (item.getItemId()) {
		    case R.id.menu_like:

				
				// The shared link is this app's Play Store page, built from the runtime package
				// name.
				final String shareUrl = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareUrl);
				startActivity(Intent.createChooser(sharingIntent, "Application Share"));
				
				value=shareHandled;
		        break;
		    

		    default:
		        // Other items, such as the home-up arrow enabled in onCreate, fall through to the
		        // base class.
		        value=super.onOptionsItemSelected(item);
		    }

		    return value;
		}

		/**
		 * Shows message as the number field's error, coloured red over its whole length. A null
		 * message or a missing field throws and is swallowed, so nothing is shown.
		 */
		protected void showInputError(String message){
			try{
				ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
				SpannableStringBuilder ssbuilder = new SpannableStringBuilder(message);
				ssbuilder.setSpan(fgcspan, 0, message.length(), 0);
				numberInput.setError(ssbuilder);
			}catch(Exception ex){}
		}	
		
 /**
  * alertBuilder must be created and given content before this is called; while it is null the call
  * throws, is caught and no dialog appears. Each call adds the OK button again before showing.
  */
 protected void showErrorDialog(){
			try{
				
	    	alertBuilder.setNeutralButton("OK",new DialogOkListener(Tadka_Search_CallActivity.this));
		    alertBuilder.show();
			}catch(Exception ex){}
		}
 /**
  * Looks up the typed number with PhoneLookup and keeps the first match's display name in
  * contactName. inputNumber is refreshed from the field on every call. contactName ends null when
  * there is no match, no permission or any other failure, so callers should treat null as no
  * contact.
  */
 public void loadContactName(){
	    	try{
	    		contactName=null;
	    		inputNumber=numberInput.getText().toString().trim();
	    		Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(inputNumber));
	    	    Cursor contactCursor = getApplicationContext().getContentResolver().query(uri, new String[] {PhoneLookup.DISPLAY_NAME}, null, null, null); 
	    	         
	    	    	// Only the first matching row is read, so a number saved under several
	    	    	// contacts yields a single name.
	    	    	if (contactCursor.moveToFirst()) {
	    	    		
	    	        	contactName = contactCursor.getString(contactCursor.getColumnIndex(PhoneLookup.DISPLAY_NAME));	    	        	   
	    	        }
	    	    	contactCursor.close();
	    	}catch(Exception ex){
	    		contactName=null;
	    	}
	    }
	 
	 

}
