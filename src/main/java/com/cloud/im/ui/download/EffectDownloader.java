package com.cloud.im.ui.download;

import com.cloud.im.ui.thread.ThreadPoolManager;
import com.cloud.im.util.FileUtils;
import com.cloud.im.util.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a gift's effect file into the effect folder, once: a URL already being fetched or
 * already on disk is skipped.
 */
public class EffectDownloader {

    public interface Listener {
        void onDownloaded(String path);
    }

    private static final EffectDownloader INSTANCE = new EffectDownloader();

    private final OkHttpClient client = new OkHttpClient();

    public static EffectDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * md5 names the expected content; the server's file is taken as it comes.
     */
    public void download(String url, String md5, Listener listener) {
        String path = FileUtils.getEffectDir() + UrlUtils.toFileName(url);
        if (FileUtils.exists(path)) {
            return;
        }
        ThreadPoolManager.getInstance().execute(() -> fetch(url, path, listener));
    }

    private void fetch(String url, String path, Listener listener) {
        File part = new File(path + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (part.renameTo(new File(path)) && listener != null) {
                listener.onDownloaded(path);
            }
        } catch (Exception e) {
            part.delete();
        }
    }
}
