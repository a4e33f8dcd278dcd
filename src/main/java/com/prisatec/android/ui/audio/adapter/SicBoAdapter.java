/*
 * Shows a list of sic bo results, each stored as one Integer that encodes three dice. A bind
 * decodes the digits, draws a face image for each die and prints their sum. It then sets a triple,
 * big or small label, and marks the row at adapter position 0 as the latest.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemSicBoBinding;

public class SicBoAdapter extends com.d.a.a.a.b_2<Integer, SicBoAdapter.SicBoViewHolder> {

    public SicBoAdapter() {
        super(null);
    }

    @Override
    protected SicBoViewHolder a(ViewGroup viewGroup, int viewType) {
        return new SicBoViewHolder(
                ItemSicBoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    protected void a(SicBoViewHolder holder, Integer item) {
        holder.bindData(item);
    }

    static class SicBoViewHolder extends BaseViewHolder<ItemSicBoBinding, Integer> {
        SicBoViewHolder(ItemSicBoBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Integer model) {
            super.bindData(model);
            // The three dice faces are the digits of the value minus 1000.
            String diceNum = String.valueOf(model-1000);
            try {
                int one=Integer.parseInt(String.valueOf(diceNum.charAt(0)));
                int two=Integer.parseInt(String.valueOf(diceNum.charAt(1)));
                int three=Integer.parseInt(String.valueOf(diceNum.charAt(2)));
                binding.ivDiceOne.setImageResource(diceFaceResource(one));
                binding.ivDiceTwo.setImageResource(diceFaceResource(two));
                binding.ivDiceThree.setImageResource(diceFaceResource(three));
                int num = one + two+three ;
                binding.tvSum.setText(String.valueOf(num));
                if(one==two&&two==three){
                    binding.tvResult.setText(R.string.tv_sic_bo_triple);
                }else if(num>10&&num<18){
                    binding.tvResult.setText(R.string.tv_sic_bo_big);
                }else {
                    binding.tvResult.setText(R.string.tv_sic_bo_small);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // Only the row at adapter position 0 shows the latest label and mark. INVISIBLE keeps
            // their space in every other row.
            if(getAdapterPosition()==0){
                binding.latestLabel.setVisibility(View.VISIBLE);
                binding.latestMark.setVisibility(View.VISIBLE);
            }else{
                binding.latestLabel.setVisibility(View.INVISIBLE);
                binding.latestMark.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Any value outside 1 to 6, such as a 0 digit, falls back to the first face, although the
         * sum still counts the real digit.
         */
        public int diceFaceResource( int i) {
            switch (i) {
                case 1:
                    return R.drawable.z1;
                case 2:
                    return R.drawable.z2;
                case 3:
                    return R.drawable.z3;
                case 4:
                    return R.drawable.z4;
                case 5:
                    return R.drawable.z5;
                case 6:
                    return R.drawable.z6;
                default:
                    return R.drawable.z1;
            }
        }
    }
}
