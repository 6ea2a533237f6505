/*
 * Screen for managing blocked contacts. It hosts a ViewPager of contact fragments and offers an
 * options-menu dialog to add a blocked contact by typing it or by choosing one. The dialog's name
 * and number fields are stored in nameInput and numberInput, and onActivityResult writes a chosen
 * contact into them, so a result is useful only after the dialog has been opened. blockDb is
 * opened in onCreate and closed in onDestroy.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import lorrarix.tadka.mobilenumber.locator.desi.adapter.ContactPagerAdapter;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

@SuppressLint("NewApi")
public class Tadka_Contact_BlockActivity extends FragmentActivity {
	/**
	 * onActivityResult accepts only results whose code equals this field. Nothing here assigns it,
	 * so unless it is set elsewhere it stays 0.
	 */
	protected int requestCode;
	private ActionBar actionBar;
	ListView contactList;
	ContactListAdapter listAdapter;

	Cursor contactCursor;
	Integer savedCount;
	CallDatabase blockDb;
	Button addContactButton;
	Button blockButton;
	Button cancelButton;
	EditText nameInput;
	EditText numberInput;

	private ContactPagerAdapter pagerAdapter;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The parameter requestCode shadows the field, so the field's value is copied here for the
		// comparison.
		int rCode =  this.requestCode; 
		try {
			if (requestCode == rCode && resultCode == RESULT_OK) {
                Uri contactData = data.getData();
                Cursor cursor =  getContentResolver().query(contactData, null, null, null, null);
                // Every row is written to the same two fields, so the last row's name and number
                // are what remain.
                if (cursor.getCount() > 0) {
                	while (cursor.moveToNext()) {
                		// If the returned data lacks these phone columns, the read throws and is
                		// caught, leaving the fields unchanged.
                		String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
                		String phoneNumber = cursor.getString( cursor.getColumnIndex( Phone.NUMBER ) );
                		nameInput.setText(name);
                		numberInput.setText(phoneNumber);
                	}
                }
                cursor.close();
        	}
        }
        catch (Exception e) {

        }
	}

	@Override
	public void onBackPressed()	{
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (blockDb != null) {
			blockDb.close();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The pager in this layout gets fragments through the support fragment manager.
		setContentView(R.layout.foto_stdcodes);

		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();
		try {
            ViewPager viewpager = (ViewPager) findViewById(R.id.pager);
            viewpager.setAdapter(new ContactPagerAdapter(
                    getSupportFragmentManager()));
            blockDb = new CallDatabase(this);
            blockDb.open();

        }catch (Exception e){

        }
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.addcontact_block, menu);
        return true;
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.addnumber) {

			try {
				// A new dialog is built on each tap, and nameInput and numberInput are reassigned,
				// so later picker results fill the newest dialog.
				final Dialog dialog = new Dialog(this);
				dialog.setContentView(R.layout.foto_insert);
				dialog.setTitle("Add Blocked Contact");
				nameInput = (EditText) dialog.findViewById(R.id.contact_name);
				numberInput = (EditText) dialog.findViewById(R.id.phone_number);
				addContactButton = (Button) dialog.findViewById(R.id.add_contact);
				addContactButton.setOnClickListener(new AddContactClickListener(this));
				blockButton = (Button) dialog.findViewById(R.id.btn_block);
				// The save listener gets the dialog along with this activity.
				blockButton.setOnClickListener(new SaveBlockedContactListener(this,dialog));
				dialog.show();
	            
				// Looked up after show(), which works because the content view was already set.
				cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
				cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));
				// true only when the dialog was built; a failure falls through to the superclass.
				return true;
            }catch(Exception e){

            }         
		}		
		return super.onOptionsItemSelected(item);
	}
}
