/*
 * Shows SendGiftResponse.GiftInfo entries as ranking rows with a Glide-loaded avatar and a
 * shortened count. a(ViewGroup, int) inflates a RankBinding into a holder and a(holder, info)
 * passes the info to bind. Each holder owns a DecimalFormat that cuts counts to two decimals.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.RankBinding;
import com.prisatec.android.network.model.SendGiftResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class RankAdapter extends b_2<SendGiftResponse.GiftInfo, RankAdapter.RankHolder> {

    public RankAdapter() {
        super(null);
    }

    @Override
    protected RankHolder a(ViewGroup parent, int viewType) {
        return new RankHolder(RankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(RankHolder holder, SendGiftResponse.GiftInfo model) {
        holder.bind(model);
    }

    static class RankHolder extends BaseViewHolder {
        /**
         * Each holder has its own formatter; the constructor sets rounding mode DOWN, so extra
         * digits are cut off rather than rounded, and the default locale decides the decimal
         * separator.
         */
        private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

        RankHolder(RankBinding binding) {
            super(binding);
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
        }

        @Override
        public void bindData(Object data) {
            // Casts to SendGiftResponse.GiftInfo; any other type throws ClassCastException.
            SendGiftResponse.GiftInfo item = (SendGiftResponse.GiftInfo) data;
            bind(item);
        }

        public void bind(SendGiftResponse.GiftInfo audioItem) {
            super.bindData(audioItem);
            Glide.with(((RankBinding) binding).avatarImage)
                    .load(audioItem.getIconUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                    .into(((RankBinding) binding).avatarImage);

            // A count of zero or less hides the text but keeps its space.
            if (audioItem.getCount() > 0) {
                ((RankBinding) binding).countText.setVisibility(View.VISIBLE);
                ((RankBinding) binding).countText.setText(formatCount(audioItem.getCount()));
            } else {
                ((RankBinding) binding).countText.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Counts from 1000 to 9999 become thousands with two cut-off decimals, e.g. 1999 gives
         * "1.99k". Counts above 100000 become units of ten thousand, e.g. 123456 gives "12.34w".
         * All other counts, including 10000 to 100000, are printed as they are, e.g. 50000 gives
         * "50000".
         */
        private String formatCount(int count) {
            if (count >= 1000 && count < 10000) {
                return decimalFormat.format(1.0d * count / 1000) + "k";
            } else if (count > 100000) {
                return decimalFormat.format(1.0d * count / 10000) + "w";
            } else {
                return count + "";
            }
        }
    }
}
