/*
 * Gives every screen one creation sequence: read the intent, apply window flags, set the layout
 * through data binding, hide the action bar unless it is wanted, register on EventBus, then run
 * the view, listener and data hooks. Several hooks have alternative names that run one after
 * another, so a subclass can override whichever it uses. Back presses pass through a chain of
 * overridable methods before reaching the platform default. EventBus registration is undone in
 * onDestroy.
 */
package com.prisatec.android.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity with the layout of getLayoutId (or getLayoutResId) bound into binding, registered on
 * EventBus unless useEventBus says no. onCreate calls the hooks below in a fixed order; each has
 * the spellings that the screens override.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    private static final int MEDIA_REQUEST_CODE = 101;
    private static final String[] MEDIA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * The runtime subclass's simple name, so each screen logs under its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * binding, mBinding and viewBinding refer to the same object, which stays null when no layout
     * id is given.
     */
    protected B binding;
    protected B mBinding;
    protected B viewBinding;
    protected Context mContext;
    protected Context context;
    /**
     * False by default, so refreshStatusBar gives dark icons until setStatusBarStyle(true) is
     * called.
     */
    private boolean statusBarDark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        // The intent is read before anything is laid out, so every later hook can use its values.
        readIntent();
        readIntentExtras();
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isImmersive()) {
            setTranslucentStatusBar(true);
        }
        // getLayoutId wins when it is non-zero; a screen returning 0 from both methods builds its
        // content itself.
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
        if (layoutId != 0) {
            // Sets the layout as content; a layout that has no binding (a splash screen) gives null.
            binding = DataBindingUtil.setContentView(this, layoutId);
        }
        mBinding = binding;
        viewBinding = binding;
        ActionBar actionBar = getSupportActionBar();
        // Hidden unless all three title-bar checks return true.
        if (actionBar != null && !(hasTitleBar() && shouldShowTitleBar() && shouldShowToolbar())) {
            actionBar.hide();
        }
        // Registered before the hooks run, so an event posted from initData or later reaches this
        // screen.
        if (useEventBus()) {
            registerEventBus();
        }
        // Fixed order: content, views, listeners, data; each pair of spellings runs back to back.
        onContentReady();
        initView();
        initViews();
        setupViews();
        initListener();
        initListeners();
        initData();
        afterInit();
        onReady();
    }

    /** Called after the content is set and before the view hooks (BaseActivity2 attaches its presenter). */
    void onContentReady() {
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void readIntent() {
    }

    protected void readIntentExtras() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void afterInit() {
    }

    public void onReady() {
    }

    protected boolean hasTitleBar() {
        return true;
    }

    protected boolean shouldShowTitleBar() {
        return true;
    }

    protected boolean shouldShowToolbar() {
        return true;
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }

    public void registerEventBus() {
        // The check makes a second registration, such as a subclass calling this again, harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so events stop arriving before the screen is torn
        // down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Whether the permissions behind requestCode (101: camera and microphone) are granted. */
    public boolean checkPermission(int requestCode) {
        // Returns false at the first of camera or microphone that is not yet granted.
        for (String permission : MEDIA_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void requestMediaPermissions() {
        if (!checkPermission(MEDIA_REQUEST_CODE)) {
            // The answer arrives in onRequestPermissionsResult with request code 101.
            ActivityCompat.requestPermissions(this, MEDIA_PERMISSIONS, MEDIA_REQUEST_CODE);
        }
    }

    @Override
    public void onBackPressed() {
        // Each link only calls the next one, down to onBack and the platform default; overriding
        // any link without calling on keeps the screen open.
        handleBackPressed();
    }

    public void handleBackPressed() {
        handleBack();
    }

    public void handleBack() {
        onNavigateBack();
    }

    public void onNavigateBack() {
        onBack();
    }

    public void onBack() {
        super.onBackPressed();
    }

    /**
     * Lets a toolbar back button follow the same chain as the system back key.
     */
    protected void onBackClick() {
        onBackPressed();
    }

    /** Content under a transparent status bar, with dark icons. */
    protected void initStatusBar() {
        setTranslucentStatusBar(true);
        refreshStatusBar();
    }

    /**
     * setupWindow, initBaseView, initBaseViews, setupBaseViews and initTitleBar all just call
     * initStatusBar. onCreate calls none of them, so a screen must call one itself.
     */
    protected void setupWindow() {
        initStatusBar();
    }

    protected void initBaseView() {
        initStatusBar();
    }

    protected void initBaseViews() {
        initStatusBar();
    }

    protected void setupBaseViews() {
        initStatusBar();
    }

    protected void initTitleBar() {
        initStatusBar();
    }

    protected void setTranslucentStatusBar(boolean translucent) {
        View decor = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps the
        // insets steady as bars show and hide.
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (translucent) {
            // The window must draw system bar backgrounds for the transparent status bar color to
            // take effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | layoutFlags);
        } else {
            // Only the layout flags are cleared; the transparent color and the window flag stay.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~layoutFlags);
        }
    }

    /** dark: the status bar lies over a dark background, so its icons turn light. */
    protected void setStatusBarStyle(boolean dark) {
        // Only stored here; refreshStatusBar applies it.
        statusBarDark = dark;
    }

    protected void refreshStatusBar() {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Other system UI flags are kept; only the light-status-bar bit is set or cleared.
        decor.setSystemUiVisibility(statusBarDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
