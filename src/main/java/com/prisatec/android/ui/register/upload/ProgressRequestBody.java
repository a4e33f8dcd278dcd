/*
 * Wraps another RequestBody and forwards its type and length. While it writes, a ForwardingSink
 * counts the bytes that pass through and reports the percent done to the listener. Only onProgress
 * is called here.
 */
package com.prisatec.android.ui.register.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that tells its listener, in percent, how much of it has been written.
 */
public class ProgressRequestBody<T> extends RequestBody {
    private final RequestBody body;
    private final UploadProgressListener<T> listener;

    public ProgressRequestBody(RequestBody body, UploadProgressListener<T> listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        // A fresh counting sink is made for each writeTo, so a repeated write counts again from
        // zero.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Skips progress when the length is unknown (-1) or zero, which also avoids
                // dividing by zero. For example, 50,000 of 200,000 bytes reports 25.
                if (total > 0) {
                    listener.onProgress((int) (written * 100 / total));
                }
            }
        });
        body.writeTo(counting);
        // Okio.buffer holds bytes until it is flushed; without this the tail might not reach the
        // real sink or be counted.
        counting.flush();
    }
}
