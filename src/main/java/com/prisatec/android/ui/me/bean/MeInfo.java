/*
 * Keeps one shared, in-memory set of profile fields behind a static instance created when the
 * class loads. Setters fill the fields, and reset returns them to null, zero and an empty photo
 * list. The id and VIP state are not stored here; each call reads them from the user held in
 * AppPrefs.
 */
package com.prisatec.android.ui.me.bean;

import com.prisatec.android.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory copy of the Me tab's profile fields, filled from each user-info answer. Id and VIP
 * state come from the stored user.
 */
public class MeInfo {
    /**
     * Created once when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final MeInfo instance = new MeInfo();

    private String location;
    private int activeStatus;
    private String voiceId;
    private int gender;
    private String nickname;
    private String contact;
    private String introduction;
    /**
     * Final and cleared in place by reset, so a reference taken from getPhotoList stays the same
     * list and sees the clear.
     */
    private final List<String> photoList = new ArrayList<>();

    public static MeInfo getInstance() {
        return instance;
    }

    public void reset() {
        location = null;
        activeStatus = 0;
        voiceId = null;
        gender = 0;
        nickname = null;
        contact = null;
        introduction = null;
        photoList.clear();
    }

    public long getUserId() {
        // Reads through AppPrefs on every call, so the value follows the stored user; that user
        // must be present.
        return AppPrefs.getInstance().getUserInfo().getUserId();
    }

    public int getVipState() {
        return AppPrefs.getInstance().getUserInfo().getVipStatus();
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
