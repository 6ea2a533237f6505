package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Intent;
import android.view.View;

class HomeSettingsClickListener implements View.OnClickListener {
    final Tadka_HomeActivity activity;
    HomeSettingsClickListener(Tadka_HomeActivity activity){
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            // Below version 3.2, settingsAd may take the place of the direct start. Otherwise
            // PreferenceClass opens.
            if (Tadka_SplashActivity.androidVersion < 3.2) {
                this.activity.exiting = true;
                // When isLoaded() is true, show() runs instead of starting the settings screen.
                if (this.activity.settingsAd.isLoaded()) {
                    this.activity.settingsAd.show();
                } else {
                    this.activity.startActivity(new Intent(this.activity, Tadka_SettingActivity.class));
                }
            } else {
                this.activity.exiting = true;
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PreferenceClass.class));
            }
        } catch (Exception e) {
        }
    }
}
