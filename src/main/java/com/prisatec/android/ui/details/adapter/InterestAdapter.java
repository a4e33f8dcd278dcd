/*
 * One TextView tag per interest, showing its name; setNewData replaces the list and redraws every
 * row. The package-visible tagHolder builds the tag view and LabelAdapter uses it too, so a change
 * to it restyles both lists.
 */
package com.prisatec.android.ui.details.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;
import com.prisatec.android.network.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The interests of a profile, one tag each.
 */
public class InterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<UserProfile.Interest> items = new ArrayList<>();

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setNewData(List<UserProfile.Interest> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A tag of a profile: one line of text on the tag background.
     */
    static RecyclerView.ViewHolder tagHolder(ViewGroup parent) {
        TextView tag = new TextView(parent.getContext());
        tag.setBackgroundResource(R.drawable.chat_button);
        tag.setTextColor(parent.getContext().getColor(R.color.chat_text));
        // Padding is in pixels: 24 on the sides, 8 at top and bottom.
        tag.setPadding(24, 8, 24, 8);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The text
        // view itself is the item view, which onBindViewHolder casts back.
        return new RecyclerView.ViewHolder(tag) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return tagHolder(parent);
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
