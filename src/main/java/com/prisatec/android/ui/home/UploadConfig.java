/*
 * Serializable settings for uploading images and videos to AWS storage: bucket names, access
 * credentials, public domains, upload type, region and endpoint. Every field starts as an empty
 * string when the object is built with its constructor.
 */
package com.prisatec.android.ui.home;

import java.io.Serializable;

public class UploadConfig implements Serializable {
    /**
     * aws bucket name
     */
    private String bucket = "";
    /**
     * aws video bucket name
     */
    private String videoBucket = "";
    /**
     * aws accesskey
     */
    private String AWS_ACCESS_KEY_ID = "";
    /**
     * aws secretkey
     */
    private String AWS_SECRET_ACCESS_KEY = "";
    /**
     * aws img domain
     */
    private String domain = "";
    /**
     * aws video domain
     */
    private String videoDomain = "";
    /**
     * upload type
     */
    private String uploadType = "";
    /**
     * aws region
     */
    private String region = "";
    /**
     * aws endpoint
     */
    private String endPoint = "";

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucket() {
        return bucket;
    }

    /**
     * The getters for the two credential fields use camel-case names that differ from the field
     * names AWS_ACCESS_KEY_ID and AWS_SECRET_ACCESS_KEY.
     */
    public String getAccessKeyId() {
        return AWS_ACCESS_KEY_ID;
    }

    public String getSecretAccessKey() {
        return AWS_SECRET_ACCESS_KEY;
    }

    public String getDomain() {
        return domain;
    }

    public String getUploadType() {
        return uploadType;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public String getVideoDomain() {
        return videoDomain;
    }

}
