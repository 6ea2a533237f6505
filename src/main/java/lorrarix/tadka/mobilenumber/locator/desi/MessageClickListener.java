/*
 * Opens the messaging app with an empty draft addressed to the number shown in a text view. The
 * first constructor takes the call screen's numberText; the second takes any activity and view.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * Opens a message to the shown call's number.
 */
class MessageClickListener implements View.OnClickListener {
    final Activity activity;
    private final TextView numberText;
    MessageClickListener(Tadka_CallActivity activity) {
        this(activity, activity.numberText);
    }

    MessageClickListener(Activity activity, TextView numberText) {
        this.activity = activity;
        this.numberText = numberText;
    }

    public void onClick(View v) {
        Intent sms = new Intent(Intent.ACTION_VIEW);
        sms.putExtra("sms_body", "");
        // The text is read and trimmed at click time, so it picks up any later change to the view.
        sms.putExtra("address", numberText.getText().toString().trim());
        sms.setType("vnd.android-dir/mms-sms");
        activity.startActivity(sms);
    }
}
