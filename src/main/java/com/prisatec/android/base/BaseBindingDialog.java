/*
 * Base for data-bound dialog fragments. onCreateView inflates the first non-zero layout id a
 * subclass returns, and onStart passes the dialog to the two window hooks. The show methods
 * declared here all end in showOn, which shows the fragment only when that can be committed. A
 * fragment manager must be set with setFragmentManager before show(), or show() shows nothing.
 */
package com.prisatec.android.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * DialogFragment with its layout bound into binding, shown on the fragment manager it was given.
 * show() runs the dialog's own "show yourself" hook (asDialog, asBase or display, whichever it
 * overrides; by default each passes on to the next and display shows it on fragmentManager).
 */
public abstract class BaseBindingDialog<B extends ViewDataBinding> extends DialogFragment {

    protected B binding;
    protected FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Example: a subclass that overrides only getLayoutRes gets 0 from the first two getters,
        // so its id is used; one of the three must return a non-zero id.
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getLayoutResId() != 0 ? getLayoutResId() : getLayoutRes();
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // DataBindingUtil.inflate returns null for a layout without a binding; binding then stays
        // null and the layout is inflated again as a plain view.
        return binding != null ? binding.getRoot() : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is passed on unchecked and is null when the fragment is not shown as a
        // dialog.
        setupWindow(getDialog());
        configureWindow(getDialog());
    }

    public void setupWindow(Dialog dialog) {
    }

    public void configureWindow(Dialog dialog) {
    }

    protected void applyWindowStyle(Window window) {
        window.setDimAmount(0.5f);
    }

    public BaseBindingDialog show() {
        return asDialog();
    }

    public BaseBindingDialog asDialog() {
        return asBase();
    }

    public BaseBindingDialog asBase() {
        return display();
    }

    public BaseBindingDialog display() {
        showOn(fragmentManager);
        return this;
    }

    public void showOn(FragmentManager manager) {
        // Skips when there is no manager, when the fragment is already added (so no second copy is
        // shown), or when state is saved, since committing then throws IllegalStateException.
        if (manager != null && !isAdded() && !manager.isStateSaved()) {
            show(manager, getClass().getSimpleName());
        }
    }

    public void showDialog(FragmentManager manager) {
        showOn(manager);
    }

    public void safeShow(FragmentManager manager) {
        showOn(manager);
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public boolean isReady() {
        return isAdded();
    }
}
