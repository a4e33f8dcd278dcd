/*
 * Lists AnchorMediaItem entries by name and formatted duration, marking the one that is playing.
 * a(ViewGroup, int) inflates an AnchorMediaNameBinding into a holder, and a(holder, item) calls
 * the holder's bind, which also runs when bindData receives an AnchorMediaItem. Unlike
 * AnchorMediaAdapter it saves no original colors: each state sets a fixed text color of its own.
 */
package com.prisatec.android.ui.audio.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.AnchorMediaNameBinding;
import com.prisatec.android.ui.anchor.media.AnchorMediaItem;
import com.prisatec.android.ui.anchor.media.MediaTimeFormatter;
import com.prisatec.android.util.ResourceUtils;

public class AnchorMediaNameAdapter extends b_2<AnchorMediaItem, AnchorMediaNameAdapter.AnchorMediaNameHolder> {

    public AnchorMediaNameAdapter() {
        super(null);
    }

    @Override
    protected AnchorMediaNameHolder a(ViewGroup parent, int viewType) {
        return new AnchorMediaNameHolder(AnchorMediaNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(AnchorMediaNameHolder holder, AnchorMediaItem model) {
        holder.bind(model);
    }

    class AnchorMediaNameHolder extends BaseViewHolder {

        public AnchorMediaNameHolder(AnchorMediaNameBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            // Casts to AnchorMediaItem; any other type throws ClassCastException.
            AnchorMediaItem item = (AnchorMediaItem) data;
            bind(item);
        }

        public void bind(AnchorMediaItem audioItem) {
            super.bindData(audioItem);
            String unknown = ResourceUtils.getString(R.string.tv_unknown);
            // A null or empty name is replaced by the localized tv_unknown string.
            String name = !TextUtils.isEmpty(audioItem.getName()) ? audioItem.getName() : unknown;
            ((AnchorMediaNameBinding) binding).nameText.setText(name);
            ((AnchorMediaNameBinding) binding).durationText.setText(MediaTimeFormatter.getInstance().format(audioItem.getDuration()));
            // A playing item gets an accent color plus the icon_playing drawable at the left of
            // its name; otherwise the color is set back and all compound drawables are cleared, so
            // a rebound holder does not keep the playing icon of an earlier item.
            if (audioItem.isPlaying()) {
                ((AnchorMediaNameBinding) binding).nameText.setTextColor(Color.parseColor("#8C64FF"));
                ResourceUtils.setDrawableLeft(((AnchorMediaNameBinding) binding).nameText, R.drawable.icon_playing);
            } else {
                ((AnchorMediaNameBinding) binding).nameText.setTextColor(Color.parseColor("#ffffffff"));
                ((AnchorMediaNameBinding) binding).nameText.setCompoundDrawables(null, null, null, null);
            }
            c(((AnchorMediaNameBinding) binding).actionView.getId());
        }
    }
}
