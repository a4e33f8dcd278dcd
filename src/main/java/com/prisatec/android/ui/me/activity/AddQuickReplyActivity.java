/*
 * Shows the user's quick replies fetched from the server and deletes a chosen set of them after a
 * confirmation dialog. The edit button first turns on edit mode, in which tapping rows toggles
 * their IDs in a static selection list. Pressing it again with a non-empty selection opens the
 * dialog, and confirming joins the IDs with commas for the delete request. A loading dialog is
 * shown during each request. The list is reloaded on every onResume and after each successful
 * delete. The add row is disabled at 10 replies, and onAddClick checks the adapter's count again.
 */
package com.prisatec.android.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.binding.ActivityAddQuickReplyBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.QuickReplyItem;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.me.adapter.QuickReplyAdapter;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.widget.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AddQuickReplyActivity extends BaseActivity<ActivityAddQuickReplyBinding> {

    private QuickReplyAdapter adapter;

    /**
     * Static, so the selection outlives this instance and can be read elsewhere through
     * getSelectedIds. It is cleared in initView, on leaving edit mode and after a successful
     * delete, so a new screen starts with nothing selected.
     */
    public static List<Long> selectedIds = new ArrayList<>();
    /**
     * Reused for every delete: onConfirmDeleteClick resets its length to zero before building the
     * comma-separated ID string.
     */
    private StringBuffer idsBuffer = new StringBuffer();
    private MessageDialog confirmDialog;

    /**
     * Replaced wholesale by each successful load; its size drives the add row's enabled state and
     * its counter text.
     */
    private List<QuickReplyItem>  quickReplies = new ArrayList<>();
    private boolean isEditMode;
    private Disposable listSubscription;
    private Disposable deleteSubscription;
    private LoadingDialog loadingDialog;

    public static void start(Context context){
        Intent intent = new Intent(context ,AddQuickReplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_quick_reply_activty;
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void initView() {
        // Must exist before onResume runs, because loadQuickReplies calls showDialog on it.
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        selectedIds.clear();
        initBaseView();
        bindClickListeners();
        initRecyclerView();
        // initRecyclerView runs first so the adapter exists here. updateAddButton sees the initial
        // empty list, so the counter shows 0 and adding stays enabled until the first load
        // returns.
        updateEditState();
        updateAddButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from
        // EditorQuickReplyActivity.
        loadQuickReplies();
    }

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.editButton.setOnClickListener(v -> onEditOrDeleteClick(v));
        binding.addLayout.setOnClickListener(v -> onAddClick(v));
    }

    private void onBackClick(View v) {
        // In edit mode, back leaves edit mode and drops the selection instead of closing the
        // screen.
        if (isEditMode) {
            isEditMode = false;
            selectedIds.clear();
            updateEditState();
        } else {
            finish();
        }
    }

    private void onEditOrDeleteClick(View v) {
        if (!isEditMode) {
            isEditMode = true;
            updateEditState();
        } else {
            // With nothing selected, a second press does nothing and edit mode stays on.
            if (selectedIds != null && selectedIds.size() > 0) {
                confirmDialog = MessageDialog.newInstance(getSupportFragmentManager(), true, true,
                        getString(R.string.delete_quick_replies), "", getString(R.string.confirm),
                        getString(R.string.tv_cancel), true, true);
                confirmDialog.showDialog();
                // OK, cancel and close each dismiss the dialog, but only OK starts the delete.
                confirmDialog.setOkListener(v1 -> onConfirmDeleteClick(v1));
                confirmDialog.setCancelListener(v12 -> onNegativeClick(v12));
                confirmDialog.setCloseListener(v13 -> onDismissClick(v13));
            }
        }
    }

    private void onConfirmDeleteClick(View v) {
        idsBuffer.setLength(0);
        // A comma goes in only once the buffer is non-empty, so there is no leading comma; for
        // example, the selection [5, 12, 40] gives "5,12,40".
        for (int i = 0; i < selectedIds.size(); i++) {
            if (idsBuffer.length() > 0) {
                idsBuffer.append(",");
                idsBuffer.append("" + String.valueOf(selectedIds.get(i)));
            } else {
                idsBuffer.append("" + String.valueOf(selectedIds.get(i)));
            }
        }
        // The request runs asynchronously, so the dialog is dismissed right away rather than when
        // the server answers.
        deleteQuickReplies(idsBuffer);
        confirmDialog.dismiss();
    }

    private void onNegativeClick(View v) {
        confirmDialog.dismiss();
    }

    private void onDismissClick(View v) {
        confirmDialog.dismiss();
    }

    private void onAddClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "qucik_reply_add_button_click");
        // A tap when the adapter already holds 10 or more items only logs the analytics event and
        // opens nothing.
        if (adapter.getItemCount() < 10) {
            EditorQuickReplyActivity.start(this);
        }
    }

    private void updateEditState() {
        if (adapter != null) {
            adapter.setEditMode(isEditMode);
            // A full redraw is needed because every row's appearance depends on the edit flag.
            adapter.notifyDataSetChanged();
        }

        if (!isEditMode) {
            binding.editButton.setText(getString(R.string.edit));
            binding.editButton.setTextColor(Color.parseColor("#FF333333"));
        } else {
            binding.editButton.setText(getString(R.string.delete));
            binding.editButton.setTextColor(Color.parseColor("#FFFD5068"));
        }
    }

    private void initRecyclerView() {
        adapter  = new QuickReplyAdapter();
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);

        adapter.a((com.d.a.a.a.b_2.b_3) (adapter, view,position)->{
            onItemSelected(adapter, view,position);
        });
    }

    private void onItemSelected(com.d.a.a.a.b_2 baseQuickAdapter, View view, int position) {
        // Outside edit mode, row taps are ignored.
        if(!isEditMode) return;

        QuickReplyItem item = (QuickReplyItem) baseQuickAdapter.h().get(position);
        // Toggles the ID: it is removed if present and added if absent. Boxing with Long.valueOf
        // makes remove match remove(Object), so the ID is removed by value and not treated as an
        // index.
        if (selectedIds.contains(item.getId())) {
            selectedIds.remove(Long.valueOf(item.getId()));
        } else {
            selectedIds.add(Long.valueOf(item.getId()));
        }

        // Only the tapped row is redrawn.
        adapter.notifyItemChanged(position);
    }

    private void updateAddButton() {
        // At 10 or more replies the add row is disabled and given its muted text color and icon;
        // below that it is enabled again.
        if (quickReplies.size() >= 10) {
            binding.addLayout.setEnabled(false);
            binding.addText.setTextColor(Color.parseColor("#FFE1E5EB"));
            binding.addIcon.setBackground(getResources().getDrawable(R.drawable.add_quick_reply_n));
        } else {
            binding.addLayout.setEnabled(true);
            binding.addText.setTextColor(Color.parseColor("#FF8C64FF"));
            binding.addIcon.setBackground(getResources().getDrawable(R.drawable.add_quick_reply));
        }

        binding.addText.setText(String.format(getString(R.string.add_quick_reply_s_s), quickReplies.size()));
    }

    public static List<Long> getSelectedIds() {
        return selectedIds;
    }

    private void loadQuickReplies() {
        loadingDialog.showDialog();
        // Each request sends a fresh random UUID and the current time in milliseconds. It
        // subscribes on the IO scheduler and delivers the result on the main thread, so the
        // callbacks can touch views.
        listSubscription = ApiClient.getApi()
                .QuickReplyList(UUID.randomUUID().toString(), System.currentTimeMillis(), 0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onLoadSuccess(response),
                        error -> onLoadError(error));
    }

    private void onLoadSuccess(ApiResponse response) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        // The cast to List<QuickReplyItem> is unchecked; the same list is passed to the adapter so
        // the counter and the rows agree.
        quickReplies  = (List<QuickReplyItem>) response.getData();
        adapter.a((List<QuickReplyItem>) response.getData());
        updateAddButton();
        RxUtils.dispose(listSubscription);
    }

    /**
     * On failure only the loading dialog closes; the shown list and the selection are left as they
     * were.
     */
    private void onLoadError(Throwable error) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(listSubscription);
    }

    private void deleteQuickReplies(StringBuffer stringBuffer) {
        loadingDialog.showDialog();
        deleteSubscription = ApiClient.getApi()
                .QuickReplyDelete(UUID.randomUUID().toString(), System.currentTimeMillis(), stringBuffer.toString())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onDeleteSuccess(response),
                        error -> onDeleteError(error));
    }


    private void onDeleteSuccess(ApiResponse response) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        // The selection is cleared before reloading so deleted IDs do not linger, while edit mode
        // stays on.
        selectedIds.clear();
        loadQuickReplies();
        RxUtils.dispose(deleteSubscription);
    }

    private void onDeleteError(Throwable error) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(deleteSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing pending requests keeps late callbacks from touching the views of a destroyed
        // activity.
        if (listSubscription != null) {
            listSubscription.dispose();
        }
        if (deleteSubscription != null) {
            deleteSubscription.dispose();
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
