/*
 * Runs the upload-then-send flow for records whose extension data is a voice note, image or
 * private photo. send stores and shows the record through the message handler, then upload posts
 * the local file on an io thread. Back on the main thread, upload writes the returned URL into the
 * extension data, updates the stored record and hands it to MediaCallManager to send. resend skips
 * the upload when the record already holds an http URL.
 */
package com.cloud.im.ui.upload;

import android.text.TextUtils;

import com.cloud.im.ImClient;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.message.ImageData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.PrivacyPicData;
import com.cloud.im.model.message.VoiceData;
import com.prisatec.android.base.common.utils.ResponseUtils;
import com.prisatec.android.network.ApiClient;

import java.io.File;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a photo, private photo or voice note: the record shows at once as sending, its file goes
 * up to the file server, and the record follows with the file's URL. A failed upload marks the
 * record failed; sending it again uploads again.
 */
public class MediaUploader {

    public static void send(MessageRecord record, IMMessage peer) {
        ImClient.getInstance().getMessageHandler().saveMessage(record, peer);
        upload(record, peer);
    }

    /**
     * Sends a failed record again, uploading its file first when that never succeeded.
     */
    public static void resend(MessageRecord record, IMMessage peer) {
        if (isUploaded(record)) {
            ImClient.getInstance().resend(record, peer);
        } else {
            upload(record, peer);
        }
    }

    /**
     * The file a media record shows: the local copy where this device has it, else the server's.
     */
    public static String sourceOf(String localPath, String url) {
        // A path that is empty or no longer on disk falls back to the URL, so a deleted local file
        // still loads from the server.
        return !TextUtils.isEmpty(localPath) && new File(localPath).exists() ? localPath : url;
    }

    private static boolean isUploaded(MessageRecord record) {
        String url = record.extensionData instanceof VoiceData ? ((VoiceData) record.extensionData).fId : fileIdOf(record);
        // A record counts as uploaded only when its stored id starts with http. An id that is
        // null, or anything else, means the file must be uploaded again.
        return url != null && url.startsWith("http");
    }

    private static String fileIdOf(MessageRecord record) {
        if (record.extensionData instanceof ImageData) {
            return ((ImageData) record.extensionData).fileId;
        }
        return record.extensionData instanceof PrivacyPicData ? ((PrivacyPicData) record.extensionData).fileId : null;
    }

    private static void upload(MessageRecord record, IMMessage peer) {
        boolean voice = record.extensionData instanceof VoiceData;
        // Callers must pass only voice, image or private-photo records, because anything else is
        // cast to PrivacyPicData here.
        String path = voice ? ((VoiceData) record.extensionData).localPath
                : record.extensionData instanceof ImageData ? ((ImageData) record.extensionData).localPath
                : ((PrivacyPicData) record.extensionData).localPath;
        File file = new File(path);
        // Voice notes go up as audio/amr and photos as image/jpeg, under the form field file with
        // the local file's name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse(voice ? "audio/amr" : "image/jpeg"), file));
        // Each attempt gets a fresh timestamp and random nonce, so a retry is sent as a new
        // request.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString();
        (voice ? ApiClient.getApi().uploadAudio(timestamp, nonce, part) : ApiClient.getApi().uploadImage(timestamp, nonce, part))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An unsuccessful response and a transport error both end in notifySendFailed.
                    // The record's id is left unchanged, so resend uploads again.
                    if (!ResponseUtils.isSuccess(response)) {
                        MediaCallManager.getInstance().notifySendFailed(record);
                        return;
                    }
                    // The URL is written into the record's extension data and then persisted, so a
                    // later resend finds it and skips the upload.
                    setUrl(record, response.getData());
                    MessageDao.getInstance().update(record);
                    MediaCallManager.getInstance().sendMessageWithFlag(record, peer, true);
                }, error -> MediaCallManager.getInstance().notifySendFailed(record));
    }

    private static void setUrl(MessageRecord record, String url) {
        if (record.extensionData instanceof VoiceData) {
            ((VoiceData) record.extensionData).fId = url;
        } else if (record.extensionData instanceof ImageData) {
            ((ImageData) record.extensionData).fileId = url;
        } else {
            ((PrivacyPicData) record.extensionData).fileId = url;
        }
    }
}
