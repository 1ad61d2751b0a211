/*
 * Binds the top-level headings to rows of item_list. On a tap it starts ActivityList with the
 * tapped heading under "headingMain" and its index under "position". ActivityList matches the
 * heading text itself to choose its list, so the strings in headings must equal the names it
 * checks.
 */
package com.elnezo.mahabharat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.mahabharat.AppActivity.ActivityList;
import com.elnezo.mahabharat.R;
import com.elnezo.mahabharat.customClass.textview.TextviewMedium;
import com.elnezo.mahabharat.fragments.FragmentNavigator;
import com.elnezo.mahabharat.util.DebugLog;

import java.util.ArrayList;

public class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.MainListViewHolder> {

    ArrayList<String> headings;
    private Activity context;
    View itemView;
    /**
     * Overwritten on each tap with the tapped row's index.
     */
    int selectedPosition;

    public MainListAdapter(Activity context, FragmentNavigator fragmentNav, ArrayList<String> headings) {
        this.context = context;
        this.headings = headings;
    }


    @Override
    public MainListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);

        return new MainListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MainListViewHolder holder, int position) {

        holder.titleView.setText(headings.get(position));

        // A new listener per bind, capturing this bind's position; the heading is read again from
        // headings at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String heading = headings.get(position);
                selectedPosition = position;
                Intent intent = new Intent(context, ActivityList.class);
                // The key must match the one ActivityList reads in onCreate.
                intent.putExtra("headingMain", heading);
                intent.putExtra("position", selectedPosition);

                context.startActivity(intent);

                DebugLog.logError("[AdapterList]", "headingMain = " + heading);
                DebugLog.logError("[AdapterList]", "position = " + selectedPosition);

            }
        });
    }

    @Override
    public int getItemCount() {

        return headings.size();

    }

    /**
     * Holds the tv_name view, looked up once per inflated row so binding need not search again.
     */
    public class MainListViewHolder extends RecyclerView.ViewHolder {

        TextviewMedium titleView;

        public MainListViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
        }
    }
}
