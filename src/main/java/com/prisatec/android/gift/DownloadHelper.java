/*
 * Downloads one file at a time to a given path through the FileDownloader library's shared
 * instance. The class serves as its own listener and only logs progress, completion, pauses,
 * warnings and errors. The singleton is built lazily with double-checked locking.
 */
package com.prisatec.android.gift;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.prisatec.android.util.Logger;

public class DownloadHelper extends FileDownloadListener {
    private FileDownloader downloader;
    private static DownloadHelper instance;

    private DownloadHelper() {
        downloader = FileDownloader.getImpl();
        // One network thread for the library means downloads run one after another.
        downloader.setMaxNetworkThreadCount(1);
    }

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    public void startDownload(String url, String destPath) {
        // Pausing every running task first lets a new call take over from any download in
        // progress. The new task downloads again even if the file exists, and retries up to three
        // times.
        downloader.pauseAll();
        downloader.create(url)
                .setPath(destPath)
                .setAutoRetryTimes(3)
                .setForceReDownload(true)
                .setListener(this)
                .start();
    }


    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The 1.0f makes the division floating point, so 512 of 2048 bytes gives 25. A totalBytes
        // of 0 yields infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        int progress = (int)(soFarBytes * 1.0f * 100 / totalBytes);
        Logger.logDebugTag("DownloadHelper", "progress = " + progress);
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        Logger.logDebugTag("DownloadHelper", "completed");

    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Logger.logDebugTag("DownloadHelper", "paused");
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        Logger.logDebugTag("DownloadHelper", "error = " + e.toString());
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        Logger.logDebugTag("DownloadHelper", "warn ");
    }
}
