/*
 * Shows a full-window message dialog with a title, an HTML-formatted body and up to three buttons
 * (ok, cancel, close), all configured through Bundle arguments. A newInstance overload packs the
 * options with the FragmentManager, then onViewCreated copies them into fields and views, and
 * updateViews fills in the text. A button tap only forwards to the listener given through its
 * setter, and no button dismisses the dialog, so a listener must call dismiss itself if the dialog
 * should close. The click handlers read the listener fields at tap time, so a listener set after
 * showing still takes effect.
 */
package com.prisatec.android.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.CustomDialogBinding;

public class MessageDialog extends BaseBindingDialog<CustomDialogBinding> {

    /**
     * Each of these is called by its click handler only when non-null; while it is null, its
     * button does nothing.
     */
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    /**
     * Copied from the arguments in onViewCreated and read by updateViews, which rewrites content
     * with <br> in place of newlines.
     */
    private String title;
    private String content;
    private String okText;
    private String cancelText;

    /**
     * Shows through the FragmentManager stored by newInstance, so instances should be built
     * through one of the overloads.
     */
    @Override
    public BaseBindingDialog display() {
        return showDialog();
    }

    /**
     * Base overload. SHOW_CLOSE and HIDE_CONTENT are not stored, and Bundle.getBoolean returns
     * false for an absent key, so the close button ends up INVISIBLE and the body stays shown.
     */
    public static MessageDialog newInstance(FragmentManager fragmentManager,
                                            boolean self,
                                            boolean touchClick,
                                            String title,
                                            String content,
                                            String okText,
                                            String cancelText) {
        MessageDialog dialog = new MessageDialog();
        Bundle arguments = new Bundle();
        // SINGLE is passed on to updateViews, where true shows the cancel button and false sets it
        // GONE.
        arguments.putBoolean("SINGLE", self);
        // When TOUCH_CLICK is true, the dialog ignores the back key, outside touches and
        // cancelling.
        arguments.putBoolean("TOUCH_CLICK", touchClick);
        arguments.putString("TITLE", title);
        arguments.putString("CONTENT", content);
        arguments.putString("CANCEL_TEXT", cancelText);
        arguments.putString("OK_TEXT", okText);
        dialog.setArguments(arguments);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Same as the base overload, plus SHOW_CLOSE: true makes the close button VISIBLE instead of
     * INVISIBLE.
     */
    public static MessageDialog newInstance(FragmentManager fragmentManager,
                                            boolean self,
                                            boolean touchClick,
                                            String title,
                                            String content,
                                            String okText,
                                            String cancelText,
                                            boolean close) {
        MessageDialog dialog = new MessageDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean("SINGLE", self);
        arguments.putBoolean("TOUCH_CLICK", touchClick);
        arguments.putString("TITLE", title);
        arguments.putString("CONTENT", content);
        arguments.putString("CANCEL_TEXT", cancelText);
        arguments.putString("OK_TEXT", okText);
        arguments.putBoolean("SHOW_CLOSE", close);
        dialog.setArguments(arguments);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    /**
     * Also stores HIDE_CONTENT. When it is true the body view is set GONE, though updateViews
     * still fills its text.
     */
    public static MessageDialog newInstance(FragmentManager fragmentManager,
                                            boolean self,
                                            boolean touchClick,
                                            String title,
                                            String content,
                                            String okText,
                                            String cancelText,
                                            boolean close,
                                            boolean hideContent) {
        MessageDialog dialog = new MessageDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean("SINGLE", self);
        arguments.putBoolean("TOUCH_CLICK", touchClick);
        arguments.putString("TITLE", title);
        arguments.putString("CONTENT", content);
        arguments.putString("CANCEL_TEXT", cancelText);
        arguments.putString("OK_TEXT", okText);
        arguments.putBoolean("SHOW_CLOSE", close);
        arguments.putBoolean("HIDE_CONTENT", hideContent);
        dialog.setArguments(arguments);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.custeme_dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 = no title
        setStyle(1, R.style.BottomDialog_In);
    }

    /**
     * Returns this so the caller can keep the instance in the same expression, e.g.
     * newInstance(...).showDialog().
     */
    public MessageDialog showDialog() {
        showOn(fragmentManager);
        return this;
    }

    /**
     * All setup depends on the arguments being present. Without them no button gets a click
     * listener and no text is set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean single = arguments.getBoolean("SINGLE");
            title = arguments.getString("TITLE");
            content = arguments.getString("CONTENT");
            okText = arguments.getString("OK_TEXT");
            cancelText = arguments.getString("CANCEL_TEXT");
            boolean canClick = arguments.getBoolean("TOUCH_CLICK");
            // The back key is blocked in two ways: setCancelable(false) stops cancelling, and the
            // key listener consumes KEYCODE_BACK before the dialog handles it.
            if (canClick) {
                setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
            }
            boolean hideContent = arguments.getBoolean("HIDE_CONTENT");
            if (hideContent) {
                binding.contentText.setVisibility(View.GONE);
            }
            // This must come after the field assignments above, because updateViews reads title,
            // content, okText and cancelText from those fields.
            updateViews(single);
            binding.okButton.setOnClickListener(v -> onOkClick(v));
            binding.cancelButton.setOnClickListener(v -> onCancelClick(v));
            boolean showClose = arguments.getBoolean("SHOW_CLOSE");
            // INVISIBLE, unlike GONE, keeps the hidden close button's space in the layout.
            binding.closeButton.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
            binding.closeButton.setOnClickListener(v -> {
                onCloseClick(v);
            });
        }
    }

    private void onOkClick(View v) {
        if (okListener != null) {
            okListener.onClick(v);
        }
    }

    private void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
    }

    private View.OnClickListener closeListener;

    private void onCloseClick(View v) {
        if (closeListener != null) {
            closeListener.onClick(v);
        }
    }

    public void setOkListener(View.OnClickListener listener) {
        okListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    /**
     * Reads the fields set in onViewCreated and the binding, so it only works after onViewCreated.
     * content must be non-null, because replace is called on it.
     */
    public void updateViews(boolean singleBtn) {
        if (singleBtn) {
            binding.cancelButton.setVisibility(View.VISIBLE);
        } else {
            binding.cancelButton.setVisibility(View.GONE);
        }
        binding.titleText.setText(title);
        // Html.fromHtml treats a raw newline as whitespace, so each one becomes <br> first. For
        // example, "Line one\nLine two" becomes "Line one<br>Line two" and renders on two lines.
        // Because the field itself is overwritten, a second call finds no newlines left and
        // renders the same text.
        content = content.replace("\n", "<br>");
        binding.contentText.setText(Html.fromHtml(content));
        binding.okButton.setText(okText);
        binding.cancelButton.setText(cancelText);
    }

    /**
     * Stretches the window over the whole screen. -1 is MATCH_PARENT for both width and height,
     * the decor padding is cleared, and a no-argument ColorDrawable (transparent) replaces the
     * window background, so only the layout's own drawing shows.
     */
    @Override
    public void setupWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = -1;
            attrs.height = -1;
            // applyWindowStyle runs on the window before the changed attributes are written back.
            applyWindowStyle(window);
            window.setAttributes(attrs);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Only stores the listener; onDismiss forwards to it.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Runs the base dismiss handling first and then the listener. The listener fires however the
     * dialog closes, whether through dismiss() or a cancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Any other key returns false and gets the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
