/*
 * Builds a header list from up to the first eight items of the input. It puts a summary item in
 * front, holding the like icon, the given count, the localised like title and user id 0.
 */
package com.prisatec.android.ui.message;

import com.prisatec.android.R;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.util.ResourceUtils;

import java.util.ArrayList;

public class LikeHeaderBuilder {
    public static ArrayList<LikeListData.LikeItem> buildLikeList(ArrayList<LikeListData.LikeItem> list, int count) {
        ArrayList<LikeListData.LikeItem> likeList = new ArrayList<>();
        if (list.size() > 8) {
            likeList.addAll(list.subList(0, 8));
        } else {
            likeList.addAll(list);
        }
        LikeListData.LikeItem item = new LikeListData.LikeItem();
        item.setIconRes(R.drawable.img_like_number);
        item.setCount(count);
        item.setTitle(ResourceUtils.getResources().getString(R.string.common_like));
        item.setUserId(0L);
        // Ten input items give nine entries.
        likeList.add(0, item);
        return likeList;
    }
}
