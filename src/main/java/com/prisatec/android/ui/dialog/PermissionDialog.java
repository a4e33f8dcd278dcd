/*
 * Shows a full-window prompt listing microphone, camera and storage permissions, where each item's
 * selected state mirrors whether that permission is held. Tapping an item requests just that
 * permission through AndPermission, and the request-all button asks for all three groups. Each
 * grant, and each result of the request-all call, ends in a check that closes the dialog once all
 * four manifest permissions are held. The back key and outside touches cannot close it. Within
 * this class it closes only through that check or the close button, and both paths pass false to
 * AppPrefs.setShowPermissionDialog before dismissing.
 */
package com.prisatec.android.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.PermissionDialogBinding;
import com.prisatec.android.prefs.AppPrefs;

import java.util.List;

public class PermissionDialog extends BaseBindingDialog<PermissionDialogBinding> {

    @Override
    public BaseBindingDialog display() {
        return showDialog();
    }

    /**
     * Only builds the dialog. The empty Bundle matters, because onViewCreated does its setup only
     * when the arguments are non-null.
     */
    public static PermissionDialog show(FragmentManager fragmentManager) {
        PermissionDialog dialog = new PermissionDialog();
        Bundle arguments = new Bundle();
        dialog.setArguments(arguments);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_permission;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 = no title
        setStyle(1, R.style.BottomDialog_In);
    }

    public PermissionDialog showDialog() {
        showOn(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With back and outside touches blocked, the user must either grant everything or use
            // the close button.
            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> isBackKey(dialog, keyCode, event));
            binding.noticeView.setVisibility(View.GONE);

            // Sets each item's selected state from the permissions already held, so earlier grants
            // show as selected when the dialog opens.
            refreshPermissionStates();
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                binding.microphoneItem.setSelected(AndPermission.hasPermissions(getActivity(), Manifest.permission.RECORD_AUDIO));
                binding.cameraItem.setSelected(AndPermission.hasPermissions(getActivity(), Manifest.permission.CAMERA));
                // Storage counts as held only when both read and write external storage are
                // granted.
                binding.storageItem.setSelected(AndPermission.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
            binding.microphoneItem.setOnClickListener(v -> requestMicrophonePermission(v));
            binding.cameraItem.setOnClickListener(v -> requestCameraPermission(v));
            binding.storageItem.setOnClickListener(v -> requestStoragePermission(v));

            binding.requestAllButton.setOnClickListener(v -> onRequestAllClick(v));
            binding.closeButton.setOnClickListener(v -> {
                onDismissClick(v);
            });
        }
    }

    /**
     * Permission requests are skipped while the activity is missing, destroyed or finishing, so a
     * tap then does nothing. The result callbacks set the item's state straight from the outcome.
     */
    private void requestMicrophonePermission(View v) {
        if(getActivity()!=null&&!getActivity().isDestroyed()&&!getActivity().isFinishing()){

            AndPermission.with(getActivity()).runtime()
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .onGranted(permissions->onMicrophoneGranted(permissions))
                    .onDenied(permissions -> onMicrophoneDenied(permissions))
                    .start();

        }

    }

    /**
     * One grant may complete the set, so the all-granted check runs after each grant.
     */
    private void onMicrophoneGranted(List<String> permissions) {
        binding.microphoneItem.setSelected(true);
        dismissIfAllGranted();
    }

    /**
     * A denial only clears the item; the dialog stays open.
     */
    private void onMicrophoneDenied(List<String> permissions) {
        binding.microphoneItem.setSelected(false);
    }

    private void requestCameraPermission(View v) {
        if(getActivity()!=null&&!getActivity().isDestroyed()&&!getActivity().isFinishing()){
            AndPermission.with(getActivity()).runtime()
                    .permission(Manifest.permission.CAMERA)
                    .onGranted(permissions->onCameraGranted(permissions))
                    .onDenied(permissions -> onCameraDenied(permissions))
                    .start();
        }
    }

    private void onCameraGranted(List<String> permissions) {
        binding.cameraItem.setSelected(true);
        dismissIfAllGranted();
    }

    private void onCameraDenied(List<String> permissions) {
        binding.cameraItem.setSelected(false);
    }

    /**
     * Both storage permissions go in one request, matching the two-permission check used for this
     * item's state.
     */
    private void requestStoragePermission(View v) {
        if(getActivity()!=null&&!getActivity().isDestroyed()&&!getActivity().isFinishing()){

            AndPermission.with(getActivity()).runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(permissions->onStorageGranted(permissions))
                    .onDenied(permissions -> onStorageDenied(permissions))
                    .start();

        }

    }

    private void onStorageGranted(List<String> permissions) {
        binding.storageItem.setSelected(true);
        dismissIfAllGranted();
    }

    private void onStorageDenied(List<String> permissions) {
        binding.storageItem.setSelected(false);
    }

    /**
     * Requests the microphone, camera and storage groups in one call, using AndPermission's
     * Permission.Group constants.
     */
    private void onRequestAllClick(View v) {
        if(getActivity()!=null&&!getActivity().isDestroyed()&&!getActivity().isFinishing()){

            AndPermission.with(getActivity()).runtime()
                    .permission(Permission.Group.MICROPHONE, Permission.Group.CAMERA, Permission.Group.STORAGE)
                    .onGranted(permissions->onPermissionsGranted(permissions))
                    .onDenied(permissions -> onPermissionsDenied(permissions))
                    .start();
        }
    }

    /**
     * Both outcomes re-read every item from the actual grants instead of the callback's list, and
     * the all-granted check runs either way.
     */
    private void onPermissionsGranted(List<String> permissions) {
        refreshPermissionStates();
        dismissIfAllGranted();
    }

    /**
     * A request that ends in denial can still have granted some groups, so the refresh also picks
     * those up.
     */
    private void onPermissionsDenied(List<String> permissions) {
        refreshPermissionStates();

        dismissIfAllGranted();
    }

    /**
     * Closing by hand records the same false flag as a full grant, then dismisses.
     */
    private void onDismissClick(View v) {
        AppPrefs.getInstance().setShowPermissionDialog(false);
        dismiss();
    }

    private void refreshPermissionStates() {
        if(getActivity()!=null&&!getActivity().isDestroyed()&&!getActivity().isFinishing()){

            binding.microphoneItem.setSelected(AndPermission.hasPermissions(getActivity(), Manifest.permission.RECORD_AUDIO));
            binding.cameraItem.setSelected(AndPermission.hasPermissions(getActivity(), Manifest.permission.CAMERA));
            binding.storageItem.setSelected(AndPermission.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }

    }

    /**
     * All four manifest permissions must be held at once. For example, microphone and camera plus
     * only read storage leaves the dialog open.
     */
    private void dismissIfAllGranted() {
        if(getActivity()!=null&&!getActivity().isDestroyed()&&!getActivity().isFinishing()){

            if (AndPermission.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO
            ,Manifest.permission.CAMERA
            ,Manifest.permission.READ_EXTERNAL_STORAGE
            ,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AppPrefs.getInstance().setShowPermissionDialog(false);
                dismiss();
            }
        }

    }

    /**
     * Full-screen window: MATCH_PARENT (-1) width and height, no decor padding, and a transparent
     * ColorDrawable background after applyWindowStyle.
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
            applyWindowStyle(window);
            window.setAttributes(attrs);
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Any other key returns false and gets the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
