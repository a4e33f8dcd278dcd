package com.prisatec.android.ads.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MyFacebookAdRenderer;

/**
 * The home card list with native ads placed among the cards; it keeps the Facebook renderer that
 * the home screen chose for this list.
 */
public class AdAdapter extends MoPubRecyclerAdapter {

    private MyFacebookAdRenderer facebookRenderer;

    public AdAdapter(Context context, RecyclerView.Adapter originalAdapter,
                     MoPubNativeAdPositioning.MoPubServerPositioning positioning) {
        super(context, originalAdapter, positioning);
    }

    public void setFacebookRenderer(MyFacebookAdRenderer facebookRenderer) {
        this.facebookRenderer = facebookRenderer;
    }
}
