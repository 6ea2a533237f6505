/*
 * Runs one city search per click. It hides the previous result, looks up the trimmed text with a
 * fresh OperatorLookup and either fills the fragment's result views or passes "Invalid City name."
 * to showError.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.view.View;

import java.util.List;

class CitySearchClickListener implements View.OnClickListener {
    final CityCodeFragment fragment;
    CitySearchClickListener(CityCodeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.resultLayout.setVisibility(View.GONE);
        String cityText = this.fragment.cityInput.getText().toString().trim();
        this.fragment.database = new OperatorLookup(this.fragment.context);
        this.fragment.matches = this.fragment.database.findCities(cityText);
        if (this.fragment.matches.size() > 0) {
            // Every match rewrites the same two views, so with several matches the last one's code
            // stays on screen; the name shown is always the typed text.
            for (OperatorInfo result : (List<OperatorInfo>) this.fragment.matches) {
                this.fragment.cityNameView.setText(cityText);
                // A leading 0 is prefixed to the stored code, so a code of 22 is shown as "022".
                this.fragment.stdCodeView.setText("0" + String.valueOf(result.isdCode));
                this.fragment.resultLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        this.fragment.showError(true,"Invalid City name.");
    }
}
