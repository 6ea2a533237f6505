/*
 * Shows a country lookup screen. onCreateView inflates the layout, binds the result views and the
 * autocomplete box, loads suggestions from OperatorLookup.getCountries and attaches
 * CountrySearchClickListener to the search button. That listener works on this fragment's fields
 * (database, matches, cycleIndex, resultLayout and the result text views) and calls showError when
 * no country matches. The views must be bound by onCreateView before any click reaches the
 * listener.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeFragment extends Fragment {
   private static final String COUNTRY_KEY = "country";
    private static final String ISD_CODE_KEY = "isdcodeval";
    String[] countries;
    String[] entries;
    AutoCompleteTextView countryInput;
    TextView countryNameView;
    Context context;
    OperatorLookup database;
    RelativeLayout resultLayout;
    Button searchButton;
    TextView isdCodeView;
    /**
     * Result of the latest findCountries call, written by CountrySearchClickListener.
     */
    List matches;
    ArrayList results = new ArrayList();
    /**
     * Starts at 3, so the listener's first click takes it to 4, which wraps straight back to 0.
     */
    int cycleIndex = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The application context is kept so each search can build a new OperatorLookup from it.
        this.context = getActivity().getApplicationContext();
        View rootView = inflater.inflate(R.layout.foto_countrycode_fragment, group, false);
        // A failed view lookup or cast is swallowed here, so inflation still returns the view.
        try {
            this.searchButton = (Button) rootView.findViewById(R.id.search);
            this.resultLayout = (RelativeLayout) rootView.findViewById(R.id.rellayout1);
            this.countryNameView = (TextView) rootView.findViewById(R.id.countrynameVal);
            this.isdCodeView = (TextView) rootView.findViewById(R.id.isdcodeval);
            this.countryInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTvCountry);
        } catch (Exception e) {
        }
        // Unlike the city screen, a failure loading countries is swallowed with no toast, and
        // countries keeps its earlier value.
        try {
            this.database = new OperatorLookup(this.context);
            this.countries = this.database.getCountries();
        } catch (Exception e2) {
        }
        // Each country name becomes one suggestion row laid out with single_item.
        this.countryInput.setAdapter(new ArrayAdapter(this.context, R.layout.single_item, this.countries));
        this.searchButton.setOnClickListener(new CountrySearchClickListener(this));
        return rootView;
    }

    /**
     * Sets a red message as the country box's error, but only when error is true; the span covers
     * the whole text, from 0 to message.length(), and any exception is ignored.
     */
    protected void showError(boolean error, String message){
        try{
            SpannableStringBuilder builder;
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            builder = new SpannableStringBuilder(message);
            builder.setSpan(fgcspan, 0, message.length(), 0);
            if (error){
                this.countryInput.setError(builder);
            }
        }catch(Exception e){

        }
    }
}
