/*
 * A tab layout that puts an icon above each tab title, using a list of TabBean. setCustomBeans
 * stores the beans and calls addTabIcons. For each title whose parent is a RelativeLayout, that
 * adds a centred 30 dp image 8 dp from the top and pins the title to the bottom with a 10 dp
 * margin. Each later selection change calls updateIcons, which loads a bundled drawable or the
 * bean's URL and tints the selected icon. Both paths read beans, so setCustomBeans must run after
 * the tabs exist and before any selection update. Icons are matched to beans by index.
 */
package com.prisatec.android.widget.tab;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.widget.flyco.FlycoTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomTabLayout extends FlycoTabLayout {

    private List<TabBean> beans;

    /**
     * The icon at index i is shown with beans.get(i), so beans needs at least as many entries as
     * this list.
     */
    private List<ImageView> tabIcons = new ArrayList<>();


    protected CustomTabLayout() {
        super(null);
    }


    private void addTabIcons() {
        // An empty bean list adds no icons at all.
        if (beans.size() == 0) return;

        //遍历tab添加icon

        TextView tv;
        for (int i = 0; i < getTabCount(); i++) {
            tv = getTitleView(i);

            ViewParent view = getTitleView(i).getParent();
            if (view instanceof RelativeLayout) {
                RelativeLayout parent = (RelativeLayout)view;

                ImageView imgIcon = new ImageView(getContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DeviceUtils.dpToPx(30), DeviceUtils.dpToPx(30));
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.setMargins(0, ResourceUtils.dpToPx(8f), 0, 0);
                imgIcon.setLayoutParams(params);
                parent.addView(imgIcon);

                tabIcons.add(imgIcon);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutParams.setMargins(0,0,0,ResourceUtils.dpToPx(10f));
                tv.setLayoutParams(layoutParams);
            }
        }
        // Tints tab 0 as selected right after the icons are created.
        updateIcons(0);
        requestLayout();
    }

    @Override
    public void updateTabSelection(int position) {
        super.updateTabSelection(position);

        updateIcons(position);
    }

    public void updateIcons(int currentPosition) {
        if (beans.size() == 0) return;

        for (int i = 0; i < tabIcons.size(); i++) {
            ImageView imageView = tabIcons.get(i);

            TabBean bean = beans.get(i);
            // A bundled drawable found for the channel type wins; otherwise the bean's iconUrl is
            // loaded with Glide.
            int res = getTabIconRes(bean.getChannelType());

            if (res > 0) {
                imageView.setImageResource(res);
            } else {
                Glide.with(this)
                        .load(bean.getIconUrl())
                        .into(imageView);
            }

            if (currentPosition == i) {
                /**
                 * 设置选择颜色
                 */
                imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(bean.getSelectColor())));
            } else {
                imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#CBCBCB")));
            }
        }
    }


    /**
     * 获取tab顶部图标
     * @param channelType
     * @return 图标
     */
    public static int getTabIconRes(int channelType){
        // Builds a drawable name from the channel type: type 3 looks up "pay_location_3", while 0
        // or a negative type looks up "pay_location". It returns 0 when getIdentifier finds
        // nothing or throws, and updateIcons then falls back to the URL.
        int id = 0;
        String res;
        if (channelType > 0) {
            res = "pay_location_" + channelType;
        } else {
            res = "pay_location";
        }

        try {
            id = ResourceUtils.getResources().getIdentifier(res, "drawable", SocialApplication.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }



    public void setCustomBeans(List<TabBean> customBeans) {

        this.beans = customBeans;
        addTabIcons();
    }
}
