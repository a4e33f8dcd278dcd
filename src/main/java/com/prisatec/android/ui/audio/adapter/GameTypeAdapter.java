/*
 * Shows GameEntry rows as a name next to an icon chosen from the game id, with no selection state.
 * a(ViewGroup, int) inflates a GameTypeBinding into a holder and a(holder, entry) forwards to the
 * holder's bind.
 */
package com.prisatec.android.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.GameTypeBinding;
import com.prisatec.android.ui.audio.model.GameEntry;

public class GameTypeAdapter extends b_2<GameEntry, GameTypeAdapter.GameTypeHolder> {

    public GameTypeAdapter() {
        super(null);
    }

    @Override
    protected GameTypeHolder a(ViewGroup parent, int viewType) {
        return new GameTypeHolder(GameTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(GameTypeHolder holder, GameEntry model) {
        holder.bind(model);
    }

    static class GameTypeHolder extends BaseViewHolder {

        GameTypeHolder(GameTypeBinding binding) {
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
            ((GameTypeBinding) binding).nameText.setText(gameEntry.getGameName());
            ((GameTypeBinding) binding).iconImage.setImageResource(getIconResId(gameEntry.getGameId()));
        }

        /**
         * Same id-to-icon table as in AudioGameAdapter: 1000 dice, 1002 guessing, 1003 slot, and
         * every other id falls back to the dice icon. The two tables are separate copies, so
         * changing one leaves the other unchanged.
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
