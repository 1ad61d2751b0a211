/*
 * Shows the sub-list for one top-level heading. onCreate reads the "headingMain" extra and puts it
 * into the custom toolbar title. setupRecyclerView then picks the matching string array, copies it
 * into a list, and hands the list and the heading to SubListAdapter. The heading is kept in a
 * field because loadItems and the adapter both read it, so it must be set before setupRecyclerView
 * runs. The back key and the toolbar's up arrow both close the activity.
 */
package com.elnezo.mahabharat.AppActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.mahabharat.R;
import com.elnezo.mahabharat.adapter.SubListAdapter;
import com.elnezo.mahabharat.util.DebugLog;

import java.util.ArrayList;

public class ActivityList extends AppCompatActivity {

    /**
     * Rows given to the adapter; rebuilt from itemNames each time loadItems runs.
     */
    ArrayList<String> items;
    String heading;
    String[] itemNames;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Loop counter kept as a field; loadItems resets it to 0 before each copy.
     */
    int index = 0;

    /**
     * Needs setContentView done first, since rv_list is looked up here, and needs heading set,
     * since loadItems compares it.
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        loadItems(); // Load item Names array

        DebugLog.logError("[ActivityList]", "HEADER = " + heading);

        // The heading goes on to the adapter so each row's tap can tell the detail screen which
        // description array to use.
        SubListAdapter adapter = new SubListAdapter(this, items, heading);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Matches heading against ten fixed names, each tied to its own list resource.
     * ActivityListDesc matches the same ten names to pick the description array, so a name changed
     * in one place must change in both.
     */
    public void loadItems() { // Load the items in Arraylist from String[] xml array
        if (heading.equals("આદિ પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_aadiparv_list);
        } else if (heading.equals("સભા પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_sabhaparv_list);
        } else if (heading.equals("વન પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_vanparv_list);
        } else if (heading.equals("વિરાટ પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_viratparv_list);
        } else if (heading.equals("ઉદ્યોગ પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_udhyogparv_list);
        } else if (heading.equals("ભીષ્મ પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_bhismaparv_list);
        } else if (heading.equals("દ્રોણ પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_drownparv_list);
        } else if (heading.equals("કર્ણ પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_karnaparv_list);
        } else if (heading.equals("સૌપ્તિક પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_saupicparv_list);
        } else if (heading.equals("શાંતિ પર્વ")) {
            itemNames = getResources().getStringArray(R.array.arr_santiparv_list);
        }

        // A fresh list on each call, so calling again does not append duplicates.
        items = new ArrayList<>();
        for (index = 0; index < itemNames.length; index++) {
            items.add(itemNames[index]);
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
        setContentView(R.layout.activity_list_detail);

        // Without extras, heading stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            heading = extras.getString("headingMain");
        }

        // Set toolbar

        Toolbar toolbar= findViewById(R.id.toolbar);
        TextView title= toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        title.setText(heading); // set dynamic header text in toolbar

        // The built-in title is hidden because the toolbar_title TextView shows the heading
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setupRecyclerView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // Enables go back to previous activity
        // android.R.id.home is the id the up arrow sends when setDisplayHomeAsUpEnabled is on.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
