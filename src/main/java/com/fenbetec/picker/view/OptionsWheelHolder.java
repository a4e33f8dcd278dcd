/*
 * Drives up to three cascading WheelView pickers found in a given layout. setData installs the
 * option lists: the second list is indexed by the first wheel's position, the third by the first
 * two, and a wheel with no list is hidden. Scrolling wheel 1 rebuilds wheel 2 and, through the
 * second listener, wheel 3, then reports the three indexes to the OnOptionsSelectListener. The
 * remaining methods read or set positions and forward styling to all three wheels. Call
 * setSelectListener before setData if changes on wheel 3 itself should be reported.
 */
package com.fenbetec.picker.view;

import android.graphics.Typeface;
import android.view.View;

import com.fenbetec.picker.R;
import com.fenbetec.picker.adapter.ArrayWheelAdapter;
import com.fenbetec.picker.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsWheelHolder<T> {
    /**
     * Never changed in this class, so the linked listeners are always installed and
     * setCurrentItems always takes the path that rebuilds adapters.
     */
    private boolean linkage = true;

    private com.contrarywind.c.b_2 listener1;
    private com.contrarywind.c.b_2 listener2;

    private WheelView wheel1,wheel2,wheel3;

    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    /**
     * When true, changing a higher wheel resets the lower wheels to 0 instead of keeping their
     * positions.
     */
    private boolean noLinkage;
    private OnOptionsSelectListener selectListener;

    private View view;

    public OptionsWheelHolder(View view, boolean noLinkage) {
        super();
        this.noLinkage = noLinkage;
        this.view = view;
        wheel1 = (WheelView) view.findViewById(R.id.options1);
        wheel2 = (WheelView) view.findViewById(R.id.options2);
        wheel3 = (WheelView) view.findViewById(R.id.options3);
    }

    /**
     * When given, items2 needs a first sublist, and items3 needs a first sublist inside its first
     * sublist, because the lower wheels start from those entries; empty lists there throw.
     */
    public void setData(final List<T> items1,
                        final List<List<T>> items2,
                        final List<List<List<T>>> items3){
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;

        //选项1
        wheel1.setAdapter(new ArrayWheelAdapter<T>(this.items1));
        wheel1.setCurrentItem(0);//初始化时显示的数据

        if(items2!=null){
            //选项2
            wheel2.setAdapter(new ArrayWheelAdapter<T>(items2.get(0)));
        }
        wheel2.setCurrentItem(wheel2.getCurrentItem());//初始化时显示的数据
        if(items3!=null){
            //选项3
            wheel3.setAdapter(new ArrayWheelAdapter<T>(items3.get(0).get(0)));
        }
        wheel3.setCurrentItem(wheel3.getCurrentItem());//初始化时显示的数据

        wheel1.setIsOptions(true);
        wheel2.setIsOptions(true);
        wheel3.setIsOptions(true);

        //判断是否二级联动
        if (this.items2 == null) {
            wheel2.setVisibility(View.GONE);
        } else {
            wheel2.setVisibility(View.VISIBLE);
        }

        if (this.items3 == null) {
            wheel3.setVisibility(View.GONE);
        } else {
            wheel3.setVisibility(View.VISIBLE);
        }

        // Runs with wheel 1's new index. Without a second level, it only reports wheel 1's
        // position, with zeros for the other two.
        listener1 = new com.contrarywind.c.b_2() {
            @Override
            public void a(int index) {
                int opt2Select = 0;

                if (OptionsWheelHolder.this.items2==null){
                    if (selectListener != null) {
                        selectListener.onOptionsSelectChanged(wheel1.getCurrentItem(), 0 ,0);
                    }
                    return;
                }

                // When linked, wheel 2 keeps its position, clamped to the last entry of the new
                // sublist: at position 5 with a new 3-entry sublist, it moves to 2. With noLinkage
                // it goes to 0.
                if(!noLinkage){
                    opt2Select = wheel2.getCurrentItem();
                    if (opt2Select >= OptionsWheelHolder.this.items2.get(index).size() - 1) {
                        opt2Select = OptionsWheelHolder.this.items2.get(index).size() - 1;
                    }
                }

                wheel2.setAdapter(new ArrayWheelAdapter<T>(OptionsWheelHolder.this.items2.get(index)));
                wheel2.setCurrentItem(opt2Select);
                // With a third level, the call chains into listener2, which rebuilds wheel 3 for
                // the new pair and does the reporting. Otherwise the pair is reported here.
                if (OptionsWheelHolder.this.items3 != null) {
                    listener2.a(opt2Select);
                }else {
                    if (selectListener != null) {
                        selectListener.onOptionsSelectChanged(index ,opt2Select ,0);
                    }
                }
            }
        };

        // Runs with wheel 2's index, either directly or when called from listener1.
        listener2 = new com.contrarywind.c.b_2() {
            @Override
            public void a(int index) {
                if (OptionsWheelHolder.this.items3 != null) {
                    int opt1Select = wheel1.getCurrentItem();
                    // Both indexes are clamped to the last valid entry before use: wheel 1's
                    // against the size of items3, and wheel 2's against its sublist in items2. For
                    // example, index 4 with a 3-entry sublist becomes 2.
                    opt1Select = opt1Select >= OptionsWheelHolder.this.items3.size() - 1 ? OptionsWheelHolder.this.items3.size() - 1 : opt1Select;
                    index = index >= OptionsWheelHolder.this.items2.get(opt1Select).size() - 1 ? OptionsWheelHolder.this.items2.get(opt1Select).size() - 1 : index;

                    if(!noLinkage){
                        // Wheel 3 keeps its position, clamped to the last entry of the new
                        // sublist, the same way wheel 2 does in listener1.
                        int opt3Select = wheel3.getCurrentItem();
                        opt3Select =opt3Select >= OptionsWheelHolder.this.items3.get(opt1Select).get(index).size() - 1? OptionsWheelHolder.this.items3.get(opt1Select).get(index).size() - 1 :opt3Select;
                        wheel3.setAdapter(new ArrayWheelAdapter<T>(OptionsWheelHolder.this.items3.get( wheel1.getCurrentItem()).get(index)));
                        wheel3.setCurrentItem(opt3Select);
                        if (selectListener != null) {
                            selectListener.onOptionsSelectChanged(wheel1.getCurrentItem() ,index ,opt3Select);
                        }
                    }else {
                        // With noLinkage, wheel 3 always restarts at 0.
                        wheel3.setAdapter(new ArrayWheelAdapter<T>(OptionsWheelHolder.this.items3.get( wheel1.getCurrentItem()).get(index)));
                        wheel3.setCurrentItem(0);
                        if (selectListener != null) {
                            selectListener.onOptionsSelectChanged(wheel1.getCurrentItem() ,index ,0);
                        }
                    }
                } else {
                    if (selectListener != null) {
                        selectListener.onOptionsSelectChanged(wheel1.getCurrentItem(), index ,0);
                    }
                }
            }
        };

        //联动监听器
        if (items1 != null && linkage) {
            wheel1.setOnItemSelectedListener(listener1);
        }
        if (items2 != null && linkage) {
            wheel2.setOnItemSelectedListener(listener2);
        }
        // Wheel 3's listener only reports, so it is attached only if a select listener already
        // exists at this point.
        if (items3 != null && linkage && selectListener != null) {
            wheel3.setOnItemSelectedListener(new com.contrarywind.c.b_2() {
                @Override
                public void a(int index) {
                    selectListener.onOptionsSelectChanged(wheel1.getCurrentItem(), wheel2.getCurrentItem(), index);
                }
            });
        }
    }

    public void setTextSize(int textSize){
        wheel1.setTextSize(textSize);
        wheel2.setTextSize(textSize);
        wheel3.setTextSize(textSize);
    }

    public void setLabels(String label1, String label2, String label3){
        if (label1 != null) {
            wheel1.setLabel(label1);
        }
        if (label2 != null) {
            wheel2.setLabel(label2);
        }
        if (label3 != null) {
            wheel3.setLabel(label3);
        }

    }

    /**
     * 分别设置第一二三级文字的X轴偏移
     */
    public void setTextXOffsets(int xoffset1, int xoffset2,int xoffset3) {
        wheel1.setTextXOffset(xoffset1);
        wheel2.setTextXOffset(xoffset2);
        wheel3.setTextXOffset(xoffset3);
    }

    /**
     * 设置字体样式
     *
     */
    public void setTypeface(Typeface font){
        wheel1.setTypeface(font);
        wheel2.setTypeface(font);
        wheel3.setTypeface(font);
    }
    /**
     * 分别设置第一二三级是否循环滚动
     *
     * @param cyclic1,cyclic2,cyclic3 是否循环
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2,boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
    }

    /**
     * 返回当前选中的结果对应的位置数组 因为支持三级联动效果，分三个级别索引，0，1，2。
     */
    public  int[] getCurrentItems(){
        // A lower index that lies beyond the sublist chosen by the higher ones is reported as 0.
        // With wheel 1 at 1, items2.get(1) holding 2 entries and wheel 2 at 4, the second index is
        // 0. The third check uses the already corrected second index.
        int[] currentItems = new int[3];
        currentItems[0] = wheel1.getCurrentItem();
        if (items2!=null && items2.size()>0) {// 非空判断
            currentItems[1] = wheel2.getCurrentItem() > (items2.get(currentItems[0]).size() - 1) ? 0 : wheel2.getCurrentItem();
        } else {
            currentItems[1] = wheel2.getCurrentItem();
        }
        if (items3!=null && items3.size()>0) {// 非空判断
            currentItems[2] = wheel3.getCurrentItem() > (items3.get(currentItems[0]).get(currentItems[1]).size() - 1) ? 0 : wheel3.getCurrentItem();
        } else {
            currentItems[2] = wheel3.getCurrentItem();
        }

        return currentItems;
    }

    /**
     * 设置默认选中的item
     *
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (linkage) {
            setCurrentItemsInternal(option1, option2, option3);
        } else {
            wheel1.setCurrentItem(option1);
            wheel2.setCurrentItem(option2);
            wheel3.setCurrentItem(option3);
        }
    }

    /**
     * Each lower wheel's adapter is rebuilt from the sublist of the given higher options before
     * its position is set, so out-of-range options make the list lookups throw.
     */
    private void setCurrentItemsInternal(int option1, int option2, int option3) {
        if (items1!=null) {
            wheel1.setCurrentItem(option1);
        }
        if (items2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<T>(items2.get(option1))); // 初始化时显示的数据
            wheel2.setCurrentItem(option2);
        }
        if (items3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<T>(items3.get(option1).get(option2))); // 初始化时显示的数据
            wheel3.setCurrentItem(option3);
        }
    }

    public void setDividerColor(int dividerColor){
        wheel1.setDividerColor(dividerColor);
        wheel2.setDividerColor(dividerColor);
        wheel3.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.b_2 dividerType){
        wheel1.setDividerType(dividerType);
        wheel2.setDividerType(dividerType);
        wheel3.setDividerType(dividerType);
    }

    public void setTextColorCenter(int textColorCenter){
        wheel1.setTextColorCenter(textColorCenter);
        wheel2.setTextColorCenter(textColorCenter);
        wheel3.setTextColorCenter(textColorCenter);
    }

    public void setTextColorOut(int textColorOut){
        wheel1.setTextColorOut(textColorOut);
        wheel2.setTextColorOut(textColorOut);
        wheel3.setTextColorOut(textColorOut);
    }

    public void setCenterEnabled(boolean enabled){
        wheel1.a(enabled);
        wheel2.a(enabled);
        wheel3.a(enabled);
    }

    /**
     * 设置选项变化监听
     */
    public void setSelectListener(OnOptionsSelectListener selectListener) {
        // listener1 and listener2 read this field when they fire, so setting it later still
        // reaches them. Wheel 3's own listener, however, is only attached inside setData.
        this.selectListener = selectListener;
    }

    /**
     * 设置间距倍数
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        wheel1.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheel2.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheel3.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setVisibleItems(int visibleItems) {
        wheel1.setItemsVisibleCount(visibleItems);
        wheel2.setItemsVisibleCount(visibleItems);
        wheel3.setItemsVisibleCount(visibleItems);
    }

    /**
     * 设置是否启用透明度渐变
     */
    public void setAlphaGradient(boolean alphaGradient){
        wheel1.setAlphaGradient(alphaGradient);
        wheel2.setAlphaGradient(alphaGradient);
        wheel3.setAlphaGradient(alphaGradient);
    }
}
