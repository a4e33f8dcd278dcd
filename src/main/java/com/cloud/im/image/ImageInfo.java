package com.cloud.im.image;

public class ImageInfo {
    public int width;
    public int height;
    /** 1 JPEG, 2 PNG, 3 GIF, 4 WEBP, 0 other */
    public int picType;
}
