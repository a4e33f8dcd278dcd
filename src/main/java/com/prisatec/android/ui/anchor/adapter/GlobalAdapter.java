/*
 * Binds NationInfo entries into country rows, each with a selection mark and a flag image. The
 * mark shows on the row whose getNationName equals selectedCode, which starts as "GLOBAL" and
 * changes through setSelected. The flag comes from a fixed mapping of getId values 1 through 8 to
 * drawables.
 */
package com.prisatec.android.ui.anchor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.CountryItemBinding;
import com.prisatec.android.ui.anchor.model.AnchorListResponse.NationInfo;

public class GlobalAdapter extends com.d.a.a.a.b_2<NationInfo, com.d.a.a.a.c_2> {
    /**
     * Must not be null, because bindCountry calls equals on it for every row.
     */
    String selectedCode = "GLOBAL";

    @Override
    protected com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void a(com.d.a.a.a.c_2 helper, NationInfo item) {
        bindHolder((CountryViewHolder) helper, item);
    }

    public GlobalAdapter() {
        super(null);
    }

    /**
     * Does not refresh any rows; the caller must rebind or notify the adapter for the mark to
     * move.
     */
    public void setSelected(String code) {
        selectedCode = code;
    }


    protected CountryViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(CountryItemBinding.inflate(LayoutInflater.from(
                parent.getContext()), parent, false));
    }


    protected void bindHolder(CountryViewHolder holder, NationInfo item) {
        holder.bindCountry(item);
    }


    class CountryViewHolder extends BaseViewHolder<CountryItemBinding, NationInfo> {

        @Override
        public void bind(NationInfo item) {
            bindCountry(item);
        }

        public CountryViewHolder(CountryItemBinding b) {
            super(b);
        }

        public void bindCountry(NationInfo item) {
            super.bind(item);
            // Matched against the item's nation name, case-sensitively through String.equals; a
            // null name never matches.
            if (selectedCode.equals(item.getNationName())) {
                binding.selectedMark.setVisibility(View.VISIBLE);
            } else {
                binding.selectedMark.setVisibility(View.INVISIBLE);
            }
            // Ids outside 1 to 8 leave flagImage unchanged, so a recycled holder keeps showing the
            // flag from the row it showed before.
            switch(item.getId()){
                case 1:
                    binding.flagImage.setImageResource(R.drawable.quanqiu);
                    break;
                case 2:
                    binding.flagImage.setImageResource(R.drawable.yindu);
                    break;
                case 3:
                    binding.flagImage.setImageResource(R.drawable.yinni);
                    break;
                case 4:
                    binding.flagImage.setImageResource(R.drawable.alabo);
                    break;
                case 5:
                    binding.flagImage.setImageResource(R.drawable.meiguo);
                    break;
                case 6:
                    binding.flagImage.setImageResource(R.drawable.tuerqi);
                    break;
                case 7:
                    binding.flagImage.setImageResource(R.drawable.malaixiya);
                    break;
                case 8:
                    binding.flagImage.setImageResource(R.drawable.batie);
                    break;

            }
        }
    }
}
