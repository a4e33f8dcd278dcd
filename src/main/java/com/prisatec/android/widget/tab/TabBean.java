/*
 * Data for one channel tab. channelType selects a bundled icon through
 * CustomTabLayout.getTabIconRes, and iconUrl is used when no icon is found. selectColor tints the
 * icon while the tab is selected.
 */
package com.prisatec.android.widget.tab;

public class TabBean {
    /**
     * 频道类型
     */
    private int channelType;

    /**
     * 频道图标icon地址
     */
    private String iconUrl;

    /**
     * 频道名
     */
    private String channelName;


    /**
     * A colour string passed to Color.parseColor for the selected tint, such as "#FF5722".
     */
    private String selectColor;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    @Override
    public String toString() {
        return "CustomBean{" +
                "channelChildType=" + channelType +
                ", iconUrl='" + iconUrl + '\'' +
                ", selectColor='" + selectColor + '\'' +
                ", channelName='" + channelName + '\'' +
                '}';
    }
}
