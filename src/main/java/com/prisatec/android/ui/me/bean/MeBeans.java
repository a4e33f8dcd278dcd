/*
 * Groups three Serializable holders under one outer type. One is a version record with an update
 * type, text and url. One is a tag with an id and a name, listed in tags. The third is an empty
 * UserProfile. All fields are exposed through getters only.
 */
package com.prisatec.android.ui.me.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MeBeans implements Serializable {
    private VersionInfo versionInfo;
    private ArrayList<TagInfo> tags;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public ArrayList<TagInfo> getTags() {
        return tags;
    }

    public static class TagInfo implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class VersionInfo implements Serializable {
        private String version;
        private int updateType;
        private String content;
        private String url;

        public String getVersion() {
            return version;
        }

        public int getUpdateType() {
            return updateType;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Declares no fields, so an instance carries no data of its own.
     */
    public static class UserProfile implements Serializable {
    }
}
