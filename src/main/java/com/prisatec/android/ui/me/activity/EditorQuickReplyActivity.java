/*
 * Lets the user type a quick reply of up to 50 characters and submit it to the server. A text
 * watcher copies the text into content, enables the submit button only when the text is non-empty
 * and cuts longer input back to the limit. submitQuickReply sends content while a loading dialog
 * is shown, and the response handler either finishes the activity or shows an error toast. The
 * submit subscription and the dialog are both released in onDestroy.
 */
package com.prisatec.android.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.binding.ActivityEditorQuickReplyBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.widget.LoadingDialog;
import com.prisatec.android.widget.ToastHelper;

import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class EditorQuickReplyActivity extends BaseActivity<ActivityEditorQuickReplyBinding> {

    /**
     * Latest editor text; null until the first change, which onSubmitClick treats as empty.
     */
    private String content;

    private Disposable submitDisposable;
    private LoadingDialog loadingDialog;

    public static void start(Context context) {
        Intent starter = new Intent(context, EditorQuickReplyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editor_quick_reply_activity;
    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());

        initTitleBar();
        setListeners();
        addTextWatcher();
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置点击事件
     */
    private void setListeners() {
        binding.imgBack.setOnClickListener(this::onCloseClick);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 关闭点击事件
     *
     * @param view view
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 提交点击事件
     *
     * @param view view
     */
    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        submitQuickReply();
    }

    /**
     * 添加 edit text 文本变化 watcher
     */
    private void addTextWatcher() {
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the text and updates the button before the length check, so over-long
                // text is held briefly until the cut text comes back into this method.
                setContent(charSequence.toString());

                int maxLength = 50;
                Editable editable = binding.etContent.getText();
                int lenTemp = editable.length();
                binding.tvCount.setText(String.valueOf(lenTemp));
                // Example: pasting up to 60 characters with the cursor at the end cuts the text to
                // 50 and moves the cursor to 50. setText fires this watcher again with the shorter
                // text, which updates content and the counter to 50 and stops there because the
                // length no longer exceeds the limit.
                if (lenTemp > maxLength) {
                    ToastHelper.show(getString(R.string.out_limit));
                    // Cursor position is read before setText replaces the text and resets the
                    // selection.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLength);
                    binding.etContent.setText(newStr);
                    editable = binding.etContent.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 设置文本内容
     *
     * @param text 文本内容
     */
    private void setContent(String text) {
        content = text;
        // Whitespace counts as content; only an empty or null string disables submit.
        binding.tvSubmit.setEnabled(!TextUtils.isEmpty(text));
    }

    /**
     * 提交快捷回复
     */
    private void submitQuickReply() {
        // Sends whatever content holds at click time, with a fresh random id and timestamp.
        loadingDialog.showDialog();
        String uuid = UUID.randomUUID().toString();
        long time = System.currentTimeMillis();
        submitDisposable = ApiClient.getApi().addQuickReply(uuid, time, content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitResponse, this::onSubmitError);
    }

    private void onSubmitResponse(ApiResponse response) throws Exception {
        // Code 200 logs the event and closes the screen; codes 60001 to 60004 each show their own
        // error toast; any other code shows no message. The dialog is dismissed in every case.
        int code = response.getCode();
        if (code == 200) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "qucik_reply_add_confirm_click");
            finish();
        } else if (code == 60001) {
            InAppToastHelper.showToast(false, getString(R.string.input_exceeded), R.drawable.icon_new_fault);
        } else if (code == 60002) {
            InAppToastHelper.showToast(false, getString(R.string.not_allowed), R.drawable.icon_new_fault);
        } else if (code == 60003) {
            InAppToastHelper.showToast(false, getString(R.string.over_limit), R.drawable.icon_new_fault);
        } else if (code == 60004) {
            InAppToastHelper.showToast(false, getString(R.string.repeated_content), R.drawable.icon_new_fault);
        }
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(submitDisposable);
    }

    /**
     * Errors only hide the dialog, leaving the typed text in place for another try.
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        loadingDialog.dismissAllowingStateLoss();
        RxUtils.dispose(submitDisposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(submitDisposable);
        // Checks isShowing so a dialog already closed by a response is not dismissed again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
