/*
 * Asks the server for the full gift list on an io thread and passes it to downloadEffects.
 * downloadEffects starts a download for each gift effect missing from the effect directory. The
 * one shared instance holds no state, and LaunchManager also calls downloadEffects with its own
 * gift list.
 */
package com.prisatec.android.manager;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.ui.download.EffectDownloader;
import com.cloud.im.util.FileUtils;
import com.cloud.im.util.UrlUtils;
import com.prisatec.android.network.ApiClient;

import java.util.List;
import java.util.UUID;

import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the gift list and downloads the effect of every gift not yet on disk, so a gift plays
 * at once when sent or received.
 */
public class GiftUtils {
    private static final GiftUtils instance = new GiftUtils();

    public static GiftUtils getInstance() {
        return instance;
    }

    public void load() {
        // Each request carries a fresh random UUID and the current time in milliseconds. A failure
        // only prints a stack trace, so nothing is downloaded and nothing is retried.
        ApiClient.getApi().requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.getData() != null) {
                        downloadEffects(response.getData().getGiftList());
                    }
                }, Throwable::printStackTrace);
    }

    void downloadEffects(List<IMGiftBean> gifts) {
        // A null list is ignored, which covers responses whose data carries no list.
        if (gifts == null) {
            return;
        }
        for (IMGiftBean gift : gifts) {
            String effect = gift.getEffect();
            // A gift is skipped when its effect URL is null or empty, or when the file named by
            // UrlUtils.toFileName already exists in the effect directory.
            if (effect != null && !effect.isEmpty() && !FileUtils.exists(FileUtils.getEffectDir() + UrlUtils.toFileName(effect))) {
                EffectDownloader.getInstance().download(effect, gift.getEffectMd5(), null);
            }
        }
    }
}
