/*
 * Binds each track into one inflated row per item. A holder is created for the parent with its
 * binding, and every bind sets the track's name, its length formatted by the shared formatter, and
 * the tick's selected state from the item.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.AnchorMediaBinding;
import com.prisatec.android.ui.anchor.media.MediaTimeFormatter;
import com.prisatec.android.ui.anchor.media.MusicItem;

/**
 * The device's tracks: name, length and a tick; a tap on the tick reaches the screen.
 */
public class MusicAdapter extends b_2<MusicItem, MusicAdapter.MusicHolder> {

    public MusicAdapter() {
        super(null);
    }

    @Override
    protected MusicHolder a(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because the
        // recycler view attaches rows itself.
        return new MusicHolder(AnchorMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(MusicHolder holder, MusicItem item) {
        holder.bindData(item);
    }

    static class MusicHolder extends BaseViewHolder<AnchorMediaBinding, MusicItem> {
        MusicHolder(AnchorMediaBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(MusicItem item) {
            super.bindData(item);
            binding.nameText.setText(item.getName());
            binding.durationText.setText(MediaTimeFormatter.getInstance().format(item.getDuration()));
            // The tick shows the item's checked flag through its selected state. Setting it on
            // every bind stops a recycled row from keeping the previous track's tick.
            binding.checkBox.setSelected(item.isChecked());
            c(binding.checkBox.getId());
        }
    }
}
