package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.view.View;

/**
 * Opens a message to the shown contact's number.
 */
class SmsClickListener implements View.OnClickListener {
    final Tadka_Contact_CallActivity activity;
    SmsClickListener(Tadka_Contact_CallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent sms = new Intent(Intent.ACTION_VIEW);
        sms.putExtra("sms_body", "");
        sms.putExtra("address", activity.numberText.getText().toString().trim());
        sms.setType("vnd.android-dir/mms-sms");
        activity.startActivity(sms);
    }
}
