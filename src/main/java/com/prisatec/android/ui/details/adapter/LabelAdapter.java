/*
 * Lists a profile's labels as text tags, each showing the label's name. setNewData swaps the whole
 * list and redraws it; there are no view types or click handling.
 */
package com.prisatec.android.ui.details.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.network.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * A host's labels, laid out in wrapping rows.
 */
public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<UserProfile.Label> items = new ArrayList<>();

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /**
     * The entries are copied, so adding to or removing from the passed list later shows nothing
     * until the next call.
     */
    public void setNewData(List<UserProfile.Label> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses InterestAdapter's tag view, so labels and interests look alike and
        // onBindViewHolder can cast the item view to TextView.
        return InterestAdapter.tagHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
