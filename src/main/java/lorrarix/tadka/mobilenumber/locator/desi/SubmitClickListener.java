/*
 * Normalises the number typed on the search screen to ten national digits, takes its series prefix
 * for the chosen country, and looks it up with OperatorLookup. A miss hides both result panels and
 * shows a "Not found" dialog. A hit fills the operator, state, country, icon and contact name
 * views and centres the map on the operator's state.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.AlertDialog;
import android.view.View;

import java.util.List;

/**
 * Looks up the typed number for the chosen country and shows its operator, state, country, icon,
 * contact name and place on the map.
 */
class SubmitClickListener implements View.OnClickListener {
    /** Country calling codes, in the order of the activity's countries. */
    private static final String[] CALLING_CODES = {"91", "1", "1", "92"};
    final Tadka_Search_CallActivity activity;
    SubmitClickListener(Tadka_Search_CallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        int country = activity.countryIndex;
        // The ten-digit national number, without the country code or the trunk 0.
        String number = activity.numberInput.getText().toString().trim().replace("+", "");
        // Only numbers longer than ten characters lose a code: "919810012345" for India becomes
        // "9810012345", "14155550123" for index 1 becomes "4155550123", while a ten-digit
        // "9198100123" stays as typed.
        if (number.length() > 10 && number.startsWith(CALLING_CODES[country])) {
            number = number.substring(CALLING_CODES[country].length());
        } else if (number.length() > 10 && number.startsWith("0")) {
            number = number.substring(1);
        }
        // "09810012345" loses its trunk 0 above and passes; anything under ten characters after
        // stripping stops here.
        if (number.length() < 10) {
            activity.showInputError("Please enter a valid number");
            return;
        }
        // India's series are the first four digits, US and Canadian area codes the first three,
        // Pakistani codes 03xx.
        String prefix = country == 0 ? number.substring(0, 4) : country == 3 ? "0" + number.substring(0, 3) : number.substring(0, 3);
        // For India "9810012345" gives "9810"; for Pakistan "3001234567" gives "0300"; for index 1
        // or 2 "4155550123" gives "415".
        List<OperatorInfo> found = new OperatorLookup(activity.context).findOperators(prefix);
        if (found.isEmpty()) {
            activity.mainLayout.setVisibility(View.GONE);
            activity.mapLayout.setVisibility(View.GONE);
            activity.alertBuilder = new AlertDialog.Builder(activity).setTitle("Not found")
                    .setMessage("No operator is known for this number's series.");
            activity.showErrorDialog();
            return;
        }
        // With several matches, the last entry in the returned list is shown.
        OperatorInfo info = found.get(found.size() - 1);
        activity.operatorText.setText(info.getOperatorName());
        activity.stateText.setText(info.getStateName());
        activity.countryView.setText(activity.countries[country]);
        activity.operatorImage.setImageResource((country == 3 ? activity.pakistanIcons : activity.operatorIcons)[info.getIconIndex()]);
        // Must run before the next line, which reads the contactName it sets.
        activity.loadContactName();
        activity.nameText.setText(activity.contactName);
        activity.mainLayout.setVisibility(View.VISIBLE);
        activity.showMapLocation(info.latitude, info.longitude, info.getStateName());
        activity.mapLayout.setVisibility(View.VISIBLE);
    }
}
