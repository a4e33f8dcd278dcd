/*
 * Compresses the app's log directory into one zip file and uploads it as a multipart form part
 * through the signed API, logging the outcome with a timestamp. uploadLogs hands the zip and
 * upload step to a shared thread pool, so the file work leaves the caller's thread. The network
 * call then runs on the IO scheduler, and its result arrives on the main thread. The singleton is
 * created lazily under double-checked locking on a volatile field.
 */
package com.prisatec.android.gift;

import com.cloud.im.ui.thread.ThreadPoolManager;
import com.cloud.im.util.FileUtils;
import com.cloud.im.util.IMLogger;
import com.prisatec.android.util.ZipUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.sign.RequestMeta;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.register.bean.UploadResult;
import com.prisatec.android.ui.register.upload.ProgressRequestBody;
import com.prisatec.android.ui.register.upload.UploadProgressListener;
import com.prisatec.android.util.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LogUploader {
    private static volatile LogUploader instance;
    public static LogUploader getInstance() {
        if (instance == null) {
            synchronized (LogUploader.class) {
                if (instance == null) {
                    instance = new LogUploader();
                }
            }
        }
        return instance;
    }

    private LogUploader() { }

    public void uploadLogs() {
        ThreadPoolManager.getInstance().execute(() -> zipAndUploadLogs());
    }

    private void zipAndUploadLogs() {
        try {
            // The zip directory is created when absent so that tmp.zip can be written into it.
            File file = new File(FileUtils.getLogZipDir());
            if (!file.exists()) {
                file.mkdirs();
            }
            // Any earlier tmp.zip is deleted first, so the archive is rebuilt from the current
            // logs rather than reused under the same fixed name.
            FileUtils.deleteFile(new File(FileUtils.getLogZipDir() + "tmp.zip"));
            ZipUtils.zip(FileUtils.getLogDir(), FileUtils.getLogZipDir() + "tmp.zip");
            uploadLogFile(FileUtils.getLogZipDir() + "tmp.zip");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadLogFile(String filePath) {
        // 新建文件实例
        File file = new File(filePath);
        // 将文件转化为RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);//form-data
        UploadProgressListener<UploadResult> listener = createProgressListener();

        // 包装RequestBody以回调上传进度
        ProgressRequestBody wrapperRequestBody = new ProgressRequestBody<>(requestFile, listener);
        // 将文件与文件名 组成MultipartBody.Part
        String name = file.getName();
        // If UTF-8 encoding fails, the raw file name is kept as the part's filename.
        try {
            name = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", name, wrapperRequestBody);

        // One RequestMeta built from the stored token feeds both the signed client and the
        // timestamp, nonce and user id sent with the request, so the two share one set of values.
        RequestMeta meta = RequestMeta.create(AppPrefs.getInstance().getToken());
        ApiClient.getSignedApi(meta).uploadLog(meta.timestamp, meta.nonce, meta.userId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> onLogUploaded(t),
                        e -> onLogUploadFailed(e));
    }

    /**
     * The response is not inspected. Reaching this handler is logged as success, with the local
     * time shown as year-month-day hours:minutes:seconds.
     */
    private static void onLogUploaded(ApiResponse response) throws Exception {
        IMLogger.info("log", "上传日志成功 time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
    }

    private static void onLogUploadFailed(Throwable e) throws Exception {
        e.printStackTrace();
        IMLogger.info("log", "上传日志失败 time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
    }

    /**
     * Each callback only writes to the log, so upload progress and the returned URL go nowhere
     * else.
     */
    private UploadProgressListener<UploadResult> createProgressListener() {
        return new UploadProgressListener<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                Logger.logInfo("RxProgressObserver", result.getUrl());
            }

            @Override
            public void onFailure(Throwable e) {
                Logger.logInfo("onFailure", e.getMessage());
            }

            @Override
            public void onProgress(int value) {
                Logger.logInfoObject("onProgress", value);
            }
        };
    }
}
