/*
 * Base for data-bound fragments that drives subclass hooks from the lifecycle. Creating the view
 * runs initArguments, onCreateLayout and the inflate; onViewCreated then registers on EventBus and
 * runs the view hooks, and onDestroyView releases the view and unregisters. Resume, pause, hidden
 * changes and the user-visible hint all feed updateVisibility, which fires the show or hide hooks
 * only when the combined visibility flips.
 */
package com.prisatec.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment with the layout of getLayoutId bound into binding, registered on EventBus while its
 * view exists. The view hooks run in onViewCreated; the visibility hooks run when it comes into
 * sight (resumed, not hidden, current page) and leaves it.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B binding;
    protected B viewBinding;
    protected Context context;
    protected FragmentActivity activity;
    /**
     * Set to the opposite of visible by updateVisibility for subclasses to read; it is not
     * Fragment.isHidden(), which updateVisibility itself reads.
     */
    protected boolean isHidden = true;
    protected boolean detached = true;
    private boolean resumed;
    private boolean visible;
    /**
     * Never reset, so onFirstVisible and onFirstLoad run once per fragment instance, even if its
     * view is destroyed and rebuilt.
     */
    private boolean shownOnce;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
        detached = false;
    }

    @Override
    public void onDetach() {
        detached = true;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initArguments();
        onCreateLayout();
        // For a layout with no binding, both binding fields are null and the layout is inflated
        // again as a plain view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewBinding = binding;
        return binding != null ? binding.getRoot() : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws on a second register of the same subscriber; the check keeps a repeated
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        initViews(view);
        onViewCreated(view);
        initData();
    }

    protected abstract int getLayoutId();

    protected void initArguments() {
    }

    protected void onCreateLayout() {
    }

    protected void initView(View view) {
    }

    protected void initViews(View view) {
    }

    protected void onViewCreated(View view) {
    }

    protected void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, whether or not the fragment was visible.
        onBackground();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        // Example: after onResume, with the fragment not hidden and the hint true, now is true; a
        // later onPause makes it false and onHide runs.
        boolean now = resumed && !isHidden() && getUserVisibleHint();
        // Only a change acts, so repeated calls with the same inputs run no hook twice.
        if (now == visible) {
            return;
        }
        visible = now;
        isHidden = !now;
        if (!now) {
            onHide();
            return;
        }
        if (!shownOnce) {
            shownOnce = true;
            onFirstVisible();
            onFirstLoad();
        }
        onVisible();
        onFragmentVisible();
        onTabShown();
        onShow();
    }

    protected void onFirstVisible() {
    }

    protected void onFirstLoad() {
    }

    protected void onVisible() {
    }

    protected void onFragmentVisible() {
    }

    protected void onTabShown() {
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void onBackground() {
    }

    protected void refreshUserInfo() {
    }

    protected void releaseView() {
    }

    @Override
    public void onDestroyView() {
        // releaseView runs before the unregister and the base teardown.
        releaseView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * The context getters return what onAttach stored: null before the first attach, and not
     * cleared by onDetach.
     */
    public Context getHostContext() {
        return context;
    }

    public Context getActivityContext() {
        return context;
    }

    public Context getFragmentContext() {
        return context;
    }

    public Context getAttachedContext() {
        return context;
    }
}
