/*
 * Streams a URL to a file on an io thread. The body is written to a .part file beside the target,
 * which is renamed to the target only after the whole body has been written. Errors, including a
 * non-success HTTP status, are printed and then dropped.
 */
package com.prisatec.android.manager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a call video the server asks to preload, to the cache path given.
 */
public class PreloadHelper {
    private static final PreloadHelper instance = new PreloadHelper();
    private final OkHttpClient client = new OkHttpClient();

    public static PreloadHelper getInstance() {
        return instance;
    }

    public void startDownload(String url, String path) {
        Completable.fromAction(() -> download(url, new File(path)))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    private void download(String url, File target) throws Exception {
        // Writing to path plus ".part" keeps a half-written download away from the target path
        // until the copy has finished.
        File part = new File(target.getPath() + ".part");
        target.getParentFile().mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(part)) {
            // The status is checked after the output stream is opened, so a failed response has
            // already created an empty .part file before this exception skips the rename.
            if (!response.isSuccessful()) {
                throw new IOException("Preload failed with HTTP " + response.code());
            }
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, and the loop stops on any value of 0 or less.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // This runs after try-with-resources has closed the output stream, so the rename acts on a
        // fully flushed file.
        part.renameTo(target);
    }
}
