/* Stand-in for the MoPub native-ads SDK (com.mopub.nativeads, not served): no ad network is reached, so no ad ever fills. */
// The recycler adapter shows the wrapped list's rows as they are, since no ad fills.
package com.mopub.nativeads;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter original;

    public MoPubRecyclerAdapter(Context context, RecyclerView.Adapter originalAdapter,
                                MoPubNativeAdPositioning.MoPubServerPositioning positioning) {
        original = originalAdapter;
        original.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
    }

    // This does nothing here, whereas MoPub requests ads at this point to place among the wrapped
    // adapter's rows.
    public void loadAds(String adUnitId, RequestParameters parameters) {
    }

    public void refreshAds(String adUnitId, RequestParameters parameters) {
    }

    public int getOriginalPosition(int position) {
        return position;
    }

    public int getAdjustedPosition(int originalPosition) {
        return originalPosition;
    }

    public void destroy() {
    }

    @Override
    public int getItemViewType(int position) {
        return original.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return original.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        original.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        original.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return original.getItemCount();
    }
}
