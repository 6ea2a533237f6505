/*
 * Runs one country search per click. It hides the previous result, steps the fragment's
 * cycleIndex, looks up the trimmed text with a fresh OperatorLookup and either fills the result
 * views or passes "Invalid Country name." to showError.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.view.View;

import java.util.List;

class CountrySearchClickListener implements View.OnClickListener {
    final CountryCodeFragment fragment;
    CountrySearchClickListener(CountryCodeFragment fragment){
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            this.fragment.resultLayout.setVisibility(View.GONE);
            // cycleIndex cycles through 0, 1, 2, 3: from 3 the increment gives 4, which is reset
            // to 0, so after 3 comes 0 again.
            this.fragment.cycleIndex++;
            if (this.fragment.cycleIndex == 4) {
                this.fragment.cycleIndex = 0;
            }
            String countryName = this.fragment.countryInput.getText().toString().trim();
            this.fragment.database = new OperatorLookup(this.fragment.context);
            this.fragment.matches = this.fragment.database.findCountries(countryName);
            if (this.fragment.matches.size() > 0) {
                // Every match rewrites the same two views, so the last match's code is the one
                // left showing, beside the typed name.
                for (OperatorInfo result : (List<OperatorInfo>) this.fragment.matches) {
                    this.fragment.countryNameView.setText(countryName);
                    // The code is shown as stored, with no leading 0 as on the city screen.
                    this.fragment.isdCodeView.setText(String.valueOf(result.isdCode));
                    this.fragment.resultLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            this.fragment.showError(true,"Invalid Country name.");
        }catch(Exception e){

        }
    }
}
