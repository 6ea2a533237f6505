/*
 * Shows the settings as a PreferenceActivity built from an XML resource, with no code of its own
 * for reading or saving values.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings as a preference screen, under the keys that Tadka_SettingActivity uses.
 */
public class PreferenceClass extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
