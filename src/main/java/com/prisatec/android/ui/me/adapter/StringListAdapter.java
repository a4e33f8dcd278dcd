/*
 * Lists plain strings with a check icon on the one row whose adapter position equals
 * selectedPosition.
 */
package com.prisatec.android.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.StringItemBinding;

public class StringListAdapter extends b_2<String, StringListAdapter.StringViewHolder> {

    /**
     * Defaults to 0, so the first row shows the check until another position is set; setting it
     * does not refresh rows by itself.
     */
    private int selectedPosition;
    public StringListAdapter(){
        super(null);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected StringViewHolder a(ViewGroup parent, int viewType) {
        StringItemBinding binding = StringItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringViewHolder(binding);

    }

    @Override
    protected void a(StringViewHolder holder, String item) {
        holder.bind(item);
    }

    class StringViewHolder extends BaseViewHolder<StringItemBinding, String> {

        public StringViewHolder(StringItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(String item) {
            super.bind(item);
            binding.text.setText(item);
            // Compares the holder's adapter position, so the check follows the row index, not the
            // string value; equal strings at other positions stay unchecked.
            if(getAdapterPosition()==selectedPosition){
                binding.checkIcon.setVisibility(View.VISIBLE);
            }else{
                // GONE takes the icon out of the layout on unselected rows.
                binding.checkIcon.setVisibility(View.GONE);
            }
        }
    }
}
