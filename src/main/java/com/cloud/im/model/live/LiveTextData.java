package com.cloud.im.model.live;

import java.util.List;

public class LiveTextData extends LiveExtensionData {
    public String content;
    public List<AtUser> atUinList;
}
