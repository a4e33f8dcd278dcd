/*
 * Login screen offering Facebook, Google and a device-based quick login, each ending in
 * LoginPresenter.login(openId, loginType). A button sets loginType in the shared RegisterInfo (1
 * Facebook, 2 Google, 3 quick) and then obtains an openId: from a Graph "me" request after the
 * Facebook SDK login, from the Firebase user after a Google sign-in intent and Firebase task, or
 * from a hash of the Android id. The presenter answers through onLoginResult: code 200 stores
 * token and user and opens home in a fresh task, 2000 opens registration, and anything else shows
 * an error toast. Lifecycle callbacks pause and release a MediaPlayer shown on a SurfaceView.
 */
package com.prisatec.android.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.cloud.im.ui.span.SpannableHelper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.l;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.binding.LoginBinding;
import com.prisatec.android.config.WebUrls;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.login.contract.LoginContract;
import com.prisatec.android.ui.login.presenter.LoginPresenter;
import com.prisatec.android.ui.register.activity.RegisterFirstNameActivity;
import com.prisatec.android.ui.register.bean.RegisterData;
import com.prisatec.android.ui.register.bean.RegisterInfo;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.Logger;
import com.prisatec.android.widget.LoadingDialog;
import com.prisatec.android.base.common.web.WebViewActivity;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity2 implements LoginContract.LoginView {

    private GoogleSignInClient googleSignInClient;

    private FirebaseAuth firebaseAuth;
    /**
     * Stays null until the first Facebook attempt; once set, onActivityResult feeds it every
     * result so the Facebook SDK receives its login outcome.
     */
    CallbackManager callbackManager;
    /**
     * Shared RegisterInfo instance carrying loginType, openId and email from the chosen provider
     * into the presenter call.
     */
    RegisterInfo registerInfo;
    LoadingDialog loadingDialog;
    SurfaceHolder surfaceHolder;
    MediaPlayer mediaPlayer;
    /**
     * Playback position captured by pauseVideo and surfaceDestroyed before the player is paused or
     * stopped.
     */
    int videoPosition;

    /**
     * True between surfaceCreated and surfaceDestroyed; onRestart rebuilds the surface callback
     * only while it is false.
     */
    boolean surfaceReady;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setupWindow();

        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        ((LoginBinding) mBinding).btnFacebook.setOnClickListener(this::onFaceBookClick);
        ((LoginBinding) mBinding).btnGoogle.setOnClickListener(this::onGoogleClick);
        ((LoginBinding) mBinding).btnMoreOptions.setOnClickListener(this::onShowOptionsClick);
        ((LoginBinding) mBinding).btnQuickLogin.setOnClickListener(this::onLoginClick);

        registerInfo = RegisterInfo.getInstance();
        // Reset so this visit does not carry over loginType, openId or email from an earlier
        // attempt left in the shared instance.
        registerInfo.reset();

        firebaseAuth = FirebaseAuth.getInstance();

        ((LoginBinding) mBinding).tvAgreement.setText(SpannableHelper.buildClickableText(getString(R.string.login_bottom_text),
                new String[]{getString(R.string.terms_of_service), getString(R.string.login_privacy_policy)},
                0xFF96FBFF,
                this::onAgreementClick,
                ((LoginBinding) mBinding).tvAgreement));

    }

    /**
     * Matching ignores case and compares with the same strings used to build the links; empty or
     * unmatched text does nothing.
     */
    private void onAgreementClick(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.equalsIgnoreCase(getString(R.string.terms_of_service))) {//Terms of Service
                WebViewActivity.start(LoginActivity.this, WebUrls.TERMS_URL, getString(R.string.terms_of_service));
            } else if (text.equalsIgnoreCase(getString(R.string.login_privacy_policy))) {//Privacy Policy
                WebViewActivity.start(LoginActivity.this, WebUrls.PRIVACY_URL, getString(R.string.login_privacy_policy));
            }
        }
    }

    /**
     * Quick login uses the Android id hash both as the stored openId and as the login argument,
     * with loginType 3.
     */
    private void onLoginClick(View v) {
        loadingDialog.showDialog();
        registerInfo.loginType = 3;
        registerInfo.openId = DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext());
        ((LoginContract.LoginPresenter) mPresenter).login(DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext()), registerInfo.loginType);
    }

    /**
     * More options hides its own button and shows the Google button in its place.
     */
    private void onShowOptionsClick(View v) {
        ((LoginBinding) mBinding).btnMoreOptions.setVisibility(View.GONE);
        ((LoginBinding) mBinding).btnGoogle.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(this,"login_options");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    public void onFaceBookClick(View v) {
        registerInfo.loginType = 1;
        loginByType();
    }

    public void onGoogleClick(View v) {
        registerInfo.loginType = 2;
        loginByType();
    }

    /**
     * Any type other than 1 takes the Google path. The dialog is shown before Google sign-in, but
     * for Facebook only once the SDK reports success.
     */
    public void loginByType() {
        if (registerInfo.loginType == 1) {
            MobclickAgent.onEvent(this, "login_facebook");
            loginWithFacebook();
        } else {
            MobclickAgent.onEvent(this, "login_gmail");
            loadingDialog.showDialog();
            loginWithGoogle();
        }
    }

    public void loginWithFacebook() {
        // A new CallbackManager per attempt, so the callback registered below is the one that
        // receives this attempt's result.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        onFacebookResult(loginResult);
                    }

                    public void onFacebookResult(LoginResult loginResult) {
                        loadingDialog.showDialog();
                        Logger.logDebug("facebook id = " + loginResult.getAccessToken().getUserId());
                        fetchFacebookProfile(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        loadingDialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(FacebookException e) {
                        loadingDialog.dismissAllowingStateLoss();
                        HashMap<String, String> errorParams = new HashMap<>();
                        errorParams.put("error_message", e.getMessage());
                        MobclickAgent.onEvent(LoginActivity.this, "login_facebook_error_message", errorParams);
                        // An authorization error with a current token logs out so the next attempt
                        // starts without that token; other errors log a separate analytics event.
                        if (e instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        } else {
                            MobclickAgent.onEvent(LoginActivity.this, "login_facebook_error");
                        }
                    }
                });
        MobclickAgent.onEvent(this, "login_facebook_reg");
        // Logging out first drops any current Facebook token so this attempt runs a new login
        // rather than reusing an old session.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile,email"));
    }

    public void fetchFacebookProfile(AccessToken accessToken) {
        // The Graph callback takes the user's id as the openId via loginWithToken and stores email
        // in registerInfo; a null object sends no login call.
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            String openId = object.optString("id");
                            String name = object.optString("name");
                            String sex = object.optString("gender");
                            String email = object.optString("email");
                            registerInfo.email = email;

                            JSONObject picValue = object.optJSONObject("picture");
                            JSONObject dataValue = picValue.optJSONObject("data");
                            String headPic = dataValue.optString("url");
                            String country = object.optString("locale");
                            loginWithToken(openId);
                            Logger.logDebug("fb login info = " + object.toString());
                        }

                    }
                });

        Bundle parameters = new Bundle();
        // These fields decide what the "me" response contains; the picture URL is then read from
        // picture.data.url.
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @SuppressLint("CheckResult")
    private void loginWithToken(String token) {
        // The provider's user id becomes the openId, so the presenter receives the same value that
        // registerInfo holds.
        registerInfo.openId = token;
        ((LoginContract.LoginPresenter) mPresenter).login(registerInfo.openId, registerInfo.loginType);
    }

    public void loginWithGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.f)
                .a(getString(R.string.default_web_client_id))
                .a(new Scope("https://www.googleapis.com/auth/plus.login"))
                .a(new Scope("https://www.googleapis.com/auth/plus.me"))
                .b()
                .d();

        googleSignInClient = GoogleSignIn.a(SocialApplication.getAppContext(), gso);
        FirebaseAuth.getInstance().d();
        googleSignInClient.b();
        Intent signInIntent = googleSignInClient.a();
        // The result returns to onActivityResult under RC_SIGN_IN, which is 1001.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Static, so it can be called without a LoginActivity instance, given the web client id to
     * build matching options.
     */
    public static void signOutGoogle(String clientId) {
        FirebaseAuth.getInstance().d();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.f)
                .a(clientId)
                .b()
                .d();
        GoogleSignIn.a(SocialApplication.getAppContext(), gso).b();
    }

    private void onGoogleAccount(GoogleSignInAccount account) {
        // A null account stops here with the service error toast, so no Firebase step or login
        // call happens.
        if (account == null) {
            InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
            return;
        }
        AuthCredential loginCredential = l.a(account.b(), null);
        firebaseAuth.a(loginCredential)
                .addOnCompleteListener(this,
                        this::onFirebaseSignIn);
    }

    /**
     * On success the Firebase user goes to onFirebaseUser, which sends the login. Failure logs an
     * analytics event and shows the error toast. The dialog is dismissed in both cases.
     */
    private void onFirebaseSignIn(Task task) {
        if (task.isSuccessful()) {
            onFirebaseUser(firebaseAuth.a());
            loadingDialog.dismissAllowingStateLoss();
        } else {
            MobclickAgent.onEvent(LoginActivity.this, "login_gmail_firbase_error");
            loadingDialog.dismissAllowingStateLoss();
            InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
        }
    }

    @SuppressLint("CheckResult")
    private void onFirebaseUser(FirebaseUser user) {
        // A null user returns without calling login, leaving the screen as it is.
        if (user == null) {
            return;
        }
        Uri pUrl = user.h();
        String headPic = null;
        if (pUrl != null) {
            headPic = pUrl.toString();
        }
        Logger.logDebug("googleinfo openid = " + user.a());
        Logger.logDebug("googleinfo name = " + user.g());
        Logger.logDebug("googleinfo headPic = " + headPic);
        // Email and openId come from the Firebase user, so Google logins send the same kind of
        // values as the Facebook path.
        registerInfo.email = user.i();
        registerInfo.openId = user.a();
        ((LoginContract.LoginPresenter) mPresenter).login(registerInfo.openId, registerInfo.loginType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Google result is handled first; afterwards every result, including the Google one,
        // is passed to callbackManager whenever a Facebook attempt has created it.
        if (requestCode == RC_SIGN_IN) {
            try {
                GoogleSignInAccount google = GoogleSignIn.a(data)
                        .getResult(ApiException.class);
                onGoogleAccount(google);
            } catch (ApiException e) {
                e.printStackTrace();
                // The ApiException status code is sent to analytics as a string, then the dialog
                // closes and the error toast shows.
                HashMap<String, String> params = new HashMap<>();
                params.put("error_code", String.valueOf(e.getStatusCode()));
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "login_gmail_error_code", params);
                loadingDialog.dismissAllowingStateLoss();
                InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
            }
        }
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void showError() {
        InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    public void onLoginResult(ApiResponse<RegisterData> response) {
        // Code 200: token and user are saved only when data is present. NEW_TASK with CLEAR_TASK
        // clears the back stack, so Back from home does not return here.
        if (response.getCode() == 200) {
            AppPrefs.getInstance().setNeedLogin(false);
            if (response.getData() != null) {
                AppPrefs.getInstance().setToken(response.getData().getToken());
                AppPrefs.getInstance().setUserInfo(response.getData().getUser());
            }
            startActivity(new Intent(LoginActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else if (response.getCode() == 2000) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismissAllowingStateLoss();
            }
            RegisterFirstNameActivity.start(LoginActivity.this, 0);
        } else {
            // Any other code shows the service error toast, and the screen stays open for another
            // try.
            InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
        }
    }

    @Override
    public Context getViewContext() {
        return this.mContext;
    }

    /**
     * Registers the surface callbacks; the player gets its display only when the surface exists
     * and a player is present.
     */
    private void setupSurface() {
        surfaceHolder = ((LoginBinding) mBinding).surfaceView.getHolder();
        surfaceHolder.setType(3);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LoginActivity.this.surfaceReady = true;
                if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LoginActivity.this.surfaceReady = false;
                try {
                    // The position is saved before stop, and an IllegalStateException from a
                    // player in the wrong state is printed rather than crashing.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        videoPosition = mediaPlayer.getCurrentPosition();
                        mediaPlayer.stop();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Setting the field to null makes every later null check skip the released player.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void pauseVideo() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                videoPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The surface callback is rebuilt only when the previous surface was destroyed, so
        // onRestart never adds a second callback to a live surface.
        if (!surfaceReady) {
            setupSurface();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing instead of stopping keeps the player prepared, and the position is saved first.
        pauseVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Shared request code between startActivityForResult and the check in onActivityResult.
     */
    private static final int RC_SIGN_IN = 1001;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly on the key-down event instead of using the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

}
