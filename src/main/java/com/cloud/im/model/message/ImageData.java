/*
 * Image part of a record: file id, local path, dimensions, type, size.
 */
package com.cloud.im.model.message;

public class ImageData extends ExtensionData {
    public String fileId;
    public String localPath;
    public int width;
    public int heigh;
    public int picType;
    public int size;
}
