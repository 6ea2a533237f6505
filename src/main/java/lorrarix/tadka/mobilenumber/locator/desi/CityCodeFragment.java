/*
 * Shows a city lookup screen. onCreateView inflates the layout, binds the result views and the
 * autocomplete box, fills the box's suggestions from OperatorLookup.getCities and attaches
 * CitySearchClickListener to the submit button. That listener reads and writes this fragment's
 * fields directly (database, matches, resultLayout and the two result text views) and calls
 * showError when nothing matches. onCreateView has to run before any click, since it sets every
 * view the listener touches.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.List;

public class CityCodeFragment extends Fragment {
   private static final String CITY_VAL_KEY = "cityval";
    private static final String ISD_CODE_KEY = "isdcodeval";
    AdView adView;
    AutoCompleteTextView cityInput;
    String[] cities;
    TextView cityNameView;
    public Context context;
    OperatorLookup database;
    /**
     * Result of the latest findCities call, written by CitySearchClickListener on each click.
     */
    List matches;
    int mode = 3;
    /**
     * Hidden at the start of each search and made visible again only when a city matches.
     */
    RelativeLayout resultLayout;
    Button submitButton;
    TextView stdCodeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The application context is kept so the click listener can build a new OperatorLookup
        // from it on every search.
        this.context = getActivity().getApplicationContext();
        View rootView = inflater.inflate(R.layout.foto_citycode_fragment, group, false);
        // View lookups sit in a try with an empty catch, so a failed lookup or cast here does not
        // stop the view from being returned.
        try {
            this.submitButton = (Button) rootView.findViewById(R.id.submit);
            this.resultLayout = (RelativeLayout) rootView.findViewById(R.id.rellayout1);
            this.cityNameView = (TextView) rootView.findViewById(R.id.citynameVal);
            this.stdCodeView = (TextView) rootView.findViewById(R.id.stdcodeVal);
            this.cityInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTvCity);
        } catch (Exception e) {
        }
        try {
            this.database = new OperatorLookup(this.context);
            this.cities = this.database.getCities();
        } catch (Exception e2) {
            Toast.makeText(getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
        }
        // Each city name becomes one suggestion row laid out with single_item.
        this.cityInput.setAdapter(new ArrayAdapter(this.context, R.layout.single_item, this.cities));
        this.submitButton.setOnClickListener(new CitySearchClickListener(this));
        return rootView;
    }


    /**
     * Sets the text as a red error on the city box, but only when error is true; otherwise nothing
     * is shown. The span covers the whole string, from 0 to message.length().
     */
    protected void showError(boolean error, String message){
        try{
            SpannableStringBuilder builder;
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            builder = new SpannableStringBuilder(message);
            builder.setSpan(fgcspan, 0, message.length(), 0);
            if (error){
                this.cityInput.setError(builder);
            }
        }catch(Exception e){

        }
    }
}
