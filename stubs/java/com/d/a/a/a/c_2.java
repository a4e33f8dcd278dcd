// Stand-in for the list-adapter library behind com.d.a.a.a (BaseRecyclerViewAdapterHelper 2.x,
// JitPack only, not served): its view holder, under the name the code calls. c(id) makes a child
// view report clicks to the adapter's child-click listener.
package com.d.a.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.ViewHolder {

    b_2 adapter;

    public c_2(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V d(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public c_2 c(int viewId) {
        View child = itemView.findViewById(viewId);
        if (child != null) {
            child.setOnClickListener(this::onChildClick);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private void onChildClick(View view) {
        int position = getLayoutPosition() - adapter.headerCount();
        if (adapter.childClickListener != null && position >= 0) {
            adapter.childClickListener.onItemChildClick(adapter, view, position);
        }
    }
}
