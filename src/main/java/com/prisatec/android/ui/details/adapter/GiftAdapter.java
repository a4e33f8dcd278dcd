/*
 * Grid cells for a profile's gifts, built in code. Each cell is a vertical LinearLayout whose
 * first child is the gift image and whose second child is the count text. setNewData replaces the
 * whole list, and onBindViewHolder reaches the two views by child index, so their order in
 * onCreateViewHolder must stay as it is.
 */
package com.prisatec.android.ui.details.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisatec.android.R;
import com.prisatec.android.network.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts a profile received: the gift's picture and how many.
 */
public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<UserProfile.Gift> items = new ArrayList<>();

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /**
     * Copies the entries into the adapter's own list and redraws every row; addAll throws on a
     * null list.
     */
    public void setNewData(List<UserProfile.Gift> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(parent.getContext());
        // The image is fixed at 96 by 96 pixels, since LayoutParams take pixel sizes.
        cell.addView(image, new LinearLayout.LayoutParams(96, 96));
        TextView count = new TextView(parent.getContext());
        count.setTextColor(parent.getContext().getColor(R.color.chat_text));
        cell.addView(count);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserProfile.Gift gift = items.get(position);
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView image = (ImageView) cell.getChildAt(0);
        // Glide is tied to the image view. The count on the next line shows as x followed by the
        // number, for example x3.
        Glide.with(image).load(gift.getImage()).into(image);
        ((TextView) cell.getChildAt(1)).setText("x" + gift.getCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
