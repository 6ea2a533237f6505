/*
 * Splash screen that prepares shared state before the app moves on. onCreate parses the Android
 * release into androidVersion, starts loading an interstitial, and copies the saved pos setting
 * into posi as pos plus one. It then branches on the isOlddata2 flag in myPrefs: when set, a
 * SplashTimerTask runs after five seconds; otherwise packageName is stored and a LoadDataTask
 * starts. importPhoneData fills OperatorLookup from the bundled spreadsheet, openHome starts the
 * home screen and finishes this one, and onDestroy cancels any pending timer.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.Timer;

import jxl.Sheet;
import jxl.Workbook;

public class Tadka_SplashActivity extends Activity{
		
	/**
	 * These static fields are set here and stay readable by other classes after the splash is
	 * gone.
	 */
	public static String packageName;
    public static double androidVersion;
    static Boolean flag;
	SharedPreferences myPrefs;
	boolean isOldData;
	AssetManager assets;
    ProgressDialog progressDialog;
    /**
     * Set true as soon as the interstitial load is requested, not when it finishes, and reset by
     * openHome.
     */
    boolean adLoaded=false;
    SharedPreferences defaultPrefs;
    static int savedPos;
	OperatorLookup dbHelper;
	InterstitialAd fullAd;
	Timer timer;
	
	    
	 /**
	  * Creates the interstitial with the google_full_id unit and a FullAdListener bound to this
	  * activity, then starts loading it.
	  */
	 private void loadFullAd()
	    {
		 fullAd = new InterstitialAd(this);
		 fullAd.setAdUnitId(getString(R.string.google_full_id));
	     adLoaded=true;
	     fullAd.setAdListener(new FullAdListener(Tadka_SplashActivity.this));
	     fullAd.loadAd(new AdRequest.Builder().build());
	    }
	    
	    /**
	     * finish removes the splash from the back stack, so pressing back on the home screen does
	     * not return here.
	     */
	    protected void openHome(){
	    	
	    	adLoaded=false;
	    	Intent intent=new Intent(this,Tadka_HomeActivity.class);
		    startActivity(intent);
		    finish();
	    }
	    /**
	     * Reads the second sheet (index 1) of mobile.xls. Row 0 is skipped as a header, column 0
	     * is the name and column 1 is an integer code. Since column only takes 0, only that one column
	     * pair is read.
	     */
	    public void importPhoneData( )
	     {
		      
			 // If getAssets fails, assets stays null, and the open below throws into the second
			 // catch, so nothing is imported.
			 try{
				   assets = getAssets();				   		
			 }catch(Exception ex){
				 Log.e("Exception", String.valueOf(ex.getMessage()));
			 }
			 
			 try
			 {
			     /** Creating Input Stream **/
			     InputStream myInput;
		
			     /** Create a Workbook using the input stream **/
			     myInput = assets.open("mobile.xls");
			     Workbook myWorkbook = Workbook.getWorkbook(myInput);
		
			     /** Create a sheet from the workbook **/
			     Sheet mySheet = myWorkbook.getSheet(1);
		
			     /** Now read data from the sheet **/
			     int rowCount = mySheet.getRows();
			     int columnCount = mySheet.getColumns();
			     System.out.println("Row Count="+rowCount);
			     System.out.println("Column Count="+columnCount);
			   
			    int column=0; 
			    for(column=0;column<1;column++){
			     for (int row=1;row<rowCount ;row++){
			    	 
			    	 String name=mySheet.getCell(column, row).getContents().trim();
			    	 // A code cell that is not an integer throws; the catch below ends the import
			    	 // at that row, and the rows already added stay inserted.
			    	 int code = Integer.parseInt(mySheet.getCell(column+1, row).getContents().trim());
			    	
			    	 // A new OperatorLookup is created for every row.
			    	 new OperatorLookup(this).addOperator(new OperatorInfo(name, code));
			    	 Log.d("Inserted: ", name+"  "+code);
			     }}
			    myWorkbook.close();
			    myInput.close();
	
			 }
			 catch(Exception ex){
				
			 }
	     }
	    
	    /**
	     * Returns true if any listed network is in the CONNECTED state; a missing
	     * ConnectivityManager or an empty list gives false.
	     */
	    public boolean isNetworkConnected() {
	        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

	        if (cm != null) {
	           NetworkInfo[] netInfo = cm.getAllNetworkInfo();

	            if (netInfo != null)
	                for (NetworkInfo ni : netInfo) {
	                    if (ni.getState()==NetworkInfo.State.CONNECTED) return true;
	                }
	        }
	        return false;
	    }
	    
	    public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			// The no-title feature is requested before setContentView, as the window requires.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			   try{
				   // Keeps at most the first three characters, so "4.4.2" gives 4.4, "12.1" gives 12.0
				   // and "9" gives 9.0.
				   String release = Build.VERSION.RELEASE.replace("v","").replace("V","");
				   androidVersion = Double.parseDouble(release.substring(0, Math.min(3, release.length())));
			   		}catch(Exception ex){
			   	}	

			setContentView(R.layout.foto_splash);
			
			loadFullAd();
			
			try{
				defaultPrefs=PreferenceManager.getDefaultSharedPreferences(this);
		    	// The saved index is stored again as an int under posi, one higher: pos "2" gives
		    	// posi 3. A non-numeric pos throws and skips the write.
		    	savedPos=Integer.parseInt(defaultPrefs.getString("pos", "0"));
		    	SharedPreferences.Editor editor=defaultPrefs.edit();
		    	editor.putInt("posi", savedPos+1);
		    	editor.commit();
		    }catch(Exception ex){}
			
			try{
			getBaseContext();
			myPrefs = getBaseContext().getSharedPreferences("myPrefs",
					Context.MODE_PRIVATE);
			// isOlddata2 defaults to false, so a first run takes the data-loading branch.
			isOldData=myPrefs.getBoolean("isOlddata2", false);
			
			PackageInfo packageInfo = null;
			try {
				
			    packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			    e.printStackTrace();
			}
			
			if(isOldData==true){
				timer = new Timer();
			    // Waits 5000 ms before the task runs. The task receives this activity, and
			    // onDestroy cancels the timer if the screen goes away first.
			    timer.schedule(new SplashTimerTask(Tadka_SplashActivity.this), 5000); // delay

			}else{
				try{
					// packageInfo is null if the package lookup failed. The exception is caught and the load
					// task never starts.
					packageName=packageInfo.packageName;
					dbHelper=new OperatorLookup(this);
				
					LoadDataTask loadDataTask=new LoadDataTask(this);
					loadDataTask.execute();

				}catch(Exception ex)
				{
					ex.toString();
				}
			}
			}catch(Exception ex){
				ex.toString();
			}
		}

	    @Override
	    protected void onDestroy() {
	    	// Cancelling stops a scheduled SplashTimerTask from running after the activity is
	    	// destroyed; timer is null on the data-loading path, which the null check covers.
	    	super.onDestroy();
	    	if (timer != null) {
	    		timer.cancel();
	    	}
	    }
}
