/*
 * Shows one description. onCreate reads the "heading", "position" and "parentHeader" extras sent
 * by SubListAdapter and sets the toolbar title. loadDescription then picks the description array
 * for parentHeader and shows the entry at position in tv_detail. Font colour and size from
 * PreferenceStore are applied to both tv_detail and tv_om. The row index in the sub-list is used
 * directly as the index into the description array, so each list array and its description array
 * must stay in the same order.
 */
package com.elnezo.mahabharat.AppActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.elnezo.mahabharat.R;
import com.elnezo.mahabharat.customClass.textview.TextviewMedium;
import com.elnezo.mahabharat.preferences.PreferenceStore;
import com.elnezo.mahabharat.util.DebugLog;

public class ActivityListDesc extends AppCompatActivity {

    String heading;
    String parentHeader;
    int position;

    TextviewMedium detailView;
    TextviewMedium omView;

    String[] descriptions;

    /**
     * Created in loadDescription; applyTextStyle reads it, so applyTextStyle must run after that
     * assignment.
     */
    PreferenceStore fontPrefs;

    /** APPLY Font style -- 1) FONT SIZE 2) FONT COLOR **/

    private void applyTextStyle() {
        // Colour ints are ARGB, so an opaque colour such as 0xFF0000FF is -16776961 as a signed
        // int and takes the else branch. A stored value of 0 or above, or a reset, falls back to
        // black.
        if (fontPrefs.isReset() || fontPrefs.getFontColor() >= 0) {
            detailView.setTextColor(ContextCompat.getColor(this, R.color.black));
            omView.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            detailView.setTextColor(fontPrefs.getFontColor());
            omView.setTextColor(fontPrefs.getFontColor());
        }

        // A size of 0 or less, or a reset, leaves the size from the layout unchanged.
        if (!fontPrefs.isReset() && fontPrefs.getFontSize() > 0) {
            // setTextSize takes the size in scaled pixels.
            detailView.setTextSize(fontPrefs.getFontSize());
            omView.setTextSize(fontPrefs.getFontSize());
        }
    }


    /**
     * Must run after setContentView, since it looks up the views, and after parentHeader is read
     * from the extras.
     */
    public void loadDescription() { // Load the Literal Description from xml array

        fontPrefs= new PreferenceStore(this);

        detailView = findViewById(R.id.tv_detail);
        omView = findViewById(R.id.tv_om);

       // Same ten names as ActivityList.loadItems, each mapped to the description array that
       // matches its list array.
       if (parentHeader.equals("આદિ પર્વ")) {
            descriptions = getResources().getStringArray(R.array.arr_aadiparv_desc);
        } else if (parentHeader.equals("સભા પર્વ")) {
            descriptions = getResources().getStringArray(R.array.arr_sabhaparv_desc);
        } else if (parentHeader.equals("વન પર્વ")) {
            descriptions = getResources().getStringArray(R.array.arr_vanparv_desc);
        } else if (parentHeader.equals("વિરાટ પર્વ")) {
            descriptions = getResources().getStringArray(R.array.arr_viratparv_desc);
        } else if (parentHeader.equals("ઉદ્યોગ પર્વ")) {
            descriptions = getResources().getStringArray(R.array.arr_udhyogparv_desc);
        } else if (parentHeader.equals("ભીષ્મ પર્વ")) {
           descriptions = getResources().getStringArray(R.array.arr_bhismaparv_desc);
       } else if (parentHeader.equals("દ્રોણ પર્વ")) {
            descriptions = getResources().getStringArray(R.array.arr_drownparv_desc);
        } else if (parentHeader.equals("કર્ણ પર્વ")) {
            descriptions = getResources().getStringArray(R.array.arr_karnaparv_desc);
        }  else if (parentHeader.equals("સૌપ્તિક પર્વ")) {
            descriptions = getResources().getStringArray(R.array.arr_saupicparv_desc);
        } else if (parentHeader.equals("શાંતિ પર્વ")) {
            descriptions = getResources().getStringArray(R.array.arr_santiparv_desc);
        }

        // If parentHeader matched none of the names, descriptions stays null and nothing is shown
        // or styled.
        if (descriptions != null) {
            int descSize = descriptions.length;

            if (descSize > 0) {
                // Sets the text only when position is a valid index. For example, position 3 in an
                // array of 10 shows descriptions[3], while position 12 leaves tv_detail as the
                // layout set it.
                for (int i=0; i <descSize; i++) { // Search the detail description from particular position
                    if (i == position) {
                        detailView.setText(descriptions[i]);
                    }
                }
            }
            applyTextStyle(); // Apply style settings of TextView
        } else {
            DebugLog.logInfo("ActivityListDesc", "null");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_desc);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            heading = extras.getString("heading");
            // getInt returns 0 when the key is absent, so a missing position shows the first
            // description.
            position = extras.getInt("position");
            parentHeader = extras.getString("parentHeader");

            DebugLog.logInfo("ActivityListDesc", "heading = " + heading);
            DebugLog.logInfo("ActivityListDesc", "position = " + position);
            DebugLog.logInfo("ActivityListDesc", "headingMain = " + parentHeader);

        }

        // Set toolbar

        Toolbar toolbar= findViewById(R.id.toolbar);
        TextView title= toolbar.findViewById(R.id.toolbar_title_detail);
        setSupportActionBar(toolbar);
        title.setText(heading); // set dynamic header text in toolbar

        // The built-in title is hidden because toolbar_title_detail shows the heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadDescription(); // Load the detail Description

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // Enables go back to previous activity
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
