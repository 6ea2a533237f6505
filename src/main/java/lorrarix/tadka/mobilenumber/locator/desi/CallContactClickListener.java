/*
 * Places a phone call to the number typed in the activity's numberText field, using an ACTION_CALL
 * intent whose tel: URI is built from the trimmed text.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallContactClickListener implements View.OnClickListener {
    final Tadka_Contact_CallActivity activity;
    CallContactClickListener(Tadka_Contact_CallActivity activity){
        this.activity = activity;
    }

    public void onClick(View v){
        try {
            Intent callIntent = new Intent("android.intent.action.CALL");
            callIntent.setData(Uri.parse("tel:" + activity.numberText.getText().toString().trim()));
            activity.startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
        }
    }
}
