/*
 * Lets the user pick one image and saves it to the profile in two server steps. The chosen content
 * URI is read fully into memory and uploaded as a multipart part. Only when the upload answers 200
 * is its returned data passed on to updateInfo. Reading, upload and update all run on an io
 * thread. The final response arrives on the main thread, where code 200 closes the screen and
 * anything else, including a thrown error, shows the service-error toast.
 */
package com.prisatec.android.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prisatec.android.R;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.util.InAppToastHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Adds a photo to the user's profile: the picked image is uploaded, then set as the profile's
 * image list.
 */
public class RegisterPhotosActivity extends AppCompatActivity {
    /**
     * Request code that ties the picker's result back to this screen in onActivityResult.
     */
    private static final int PICK_PHOTO = 1;
    private Disposable disposable;

    public static void start(Context context, int from) {
        context.startActivity(new Intent(context, RegisterPhotosActivity.class).putExtra("from", from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_photos_activity);
        findViewById(R.id.register_add_photo).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, uploads nothing.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    private void upload(Uri photo) {
        // Runs on the io thread because of the later subscribeOn, so the blocking read stays off
        // the main thread.
        disposable = Observable.fromCallable(() -> {
            byte[] bytes;
            try (InputStream in = getContentResolver().openInputStream(photo)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Stops when read returns -1 at the end of the stream; the whole image is held in
                // memory as one byte array.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                bytes = out.toByteArray();
            }
            // The form field is "file" and the filename is always "photo.jpg", whatever the
            // image's real format.
            return MultipartBody.Part.createFormData("file", "photo.jpg",
                    RequestBody.create(MediaType.parse("image/*"), bytes));
        })
                .flatMap(file -> ApiClient.getApi().uploadImage(String.valueOf(System.currentTimeMillis()), UUID.randomUUID().toString(), file))
                .flatMap(this::saveUploaded)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, this::onFailed);
    }

    private Observable<ApiResponse<String>> saveUploaded(ApiResponse<String> uploaded) {
        // A failed upload skips updateInfo and is passed on unchanged, so onSaved sees its non-200
        // code and shows the toast.
        if (uploaded.getCode() != 200) {
            return Observable.just(uploaded);
        }
        return ApiClient.getApi().updateInfo(null, uploaded.getData(), null, null, null,
                UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    private void onSaved(ApiResponse<String> response) {
        if (response.getCode() == 200) {
            finish();
        } else {
            onFailed(null);
        }
    }

    private void onFailed(Throwable e) {
        InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
