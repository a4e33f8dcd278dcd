/*
 * Shows a full-screen rules dialog for one game type: newInstance stores the type in the fragment
 * arguments, onViewCreated reads it back, and setupContent fills a vertical RecyclerView with
 * localized text. Types 1000 and 1002 use InfoAdapter with flat InfoItem rows, 1003 uses
 * SectionAdapter with titled InfoSection blocks, and any other value leaves the list without an
 * adapter. Each branch also picks the background and the aspect ratio of the content box, which is
 * written back to its layout params at the end. Both buttons dismiss with state loss allowed.
 */
package com.prisatec.android.ui.audio.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.GameInfoBinding;
import com.prisatec.android.binding.GameInfoItemBinding;
import com.prisatec.android.binding.GameInfoSectionBinding;
import com.prisatec.android.ui.audio.GameAssets;
import com.prisatec.android.ui.audio.InfoAssets;
import com.prisatec.android.ui.audio.model.InfoItem;
import com.prisatec.android.ui.audio.model.InfoSection;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;

/**
 * desc   :  游戏信息展示
 */

public class GameInfoDialog extends BaseBindingDialog<GameInfoBinding> {

    /**
     * Rows for the flat layouts; setupContent clears the list first, so a repeated call does not
     * append to the rows of an earlier one.
     */
    private ArrayList<InfoItem> infoItems = new ArrayList<>();

    /**
     * Entry point from the base class; it simply shows the dialog through the stored fragment
     * manager.
     */
    @Override
    public BaseBindingDialog display() {
        return this.showDialog();
    }

    /**
     * The game type travels in the arguments Bundle under "intent_type" rather than in a field, so
     * it is still there when the fragment is re-created and onViewCreated runs again.
     */
    public static GameInfoDialog newInstance(FragmentManager fragmentManager, int gameType) {
        GameInfoDialog dialog = new GameInfoDialog();
        dialog.setFragmentManager(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", gameType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Relies on the fragment manager that newInstance stored with setFragmentManager, so instances
     * should be built through newInstance.
     */
    public GameInfoDialog showDialog() {
        showOn(this.fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        // Without arguments the list stays empty, and getInt returns 0 for a missing key, which
        // falls to the default branch of setupContent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int gameType = bundle.getInt("intent_type");
            setupContent(gameType);
        }
    }

    /**
     * 關閉按鈕點擊事件
     *
     * @param view
     */
    private void onCloseClick(View view) {
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises once the host
        // activity has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * 取消按鈕點擊事件
     *
     * @param view
     */
    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * 更新展示信息
     *
     * @param gameType
     */
    private void setupContent(int gameType) {
        infoItems.clear();
        // The params are read once and changed inside the switch; the setLayoutParams call after
        // the switch applies the new ratio.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutContent.getLayoutParams();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(SocialApplication.getAppContext(), LinearLayoutManager.VERTICAL, false));
        switch (gameType) {
            case 1000:
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_sicbo_content_1)));
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_sicbo_content_2)));
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_sicbo_content_3)));
                binding.layoutContent.setBackgroundResource(R.drawable.game_info_dialog_bg);
                // dimensionRatio is ConstraintLayout's width:height string, so 335:312 makes the
                // content box slightly wider than it is tall.
                layoutParams.dimensionRatio = "335:312";
                InfoAdapter adapter = new InfoAdapter();
                adapter.a(infoItems);
                adapter.a(binding.recyclerView);
                break;
            case 1002:
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_fish_content_1)));
                // The second argument is a 1-based icon number read by InfoViewHolder; rows built
                // with one argument keep id 0 and show no icon. In this list rows 2, 5, 6 and 7
                // get icons 1 to 4.
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_fish_content_2), 1));
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_fish_content_3)));
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_fish_content_4)));
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_fish_content_5), 2));
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_fish_content_6), 3));
                infoItems.add(new InfoItem(ResourceUtils.getString(R.string.tv_fish_content_7), 4));
                binding.layoutContent.setBackgroundResource(R.drawable.game_info_dialog_fish_bg);
                // A taller ratio than the 1000 layout for the same 335 width.
                layoutParams.dimensionRatio = "335:368";
                InfoAdapter adapter2 = new InfoAdapter();
                adapter2.a(infoItems);
                adapter2.a(binding.recyclerView);
                break;
            case 1003:
                SectionAdapter sectionAdapter = new SectionAdapter();
                binding.layoutContent.setBackgroundResource(R.drawable.game_info_dialog_slot_bg);
                // Same width:height rule; 375:667 gives a box much taller than it is wide.
                layoutParams.dimensionRatio = "375:667";
                List<InfoSection> sections = new ArrayList<>();
                // Section ids 1 to 4 choose title icons 1 to 4 in SectionViewHolder; sections
                // built without contents render only their title row.
                sections.add(new InfoSection(ResourceUtils.getString(R.string.string_game_slot_machine_win_prize), 1));
                InfoSection section = new InfoSection(ResourceUtils.getString(R.string.string_game_slot_machine_no_prize), 2);
                List<String> contens = new ArrayList<>();
                contens.add(ResourceUtils.getString(R.string.string_game_slot_machine_rule_1));
                contens.add(ResourceUtils.getString(R.string.string_game_slot_machine_rule_2));
                contens.add(ResourceUtils.getString(R.string.string_game_slot_machine_rule_3));
                contens.add(ResourceUtils.getString(R.string.string_game_slot_machine_rule_4));
                section.setContents(contens);
                sections.add(section);
                InfoSection infoSection = new InfoSection(ResourceUtils.getString(R.string.string_game_slot_machine_odds_table), 3);
                List<String> list = new ArrayList<>();
                list.add(ResourceUtils.getString(R.string.string_game_slot_machine_replace_any));
                // The prefix is a literal string placed before the localized text, so it is the
                // same in every language.
                list.add("x3  " + ResourceUtils.getString(R.string.string_game_slot_machine_five_free_draw));
                list.add("x4  " + ResourceUtils.getString(R.string.string_game_slot_machine_ten_free_draw));
                list.add("x5  " + ResourceUtils.getString(R.string.string_game_slot_machine_twenty_free_draw));
                // One number for each of the four lines in list, stored on the section with
                // setContentId.
                List<Integer> ids = new ArrayList<>();
                ids.add(1);
                ids.add(2);
                ids.add(3);
                ids.add(4);
                infoSection.setContents(list);
                // Turns on left icons: SectionViewHolder gives line i the drawable
                // GameAssets.contentIcons[i], so this section's line count must stay within that
                // array's length.
                infoSection.setHaveResource(true);
                infoSection.setContentId(ids);
                sections.add(infoSection);
                sections.add(new InfoSection(ResourceUtils.getString(R.string.string_game_slot_machine_pay_lines), 4));
                sectionAdapter.a(sections);
                sectionAdapter.a(binding.recyclerView);
                break;
            default:
                break;
        }
        // Applies the chosen ratio; in the default branch the params go back unchanged.
        binding.layoutContent.setLayoutParams(layoutParams);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Makes the window fill the screen: zero decor padding removes the inset around the layout,
     * MATCH_PARENT width and height are written back through setAttributes, and the no-argument
     * ColorDrawable is transparent, so only the layout's own background shows.
     */
    @Override
    public void setupWindow(Dialog dialog) {
        // When the base class passes a null dialog the window is left as it is.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window win = getDialog().getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            applyWindowStyle(win);
            win.setAttributes(lp);
            win.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_game_info;
    }

    /**
     * Flat-row adapter: the two overrides named a pass the base class's untyped holder and data on
     * to the typed createHolder and bindHolder, which inflate GameInfoItemBinding and bind one
     * InfoItem.
     */
    static class InfoAdapter extends com.d.a.a.a.b_2 {

        @Override
        protected com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        protected void a(com.d.a.a.a.c_2 holder, Object data) {
            // The casts hold only while this adapter creates nothing but InfoViewHolder and is
            // given only InfoItem data; anything else throws ClassCastException.
            bindHolder((InfoViewHolder) holder, (InfoItem) data);
        }

        public InfoAdapter() {
            super(null);
        }

        protected InfoViewHolder createHolder(ViewGroup parent, int viewType) {
            return new InfoViewHolder(GameInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        protected void bindHolder(InfoViewHolder holder, InfoItem data) {
            holder.bind(data);
        }

        static class InfoViewHolder extends BaseViewHolder<GameInfoItemBinding, Object> {

            @Override
            public void bindData(Object data) {
                // Casts and forwards to bind so both entry points share one binding path.
                bind((InfoItem) data);
            }

            InfoViewHolder(GameInfoItemBinding binding) {
                super(binding);
            }

            public void bind(InfoItem data) {
                // super.bindData runs the base class version, not the override above, so this call
                // does not loop back through bind.
                super.bindData(data);
                // Ids count from 1: id n shows InfoAssets.icons[n - 1] when n lies in 1 to
                // icons.length, so id 2 shows icons[1]. Id 0, or a number past the array, sets
                // GONE so the icon takes no space; the else branch also resets recycled holders
                // that showed an icon before.
                if (data.getId() > 0 && InfoAssets.icons.length > (data.getId() - 1)) {
                    binding.ivIcon.setVisibility(View.VISIBLE);
                    binding.ivIcon.setImageResource(InfoAssets.icons[data.getId() - 1]);
                } else {
                    binding.ivIcon.setVisibility(View.GONE);
                }
                binding.tvContent.setText(data.getContent());
            }
        }

    }

    /**
     * Section adapter built the same way as InfoAdapter, but it inflates GameInfoSectionBinding
     * and binds InfoSection data.
     */
    static class SectionAdapter extends com.d.a.a.a.b_2 {

        @Override
        protected com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        protected void a(com.d.a.a.a.c_2 holder, Object data) {
            // Same cast rule as InfoAdapter: only SectionViewHolder holders and InfoSection data
            // are valid here.
            bindHolder((SectionViewHolder) holder, (InfoSection) data);
        }

        public SectionAdapter() {
            super(null);
        }

        protected SectionViewHolder createHolder(ViewGroup parent, int viewType) {
            return new SectionViewHolder(GameInfoSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        protected void bindHolder(SectionViewHolder holder, InfoSection data) {
            holder.bind(data);
        }

        static class SectionViewHolder extends BaseViewHolder<GameInfoSectionBinding, Object> {

            @Override
            public void bindData(Object data) {
                bind((InfoSection) data);
            }

            SectionViewHolder(GameInfoSectionBinding binding) {
                super(binding);
            }

            public void bind(InfoSection data) {
                super.bindData(data);
                // Same 1-based lookup and hiding rule as InfoViewHolder, against
                // GameAssets.titleIcons.
                if (data.getId() > 0 && GameAssets.titleIcons.length > (data.getId() - 1)) {
                    binding.ivIcon.setVisibility(View.VISIBLE);
                    binding.ivIcon.setImageResource(GameAssets.titleIcons[data.getId() - 1]);
                } else {
                    binding.ivIcon.setVisibility(View.GONE);
                }
                binding.tvTitle.setText(data.getTitle());
                List<String> contents = data.getContents();
                // Holders are reused by the RecyclerView, so the lines added for an earlier
                // section are cleared first; without this, lines would pile up with each binding.
                binding.layoutContents.removeAllViews();
                // A null or empty contents list leaves only the icon and title.
                if (contents != null && contents.size() > 0) {
                    for (int i = 0; i < contents.size(); i++) {
                        String content = contents.get(i);
                        // One TextView per content line, styled in code: setTextSize(12) is in sp,
                        // and the 10dp drawable padding separates the optional left icon from the
                        // text.
                        TextView textView = new TextView(SocialApplication.getAppContext());
                        textView.setTextColor(ResourceUtils.getColor(R.color.white_80p_color));
                        textView.setTextSize(12);
                        textView.setTypeface(ResourceUtils.getFont(R.font.roboto_regular));
                        textView.setCompoundDrawablePadding(ResourceUtils.dpToPx(10.0F));
                        if (data.isHaveResource()) {
                            ResourceUtils.setDrawableLeft(textView, GameAssets.contentIcons[i]);
                        }
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // 2dp above and below each line spaces the stacked rows evenly.
                        lp.setMargins(0, DeviceUtils.dpToPx(2), 0, DeviceUtils.dpToPx(2));
                        textView.setText(content);
                        textView.setLayoutParams(lp);
                        binding.layoutContents.addView(textView);
                    }
                }
            }
        }

    }

}
