/*
 * Shows a list of tags as checkable rows in a RecyclerView, each row's checked look taken from a
 * list of checked positions supplied from outside. Binding sets the checked state and text color,
 * shows a localized tag name when one exists or the raw name otherwise, and hooks clicks to the
 * selection listener. setCheckedPositions must be called before the first bind, because bindItem
 * reads that list without a null check. The listener must also be set before binding for rows to
 * get click handlers.
 */
package com.prisatec.android.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;
import com.prisatec.android.gift.ResourceTextHelper;
import com.prisatec.android.ui.me.bean.MeBeans;
import com.prisatec.android.ui.me.view.CheckableLayout;
import com.prisatec.android.ui.me.view.OnItemSelectedListener;
import com.prisatec.android.util.ResourceUtils;

import java.util.List;

public class CheckableListAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemSelectedListener listener;
    private List<MeBeans.TagInfo> items;
    /**
     * Positions in items that render as checked; the adapter reads this list but never changes it.
     */
    private List<Integer> checkedPositions;

    public CheckableListAdapter(Context context,List<MeBeans.TagInfo> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCheckedPositions(List<Integer> checkedPositions) {
        this.checkedPositions = checkedPositions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CheckableItemViewHolder) holder,position);
    }

    class CheckableItemViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        CheckableLayout rootLayout;
        public CheckableItemViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.alive_type_tv);
            rootLayout = itemView.findViewById(R.id.root_layout);
        }
    }

    public CheckableItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // A null Context from the constructor is replaced by the parent's on first holder
        // creation.
        if(context==null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler, parent,false);
        return new CheckableItemViewHolder(view);
    }
    public void bindItem(CheckableItemViewHolder holder, int position) {
        // Checked rows get white text and unchecked rows a dark color. Both branches set the state
        // and color, so a recycled holder never keeps the previous row's look.
        if(checkedPositions.contains(position)){
            holder.rootLayout.setChecked(true);
            holder.typeText.setTextColor(ResourceUtils.getResources()
                    .getColor(R.color.colorWhite));
        }else{
            holder.rootLayout.setChecked(false);
            holder.typeText.setTextColor(ResourceUtils.getResources()
                    .getColor(R.color.black_90p_color));
        }

        MeBeans.TagInfo tagInfo = items.get(position);
        // The tag id as a string is the lookup key; an empty result falls back to the tag's own
        // name.
        String typeName = ResourceTextHelper.localizeTag(String.valueOf(tagInfo.getId()));
        if(TextUtils.isEmpty(typeName)){
            holder.typeText.setText(tagInfo.getName());
        }else{
            holder.typeText.setText(typeName);
        }

        if (listener != null) {
            holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
        }

    }

    private void onItemClick(CheckableItemViewHolder holder, View view) {

        // Uses the holder's current layout position rather than the bind-time position, so the
        // index stays right if rows moved since binding.
        final int checkedPosition = holder.getLayoutPosition();
        listener.onItemSelected(holder.itemView, checkedPosition);
        // Only the clicked row is marked checked here; other rows keep their look until they are
        // rebound from checkedPositions.
        holder.rootLayout.setChecked(true);
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
