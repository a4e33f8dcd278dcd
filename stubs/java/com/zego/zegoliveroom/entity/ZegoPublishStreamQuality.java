// Stand-in for the ZEGO LiveRoom SDK (live video host, not rebuilt): a type the callbacks name.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
}
