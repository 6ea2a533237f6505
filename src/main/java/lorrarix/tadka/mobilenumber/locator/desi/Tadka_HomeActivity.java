/*
 * Runs the home menu, where each tile is a RelativeLayout bound to its own click listener. A tile
 * that needs runtime permissions is gated by a request method. That method returns true when
 * everything is already granted; otherwise it asks the system, and the answer arrives in
 * onRequestPermissionsResult. A granted request leads to a showAdThenOpen method, which shows that
 * tile's interstitial if one is loaded and otherwise starts the target screen at once. onCreate
 * also creates the seven interstitials and sets up the image loader. When a network is up, it
 * starts AppsLoadTask; loadAppsFromServer fills appList from a JSON reply, and showLinks shows
 * that list in a grid.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Tadka_HomeActivity extends ActionBarActivity {

    /**
     * Tile containers from foto_home_activity; onCreate attaches one listener to each.
     */
    RelativeLayout rateLayout,searchLayout, contactsLayout, callLogsLayout,
            callBlockLayout, stdCodesLayout, isdCodesLayout, callSettingsLayout;
    GridView linkGridView;
    ArrayList linkList;
    DisplayImageOptions imageOptions;
    LinkAdapter linkAdapterHelper;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    String serverResponse;
    String ownPackageName;
    private Context context;
    private static final int REQUEST_CONTACTS = 100;
    private static final int REQUEST_CALL = 101;
    private static final int REQUEST_LOCATION = 102;
    /**
     * Decides which screen follows a granted READ_CONTACTS request: true opens contacts, false
     * opens the block screen.
     */
    boolean openContactsAfterPermission;
    /**
     * Set only by onBackPressed, just before ExitActivity is started and this activity finishes.
     */
    boolean exiting= false;

    String serverUrl="http://www.appserver.example/DesiLorrarixKaTadka/DesiHome/bhabhikatadkahome.php";
    /**
     * Gets the apps parsed by loadAppsFromServer appended to it; nothing here clears it.
     */
    ArrayList<AppInfo> appList=new ArrayList<>();
    ArrayList<AppInfo> pendingList=new ArrayList<AppInfo>();
    /**
     * Message handler built around this activity; it is created at field initialisation, before
     * onCreate runs.
     */
    Handler handler =new HomeMessageHandler(Tadka_HomeActivity.this);


    @Override
    public void onBackPressed() {
        exiting = true;
        startActivity(new Intent(getApplicationContext(), ExitActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each case pre-fills a map that marks every permission in its group as granted, then
        // overwrites those entries with the actual results. For example, if only READ_CALL_LOG was
        // missing and requested, the other three stay granted in the map, so the outcome depends
        // on the READ_CALL_LOG result alone. An empty grantResults array, as when the request is
        // interrupted, falls through with no action.
        switch(requestCode) {
            case REQUEST_CONTACTS:
                Map<String, Integer > perms = new HashMap<String, Integer>();
                perms.put(android.Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
                if(grantResults.length > 0) {
                    for(int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if(perms.get(android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        if(openContactsAfterPermission) {
                            showAdThenOpenContacts();
                        } else {
                            if (!openContactsAfterPermission) {
                                showAdThenOpenBlock();
                            }
                        }
                    } else {
                        // If the user denied but the system will still show a rationale, a dialog
                        // explains the need. If the user chose never to be asked again, only a
                        // toast points to settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                           showConfirmDialog("Contact Permission required for this app", new HomeContactsConfirmListener(this));
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            case REQUEST_CALL:
                perms = new HashMap<>();
                perms.put(android.Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.READ_CALL_LOG, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.PROCESS_OUTGOING_CALLS, PackageManager.PERMISSION_GRANTED);
                if(grantResults.length > 0) {
                    for(int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if(perms.get(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && perms.get(android.Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && perms.get(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.PROCESS_OUTGOING_CALLS) == PackageManager.PERMISSION_GRANTED) {
                        showAdThenOpenCallLog();
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALL_LOG) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.PROCESS_OUTGOING_CALLS)) {
                            showConfirmDialog("Call Permission required for this app", new HomeCallConfirmListener(this));
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            case REQUEST_LOCATION:
                perms = new HashMap<>();
                perms.put(android.Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                if(grantResults.length > 0) {
                    for(int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if(perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        showAdThenOpenSearch();
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                           showConfirmDialog("Location Permission required for this app", new HomeLocationConfirmListener(this));
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Both buttons share one listener, so that listener has to tell OK from Cancel by the button
     * argument it receives.
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", listener).setNegativeButton("Cancel", listener).create().show();
    }

    // / This method creates the Link Grid View
    void showLinks(final ArrayList list) {
        // A list that is empty or has zero size leaves the link area hidden.
        int total = list.size();
        if (0 >= total)
            return;
        // A new layout is inflated and added on every call, so a second call would stack a second
        // grid inside link_layout.
        RelativeLayout linklayout = (RelativeLayout) findViewById(R.id.link_layout);
        linklayout.setVisibility(View.VISIBLE);
        // Relies on the context field, which onCreate sets, so this must not run before onCreate.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.desi_front_link_layout, null);
        linklayout.addView(layout);
        GridView linkgrid = (GridView) layout
                .findViewById(R.id.bottom_gridview);
        linkgrid.setAdapter(new LinkAdapter(this, context,
                R.layout.desi_front_listitem,
                list));
        linkgrid.setOnItemClickListener(new LinkItemClickListener(this, list));
    }


    /**
     * Loads the banner, then creates seven interstitials. All seven use the same ad unit id string
     * but have different listeners, and each one starts loading at once. This runs before context
     * is assigned in onCreate.
     */
    private void initAds() {
        AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
        // Request for Ads
        adView.loadAd(new AdRequest.Builder().build());
        contactsAd= new InterstitialAd(this);
        contactsAd.setAdUnitId(getString(R.string.google_full_id));
        contactsAd.setAdListener(new HomeContactsAdListener(this));
        contactsAd.loadAd(new AdRequest.Builder().build());

        callLogAd= new InterstitialAd(this);
        callLogAd.setAdUnitId(getString(R.string.google_full_id));
        callLogAd.setAdListener(new HomeRecentCallAdListener(this));
        callLogAd.loadAd(new AdRequest.Builder().build());

        settingsAd= new InterstitialAd(this);
        settingsAd.setAdUnitId(getString(R.string.google_full_id));
        settingsAd.setAdListener(new HomeSettingAdListener(this));
        settingsAd.loadAd(new AdRequest.Builder().build());

        searchAd= new InterstitialAd(this);
        searchAd.setAdUnitId(getString(R.string.google_full_id));
        searchAd.setAdListener(new HomeSearchCallAdListener(this));
        searchAd.loadAd(new AdRequest.Builder().build());

        blockAd= new InterstitialAd(this);
        blockAd.setAdUnitId(getString(R.string.google_full_id));
        blockAd.setAdListener(new HomeBlockAdListener(this));
        blockAd.loadAd(new AdRequest.Builder().build());

        stdCodesAd= new InterstitialAd(this);
        stdCodesAd.setAdUnitId(getString(R.string.google_full_id));
        stdCodesAd.setAdListener(new HomeStdCodeAdListener(this));
        stdCodesAd.loadAd(new AdRequest.Builder().build());

        isdCodesAd= new InterstitialAd(this);
        isdCodesAd.setAdUnitId(getString(R.string.google_full_id));
        isdCodesAd.setAdListener(new HomeIsdCodeAdListener(this));
        isdCodesAd.loadAd(new AdRequest.Builder().build());
    }

    // / This method loads the balues from PhP server
    final void loadAppsFromServer(){
        // Makes a blocking HTTP POST on the calling thread; Android rejects network calls on the
        // main thread, so this must run on a background thread.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(serverUrl);
        try
        {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            // The only form field is this app's package name.
            nameValuePairs.add(new BasicNameValuePair("packagename",context.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            try
            {
                HttpResponse execute = httpClient.execute(httpPost);
                serverResponse = EntityUtils.toString(execute.getEntity());
            }

            catch (Exception e)
            {
                // With no reply there is nothing to list.
                e.toString();
                return;
            }

            Log.i("Response : ",serverResponse);

            // The reply must be an object with a "data" array whose entries carry AppName, PkgName
            // and AppIcon. A missing key throws a JSONException, which ends the loop but keeps the
            // apps already added.
            JSONObject jsonobject = new JSONObject(serverResponse);

            JSONArray jsonarray = jsonobject.getJSONArray("data");

            for (int i = 0; i < jsonarray.length(); i++)
            {
                jsonobject = jsonarray.getJSONObject(i);
                String appName = jsonobject.getString("AppName");
                String packageName = jsonobject.getString("PkgName");
                String appIcon = jsonobject.getString("AppIcon");

                ownPackageName = getApplicationContext().getPackageName().trim();
                // Entries whose package name matches this app are skipped, so the app never lists
                // itself.
                if(!packageName.equals(ownPackageName)){
                    AppInfo info=new AppInfo();
                    info.setAppName(appName);
                    info.setPackageName(packageName);
                    info.setAppIcon(appIcon);
                    appList.add(info);
                    // Passes the same growing list to AppInfo after every added entry.
                    AppInfo.setAppList(appList);
                }
            }
        }
        catch (JSONException | IOException e1)
        {
        }
    }
    InterstitialAd contactsAd,callLogAd,settingsAd,searchAd,blockAd;
    InterstitialAd stdCodesAd,isdCodesAd;

    /**
     * Returns true when READ_CONTACTS is already held. Otherwise it requests the permission with
     * REQUEST_CONTACTS and returns false, and the result is handled in onRequestPermissionsResult.
     */
    final boolean requestContactsPermission() {
        int READ_CONTACTS_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (READ_CONTACTS_PERMISSION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_CONTACTS);
        }
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_CONTACTS);
        return false;
    }

    /**
     * Requests only those of the four call-related permissions that are not yet granted. For
     * example, if only CALL_PHONE is missing, the request array holds that single entry. It
     * returns true only when none are missing.
     */
    final boolean requestCallPermissions() {
        int READ_PHONE_STATE_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int READ_CALL_LOG_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG);
        int CALL_PHONE_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        int PROCESS_OUTGOING_CALLS_PERMISSION = ContextCompat.checkSelfPermission(this , Manifest.permission.PROCESS_OUTGOING_CALLS);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (READ_PHONE_STATE_PERMISSION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_PHONE_STATE);
        }
        if (READ_CALL_LOG_PERMISSION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_CALL_LOG);
        }
        if (CALL_PHONE_PERMISSION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (PROCESS_OUTGOING_CALLS_PERMISSION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
        }
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CALL);
        return false;
    }

    /**
     * Requests whichever of the coarse and fine location permissions are missing, using
     * REQUEST_LOCATION, and returns true only when both are already granted.
     */
    final boolean requestLocationPermissions() {
        int COARSE_LOCATION_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int FINE_LOCATION_PERMISSION = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (COARSE_LOCATION_PERMISSION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (FINE_LOCATION_PERMISSION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_LOCATION);
        return false;
    }

    /**
     * Creates Home Screen for this Activity
     * Click Listeners are attached to each and every item in this page
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_home_activity);


        // One try wraps view lookup, ad setup, the image loader and the app fetch, so an exception
        // at any step skips the steps after it. context is assigned after initAds but before the
        // image loader and showLinks can use it.
        try{
            searchLayout=(RelativeLayout)findViewById(R.id.search_lay);
            contactsLayout=(RelativeLayout)findViewById(R.id.contacts_lay);
            callLogsLayout=(RelativeLayout)findViewById(R.id.calllogs_lay);
            callBlockLayout=(RelativeLayout)findViewById(R.id.callblock_lay);
            stdCodesLayout=(RelativeLayout)findViewById(R.id.stdcodes_lay);
            isdCodesLayout=(RelativeLayout)findViewById(R.id.isdcodes_lay);
            callSettingsLayout=(RelativeLayout)findViewById(R.id.callsetting_lay);
            rateLayout=(RelativeLayout)findViewById(R.id.rate_lay);

            initAds();

            context = this;

            // The image loader is a process-wide singleton; its display options use a loading
            // drawable for loading, empty and failed images, and cache in memory and on disk.
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.exit_sample_loading)
                    .showImageForEmptyUri(R.drawable.exit_sample_loading)
                    .showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

            // The server app list is fetched only when a connected network is reported.
            if (isNetworkAvailable()) {
                new AppsLoadTask(this).execute();
            }
        }catch (Exception e) {
        }




        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.backroundcolor)));
        } catch (Exception e) {
        }



        try {

            searchLayout.setOnClickListener(new HomeSearchClickListener(this));
            contactsLayout.setOnClickListener(new HomeContactsClickListener(this));
            callLogsLayout.setOnClickListener(new HomeCallLogClickListener(this));

            // The block tile has its own try, so a failure there still lets the STD, ISD, settings
            // and rate listeners attach.
            try {

                callBlockLayout.setOnClickListener(new HomeBlockPermissionClickListener(this));
            } catch (Exception e) {

            }

            stdCodesLayout.setOnClickListener(new HomeStdCodeClickListener(this));

            isdCodesLayout.setOnClickListener(new HomeIsdCodeClickListener(this));
            callSettingsLayout.setOnClickListener(new HomeSettingsClickListener(this));
            rateLayout.setOnClickListener(new RateLayoutListener(this));

        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            case R.id.menu_like:{

                // Shares a store link built from this app's package name through a chooser. The
                // method returns false even after handling the item.
                String shareText = "http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT,shareText);

                startActivity(Intent.createChooser(intent, "Application Share"));

                return false;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * When the block interstitial is loaded, only the ad is shown here and the block screen is not
     * started. Unlike the other openers, this one uses the activity as the Intent context.
     */
    protected void showAdThenOpenBlock() {
        if (blockAd.isLoaded()) {
            blockAd.show();
        } else {
            startActivity(new Intent(this,Tadka_Contact_BlockActivity.class));
        }
    }

    /**
     * The same pattern is used for the call log: a loaded ad is shown; otherwise
     * Tadka_Recent_CallActivity opens directly.
     */
    protected void showAdThenOpenCallLog() {

        if (callLogAd.isLoaded()) {
            callLogAd.show();
        } else {
            startActivity(new Intent(getApplicationContext(), Tadka_Recent_CallActivity.class));
        }
    }

    protected void showAdThenOpenContacts() {
        if (contactsAd.isLoaded()) {
            contactsAd.show();
        } else {
            startActivity(new Intent(getApplicationContext(), Tadka_All_ContactsActivity.class));
        }
    }

    protected void showAdThenOpenSearch() {
        if (searchAd.isLoaded()) {
            searchAd.show();
        } else {
            startActivity(new Intent(getApplicationContext(), Tadka_Search_CallActivity.class));
        }
    }

    /**
     * Asks for a fresh ad for all seven interstitials at once. Each one must already exist, which
     * means initAds has run.
     */
    protected void reloadAds() {
        contactsAd.loadAd(new AdRequest.Builder().build());
        callLogAd.loadAd(new AdRequest.Builder().build());
        settingsAd.loadAd(new AdRequest.Builder().build());
        searchAd.loadAd(new AdRequest.Builder().build());
        blockAd.loadAd(new AdRequest.Builder().build());
        stdCodesAd.loadAd(new AdRequest.Builder().build());
        isdCodesAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network=cm.getActiveNetworkInfo();
        // Needs a non-null active network that is connecting or connected, available, and
        // connected; the last two checks query the active network again.
        return network!=null && network.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

}
