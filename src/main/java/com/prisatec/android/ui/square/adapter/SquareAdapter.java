/*
 * Binds SquareUser items into item_square rows through SquareViewHolder; the two a overrides
 * create that holder and hand each item to its bind. A row shows the photo through Glide, the name
 * and age, and a hi icon chosen by sayHiState. A tap on that icon either opens the chat, or sends
 * a greeting message and posts a ChatEvent.
 */
package com.prisatec.android.ui.square.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cloud.im.call.MediaCallManager;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemSquareBinding;
import com.prisatec.android.network.model.SquareUser;
import com.prisatec.android.ui.event.ChatEvent;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;

import org.greenrobot.eventbus.EventBus;

/**
 * Square rows: the user's photo, name and age, and a hi button that greets once, then opens the
 * chat.
 */
public class SquareAdapter extends com.d.a.a.a.b_2<SquareUser, com.d.a.a.a.c_2> {

    public SquareAdapter() {
        super(null);
    }

    @Override
    protected com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
        // Every viewType gets the same SquareViewHolder.
        return new SquareViewHolder(ItemSquareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(com.d.a.a.a.c_2 helper, SquareUser item) {
        ((SquareViewHolder) helper).bind(item);
    }

    class SquareViewHolder extends BaseViewHolder<ItemSquareBinding, SquareUser> {

        SquareViewHolder(ItemSquareBinding b) {
            super(b);
        }

        @Override
        public void bind(SquareUser item) {
            super.bind(item);
            Glide.with(binding.photoImage).load(item.getPhoto()).into(binding.photoImage);
            // Name and age are joined by a bare comma, so nickname "sam" with age 25 shows as
            // "sam,25".
            binding.nameText.setText(item.getNickname() + "," + item.getAge());
            // State 1 shows the message icon; any other value shows the hi icon.
            binding.hiButton.setImageResource(item.getSayHiState() == 1 ? R.drawable.img_square_message : R.drawable.icon_anchor_hi);
            binding.hiButton.setOnClickListener(v -> onHiClick(item));
        }

        private void onHiClick(SquareUser item) {
            // State 1 opens IMChatActivity from the application context. Any other state sends the
            // greeting and posts a ChatEvent with the row's adapter position and the user id.
            if (item.getSayHiState() == 1) {
                IMChatActivity.start(SocialApplication.getAppContext(), item.getId(), MessageModelConverter.toImModel(item));
            } else {
                MediaCallManager.getInstance().sendMessageToUser(item.getId(), MessageModelConverter.toImModel(item));
                EventBus.getDefault().post(new ChatEvent(getAdapterPosition(), item.getId(), MessageModelConverter.toImModel(item)));
            }
        }
    }
}
