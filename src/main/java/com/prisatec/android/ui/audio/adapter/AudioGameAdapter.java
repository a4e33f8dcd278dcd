/*
 * Shows a selectable list of GameEntry rows, each with the game name, an icon picked from the game
 * id and a selected marker. a(ViewGroup, int) inflates an AudioGameBinding into a holder and
 * a(holder, entry) delegates to the holder's bind. The selected flag drives both the marker's
 * visibility and whether the name uses white or the 40 percent white color.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.AudioGameBinding;
import com.prisatec.android.ui.audio.model.GameEntry;
import com.prisatec.android.util.ResourceUtils;

public class AudioGameAdapter extends b_2<GameEntry, AudioGameAdapter.AudioGameHolder> {

    public AudioGameAdapter() {
        super(null);
    }

    @Override
    protected AudioGameHolder a(ViewGroup parent, int viewType) {
        return new AudioGameHolder(AudioGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(AudioGameHolder holder, GameEntry model) {
        holder.bind(model);
    }

    static class AudioGameHolder extends BaseViewHolder {

        AudioGameHolder(AudioGameBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            // Casts to GameEntry; any other type throws ClassCastException.
            GameEntry item = (GameEntry) data;
            bind(item);
        }

        public void bind(GameEntry gameEntry) {
            super.bindData(gameEntry);
            ((AudioGameBinding) binding).nameText.setText(gameEntry.getGameName());
            ((AudioGameBinding) binding).selectedIcon.setVisibility(gameEntry.isSelected() ? View.VISIBLE : View.INVISIBLE);
            ((AudioGameBinding) binding).gameIcon.setImageResource(getIconResId(gameEntry.getGameId()));
            ((AudioGameBinding) binding).nameText.setTextColor(ResourceUtils.getColor(gameEntry.isSelected() ? R.color.white : R.color.white_40p_color));
        }

        /**
         * Maps a game id to its icon: 1000 gives icon_game_dice, 1002 icon_game_guessing, 1003
         * icon_game_slot. Any other id, 1001 included, falls back to the dice icon, so the image
         * is always set.
         */
        private int getIconResId(int type) {
            switch (type) {
                case 1000:
                    return R.drawable.icon_game_dice;
                case 1002:
                    return R.drawable.icon_game_guessing;
                case 1003:
                    return R.drawable.icon_game_slot;
                default:
                    return R.drawable.icon_game_dice;
            }
        }
    }

}
