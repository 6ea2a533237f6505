/*
 * Starts a phone call to the trimmed text of the activity's numberText through an ACTION_CALL
 * intent with a tel: URI. If starting it throws, a toast is shown and the exception message is
 * logged under the tag "call exception".
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class CallNumberClickListener implements View.OnClickListener {
    final Tadka_CallActivity activity;
    CallNumberClickListener(Tadka_CallActivity activity){
        this.activity = activity;
    }

    public void onClick(View v){
        try{
            Intent callIntent = new Intent("android.intent.action.CALL");
            callIntent.setData(Uri.parse("tel:" + this.activity.numberText.getText().toString().trim()));
            this.activity.startActivity(callIntent);
        }catch(Exception e){
            Toast.makeText(this.activity ,"Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
            // String.valueOf turns a missing message into the text "null", so the log call never
            // receives a null string.
            Log.e("call exception", String.valueOf(e.getMessage()));
        }
    }
}
