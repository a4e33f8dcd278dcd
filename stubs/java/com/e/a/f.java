// Stand-in for the video-cache proxy library (not served), under the names the code calls: f is
// the proxy and f.a_2 its builder. getProxyUrl hands back a cached copy of a video when one is on
// disk and otherwise starts caching it and hands back the original URL.
package com.e.a;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class f {

    private final File cacheDir;
    private final Set<String> loading = new HashSet<>();

    private f(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File cached = new File(cacheDir, Integer.toHexString(url.hashCode()));
        if (cached.exists()) {
            return cached.toURI().toString();
        }
        synchronized (loading) {
            if (loading.add(url)) {
                new Thread(() -> download(url, cached), "video-cache").start();
            }
        }
        return url;
    }

    private void download(String url, File target) {
        File part = new File(target.getPath() + ".part");
        try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            part.delete();
            return;
        } finally {
            synchronized (loading) {
                loading.remove(url);
            }
        }
        part.renameTo(target);
    }

    public static class a_2 {
        private File cacheDir;

        public a_2(Context context) {
            cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public a_2 a(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public f a() {
            cacheDir.mkdirs();
            return new f(cacheDir);
        }
    }
}
