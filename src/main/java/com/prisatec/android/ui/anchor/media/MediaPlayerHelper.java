/*
 * Reads the device's audio tracks from the platform media store on an IO thread and hands the list
 * to a callback on the main thread. Only one scan runs at a time, because each new scan first
 * disposes the previous subscription. The query builds one MusicItem per row from the file path,
 * title and duration.
 */
package com.prisatec.android.ui.anchor.media;

import android.database.Cursor;
import android.provider.MediaStore;

import com.prisatec.android.SocialApplication;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Scans the device's audio files (MediaStore) off the main thread.
 */
public class MediaPlayerHelper {
    private static final MediaPlayerHelper INSTANCE = new MediaPlayerHelper();
    /**
     * The running scan, kept only so the next scan or stopScan can dispose it.
     */
    private Disposable scan;

    public static MediaPlayerHelper getInstance() {
        return INSTANCE;
    }

    public void scanMusic(Consumer<ArrayList<MusicItem>> onScanned) {
        // Cancelling first means a scan that is still running never delivers its stale result
        // after a newer one was asked for.
        stopScan();
        // If the query throws, the stack trace is printed and onScanned is not called.
        scan = Observable.fromCallable(MediaPlayerHelper::query)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onScanned, Throwable::printStackTrace);
    }

    public void stopScan() {
        RxUtils.dispose(scan);
    }

    private static ArrayList<MusicItem> query() {
        ArrayList<MusicItem> found = new ArrayList<>();
        // The getString and getLong indexes 0, 1 and 2 below depend on this column order.
        String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION};
        // try-with-resources closes the cursor even if reading a row throws, and it accepts a null
        // cursor.
        try (Cursor cursor = SocialApplication.getAppContext().getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            // A null cursor gives an empty list rather than an exception.
            while (cursor != null && cursor.moveToNext()) {
                found.add(new MusicItem(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return found;
    }
}
