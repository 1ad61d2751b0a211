/*
 * Binds the sub-headings of one parent heading to rows of item_list_detail. A tap starts
 * ActivityListDesc with the row's text, its index and the parent heading. The index is the only
 * link to the description text, since ActivityListDesc uses it to index the description array
 * chosen by parentHeader.
 */
package com.elnezo.mahabharat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.mahabharat.AppActivity.ActivityListDesc;
import com.elnezo.mahabharat.R;
import com.elnezo.mahabharat.customClass.textview.TextviewMedium;
import com.elnezo.mahabharat.util.DebugLog;

import java.util.ArrayList;

public class SubListAdapter extends RecyclerView.Adapter<SubListAdapter.SubListViewHolder> {

    ArrayList<String> subHeadings;
    private Activity context;
    View itemView;
    int selectedPosition;
    /**
     * The heading this list was built for; the same value goes with every row's tap.
     */
    String parentHeader;

    public SubListAdapter(Activity context, ArrayList<String> subHeadings, String parentHeader) {
        this.context = context;
        this.subHeadings = subHeadings;
        this.parentHeader = parentHeader;
    }


    @Override
    public SubListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_detail, parent, false);

        return new SubListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubListViewHolder holder, int position) {

        holder.titleView.setText(subHeadings.get(position));

        DebugLog.logError("headingMain = ", parentHeader);


        // position is captured at bind time and read back when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String heading = subHeadings.get(position);
                selectedPosition = position;
                Intent intent = new Intent(context, ActivityListDesc.class);
                // These three keys must match those ActivityListDesc reads in onCreate.
                intent.putExtra("heading", heading);
                intent.putExtra("position", selectedPosition);
                intent.putExtra("parentHeader", parentHeader);

                context.startActivity(intent);

                DebugLog.logInfo("AdapterListActivity", heading);
                DebugLog.logInfo("AdapterListActivity", "" + selectedPosition);
                DebugLog.logInfo("headingMain", parentHeader);

            }
        });
    }

    @Override
    public int getItemCount() {

        // The row count equals the size of the list given to the constructor; an empty list shows
        // no rows.
        return subHeadings.size();

    }

    public class SubListViewHolder extends RecyclerView.ViewHolder {

        TextviewMedium titleView;

        public SubListViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
        }
    }
}
