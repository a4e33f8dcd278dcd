/*
 * Singleton that downloads a zipped FaceUnity bundle from the configured file domain, unpacks it
 * into the app's files directory, and then restarts the live streaming engine. It is its own
 * FileDownloadListener, so the download callbacks update the shared bundleStatus. If the download
 * finishes while LiveActivity is on screen, the restart is deferred until resumeAfterLive is
 * called. Otherwise the stream is stopped and Zego is reinitialised at once.
 */
package com.prisatec.android.zego;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.ZipUtils;
import com.prisatec.android.util.lifecycle.ActivityTracker;
import com.prisatec.android.zego.stream.LiveStreamManager;
import com.prisatec.android.zego.ui.LiveActivity;

import java.io.File;
import java.io.IOException;

public class FaceUnityBundleDownloader extends FileDownloadListener {

    private static FaceUnityBundleDownloader instance;
    /**
     * Limited to one network thread in the constructor, so at most one bundle download transfers
     * at a time.
     */
    private FileDownloader downloader;

    //-1为未下载  0为下载中  1为下载失败  2为已下载至本地
    private int bundleStatus = -1;
    /**
     * Set when the bundle finished while LiveActivity was current; cleared by resumeAfterLive
     * after the deferred restart.
     */
    private boolean pendingLiveExit;

    private FaceUnityBundleDownloader() {
        downloader = FileDownloader.getImpl();
        downloader.setMaxNetworkThreadCount(1);

        // The presence of this one unpacked file is taken as proof that the bundle is already in
        // place, which skips any download.
        File file = new File(SocialApplication.getAppContext().getFilesDir(), "/faceunity/bundle/ai_face_processor_lite.bundle");
        if (file.exists()) {
            bundleStatus = 2;
        }
    }

    public static FaceUnityBundleDownloader getInstance() {
        if (instance == null) {
            synchronized (FaceUnityBundleDownloader.class) {
                if (instance == null) {
                    instance = new FaceUnityBundleDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns early when the bundle is on disk (status 2) or the user is not live. A call during a
     * running download (status 0) is not blocked: pauseAll stops the running task and a new one
     * starts.
     */
    public void downloadBundle() {
        if (bundleStatus == 2) {
            return;
        }

        if (!LiveStatusUtil.isLive()) {
            return;
        }

        String path = SocialApplication.getAppContext().getFilesDir() + "/faceunity/bundle/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        downloader.pauseAll();
        // The URL is the file domain plus "face_unity_bundle.zip". The zip is always fetched
        // fresh, with up to 3 automatic retries.
        downloader.create(AppPrefs.getInstance().getFileInfo().getDomain() + "face_unity_bundle.zip")
                .setPath(path + "face_unity_bundle.zip")
                .setAutoRetryTimes(3)
                .setForceReDownload(true)
                .setListener(this)
                .start();
        bundleStatus = 0;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Percentage of bytes received: for example, 512 of 2048 bytes logs 25.
        Logger.logDebugTag("FaceUnityDownloadHelper", "progress = " + (int) (soFarBytes * 1.0f * 100 / totalBytes));
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        Logger.logDebugTag("FaceUnityDownloadHelper", "completed");
        File dst = new File(SocialApplication.getAppContext().getFilesDir(), "/faceunity/bundle/");
        try {
            // Unpacks into the same directory that holds the downloaded zip.
            ZipUtils.unzip(task.getTargetFilePath(), dst.getAbsolutePath());
            com.faceunity.d.c_2.b(new File(task.getTargetFilePath()));
            // Restarting the engine is deferred while the live screen is in front.
            if (ActivityTracker.getInstance().getCurrentActivity() instanceof LiveActivity) {
                pendingLiveExit = true;
            } else {
                LiveStreamManager.getInstance().stop();
                SocialApplication.getInstance().initZego();
            }
            // Status 2 is reached only when unzipping succeeded; an IOException leaves status 1
            // instead.
            bundleStatus = 2;
        } catch (IOException e) {
            e.printStackTrace();
            bundleStatus = 1;
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Logger.logDebugTag("FaceUnityDownloadHelper", "paused");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        Logger.logDebugTag("FaceUnityDownloadHelper", "error = " + e.toString());
        // Status 1 is not 2, so a later downloadBundle call will try again.
        bundleStatus = 1;
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        Logger.logDebugTag("FaceUnityDownloadHelper", "warn ");
    }

    public int getStatus() {
        return bundleStatus;
    }

    /**
     * Performs the deferred restart at most once, then clears the flag; it does nothing if
     * completion happened outside LiveActivity.
     */
    public void resumeAfterLive() {
        if (pendingLiveExit) {
            LiveStreamManager.getInstance().stop();
            SocialApplication.getInstance().initZego();
            pendingLiveExit = false;
        }
    }
}
