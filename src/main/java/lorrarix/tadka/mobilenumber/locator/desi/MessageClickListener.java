package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.view.View;

/**
 * Opens a message to the shown call's number.
 */
class MessageClickListener implements View.OnClickListener {
    final Tadka_CallActivity activity;
    MessageClickListener(Tadka_CallActivity activity) {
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
