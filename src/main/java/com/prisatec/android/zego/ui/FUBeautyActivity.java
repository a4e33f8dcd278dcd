/*
 * Shows the camera's local preview under the beauty panel, with the panel's listener set to the
 * shared beauty-control object from LiveStreamManager. The camera is turned on before the preview
 * starts. onDestroy turns it off again before it calls super.onDestroy.
 */
package com.prisatec.android.zego.ui;

import android.view.TextureView;

import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.widget.BeautyControlView;
import com.prisatec.android.zego.manager.LivePublisher;
import com.prisatec.android.zego.manager.StreamControlManager;
import com.prisatec.android.zego.stream.LiveStreamManager;

/**
 * The host's beauty settings: the camera preview with the beauty panel over it.
 */
public class FUBeautyActivity extends BaseActivity<ViewDataBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fu_beauty;
    }

    @Override
    protected void initView() {
        BeautyControlView panel = findViewById(R.id.beauty_panel);
        // The listener is the same object LiveStreamManager hands out elsewhere, so the settings
        // made here stay on that shared object after the screen closes.
        panel.setOnFUControlListener(LiveStreamManager.getInstance().getBeautyControl());
        panel.showPanel();
        StreamControlManager.getInstance().enableCamera(true);
        LivePublisher.getInstance().startPreview((TextureView) findViewById(R.id.beauty_preview));
    }

    @Override
    protected void onDestroy() {
        StreamControlManager.getInstance().enableCamera(false);
        super.onDestroy();
    }
}
