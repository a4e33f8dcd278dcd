/*
 * Binds a layout made of a LinearLayout root, eleven id-carrying views and one included child
 * layout bound through RecommendBinding. mapBindings fills a 13-slot array: slot 0 is the root,
 * slot 1 the child binding created for the include, and slots 2 to 12 the views named in the id
 * map. The child is registered as contained. invalidateAll, hasPendingBindings and executeBindings
 * each pass on to it, so both bindings are invalidated, queried and executed together.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.ConversationListView;
import com.prisatec.android.R;

public class ImConvListFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen is the total slot count. The include entry says the tag include_im_recommend
        // inside the root (slot 0) is bound into slot 1 from the include_im_recommend layout,
        // which is why slot 1 is later cast to RecommendBinding rather than to a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"include_im_recommend"},
            new int[] {1},
            new int[] {R.layout.include_im_recommend});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_count_text, 2);
        sViewsWithIds.put(R.id.conversation_list_view, 3);
        sViewsWithIds.put(R.id.fast_match_button, 4);
        sViewsWithIds.put(R.id.fast_match_pulse, 5);
        sViewsWithIds.put(R.id.list_layout, 6);
        sViewsWithIds.put(R.id.notify_bar, 7);
        sViewsWithIds.put(R.id.notify_close_button, 8);
        sViewsWithIds.put(R.id.quick_call_button, 9);
        sViewsWithIds.put(R.id.rank_button, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.top_layout, 12);
    }

    @NonNull
    public final RecommendBinding activeUserLayout;
    @NonNull
    public final TextView chatCountText;
    @NonNull
    public final ConversationListView conversationListView;
    @NonNull
    public final TextView fastMatchButton;
    @NonNull
    public final View fastMatchPulse;
    @NonNull
    public final View listLayout;
    @NonNull
    public final View notifyBar;
    @NonNull
    public final TextView notifyCloseButton;
    @NonNull
    public final TextView quickCallButton;
    @NonNull
    public final TextView rankButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View topLayout;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ImConvListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ImConvListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one tracked field, whose flag bit is 0x1.
        super(bindingComponent, root, 1);
        this.activeUserLayout = (RecommendBinding) bindings[1];
        // Makes this binding the container of the child, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.activeUserLayout);
        this.chatCountText = (TextView) bindings[2];
        this.conversationListView = (ConversationListView) bindings[3];
        this.fastMatchButton = (TextView) bindings[4];
        this.fastMatchPulse = (View) bindings[5];
        this.listLayout = (View) bindings[6];
        this.notifyBar = (View) bindings[7];
        this.notifyCloseButton = (TextView) bindings[8];
        this.quickCallButton = (TextView) bindings[9];
        this.rankButton = (TextView) bindings[10];
        this.scrollView = (NestedScrollView) bindings[11];
        this.topLayout = (View) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 sits above the 0x1 bit kept for the one local field.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh here also refreshes the included layout.
        activeUserLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (activeUserLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags have been cleared.
        executeBindingsOn(activeUserLayout);
    }
}
