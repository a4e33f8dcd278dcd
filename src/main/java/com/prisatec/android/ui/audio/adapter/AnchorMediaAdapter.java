/*
 * Shows a list of AnchorMediaItem rows, each with a name, a formatted duration and a check box
 * whose selected state mirrors the item. The adapter's a(ViewGroup, int) inflates an
 * AnchorMediaBinding into a new AnchorMediaHolder, and a(holder, item) hands the item to the
 * holder's bind. Locked items hide the check box, show a lock icon and paint both texts in a fixed
 * color. Unlocked items get back the text colors the holder captured from its own views when it
 * was built.
 */
package com.prisatec.android.ui.audio.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.AnchorMediaBinding;
import com.prisatec.android.ui.anchor.media.AnchorMediaItem;
import com.prisatec.android.ui.anchor.media.MediaTimeFormatter;
import com.prisatec.android.util.ResourceUtils;

public class AnchorMediaAdapter extends b_2<AnchorMediaItem, AnchorMediaAdapter.AnchorMediaHolder> {

    public AnchorMediaAdapter() {
        super(null);
    }

    @Override
    protected AnchorMediaHolder a(ViewGroup parent, int viewType) {
        return new AnchorMediaHolder(AnchorMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(AnchorMediaHolder holder, AnchorMediaItem model) {
        holder.bind(model);
    }

    class AnchorMediaHolder extends BaseViewHolder {

        /**
         * Both color lists are read in the constructor, right after inflation, so they hold the
         * layout's own colors before any bind changes them; this lets an unlocked row be restored
         * after the same holder once showed a locked item.
         */
        private final ColorStateList nameTextColors;
        private final ColorStateList durationTextColors;

        public AnchorMediaHolder(AnchorMediaBinding binding) {
            super(binding);
            nameTextColors = binding.nameText.getTextColors();
            durationTextColors = binding.durationText.getTextColors();
        }

        @Override
        public void bindData(Object data) {
            // Casts the untyped data, so anything that is not an AnchorMediaItem throws
            // ClassCastException before bind runs.
            AnchorMediaItem item = (AnchorMediaItem) data;
            bind(item);
        }

        public void bind(AnchorMediaItem audioItem) {
            super.bindData(audioItem);
            setIsRecyclable(false);
            String unknown = ResourceUtils.getString(R.string.tv_unknown);
            // TextUtils.isEmpty is true for both null and an empty string, so in either case the
            // row shows the localized tv_unknown text instead of a blank name.
            String name = !TextUtils.isEmpty(audioItem.getName()) ? audioItem.getName() : unknown;
            ((AnchorMediaBinding) binding).nameText.setText(name);
            ((AnchorMediaBinding) binding).durationText.setText(MediaTimeFormatter.getInstance().format(audioItem.getDuration()));
            ((AnchorMediaBinding) binding).checkBox.setSelected(audioItem.isSelected());
            c(((AnchorMediaBinding) binding).checkBox.getId());
            // Both branches set all four properties (check box and lock visibility, both text
            // colors), since the same holder may be bound again to an item with the other lock
            // state and would otherwise keep the previous item's look.
            if (audioItem.isLocked()) {
                ((AnchorMediaBinding) binding).checkBox.setVisibility(View.INVISIBLE);
                ((AnchorMediaBinding) binding).lockIcon.setVisibility(View.VISIBLE);
                ((AnchorMediaBinding) binding).nameText.setTextColor(Color.parseColor("#555555"));
                ((AnchorMediaBinding) binding).durationText.setTextColor(Color.parseColor("#555555"));
            } else {
                ((AnchorMediaBinding) binding).checkBox.setVisibility(View.VISIBLE);
                ((AnchorMediaBinding) binding).lockIcon.setVisibility(View.INVISIBLE);
                ((AnchorMediaBinding) binding).nameText.setTextColor(nameTextColors);
                ((AnchorMediaBinding) binding).durationText.setTextColor(durationTextColors);
            }
        }

    }
}
