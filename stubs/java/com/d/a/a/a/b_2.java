// Stand-in for the list-adapter library behind com.d.a.a.a (BaseRecyclerViewAdapterHelper 2.x
// BaseQuickAdapter, JitPack only, not served), under the names the code calls: a RecyclerView
// adapter over a data list, with a header row, item and child clicks, and a load-more footer.
// a(parent, type) makes a holder (by default from the layout given), a(holder, item) binds one;
// a(List) sets the data, a(Collection) appends, h() is the data, c(i) one item; b(View) and
// a(View, index) add a header; b(boolean) switches load-more, a(listener, list) asks for the
// next page when the footer shows, g() ends that load, f() ends the list; a(RecyclerView)
// attaches to a list (in a grid, the header and footer rows span it); e(layout) is shown while
// the list is empty; a(b_3) and a(a_2) set the item and child click listeners; b is the list's
// context, a the log tag.
package com.d.a.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class b_2<T, K extends c_2> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int EMPTY_VIEW = 0x555;

    public static final String a = b_2.class.getSimpleName();

    protected Context b;
    protected List<T> data;
    private int layoutResId;
    private RecyclerView recyclerView;
    private LinearLayout headerLayout;
    private View emptyView;
    private LoadMoreView loadMoreView = new LoadMoreView();
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean nextLoadEnable;
    private boolean loading;
    b_3 itemClickListener;
    a_2 childClickListener;

    public b_2(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public b_2(int layoutResId) {
        this((List<T>) null);
        this.layoutResId = layoutResId;
    }

    protected K a(ViewGroup parent, int viewType) {
        return (K) new c_2(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    protected abstract void a(K holder, T item);

    public void a(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void a(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            nextLoadEnable = true;
            loading = false;
        }
        notifyDataSetChanged();
    }

    public void a(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyItemRangeInserted(headerCount() + data.size() - newData.size(), newData.size());
    }

    public List<T> h() {
        return data;
    }

    public T c(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int b(View header) {
        return a(header, -1);
    }

    /** Adds a header at index among the headers (past the end: last). */
    public int a(View header, int index) {
        boolean first = headerLayout == null;
        if (first) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (index < 0 || index > headerLayout.getChildCount()) {
            index = headerLayout.getChildCount();
        }
        headerLayout.addView(header, index);
        if (first) {
            notifyItemInserted(0);
        }
        return index;
    }

    /** The layout shown, alone, while the list has no data (needs the list attached). */
    public void e(int layoutResId) {
        emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false);
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return emptyView != null && data.isEmpty();
    }

    public void a(b_3 listener) {
        itemClickListener = listener;
    }

    public void a(a_2 listener) {
        childClickListener = listener;
    }

    public void a(LoadMoreView view) {
        loadMoreView = view;
    }

    public void b(boolean enable) {
        int before = loadMoreCount();
        loadMoreEnable = enable;
        if (before != loadMoreCount()) {
            notifyDataSetChanged();
        }
    }

    public void a(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        nextLoadEnable = true;
        loading = false;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    /** The page asked for has arrived: the footer may ask for the next one. */
    public void g() {
        if (loadMoreCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = true;
        notifyItemChanged(getItemCount() - 1);
    }

    /** No more pages: the footer stays, empty, and asks for nothing. */
    public void f() {
        if (loadMoreCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = false;
        notifyItemChanged(getItemCount() - 1);
    }

    /** In a grid the header, the load-more footer and the empty view each take a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return showsEmpty() || position < headerCount() || position >= headerCount() + data.size() ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    private int loadMoreCount() {
        return loadMoreListener != null && loadMoreEnable && !data.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return 1;
        }
        return headerCount() + data.size() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return EMPTY_VIEW;
        }
        if (position < headerCount()) {
            return HEADER_VIEW;
        }
        return position - headerCount() < data.size() ? 0 : LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        b = parent.getContext();
        K holder;
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() != null) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            holder = (K) new c_2(headerLayout);
        } else if (viewType == EMPTY_VIEW) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            holder = (K) new c_2(emptyView);
        } else if (viewType == LOADING_VIEW) {
            holder = (K) new c_2(loadMoreView.create(parent));
        } else {
            holder = a(parent, viewType);
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            }
        }
        holder.adapter = this;
        return holder;
    }

    private void onItemClick(K holder, View view) {
        int position = holder.getLayoutPosition() - headerCount();
        if (position >= 0) {
            itemClickListener.onItemClick(this, view, position);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            loadMoreView.show(holder.itemView, !nextLoadEnable);
            if (nextLoadEnable && !loading) {
                loading = true;
                holder.itemView.post(loadMoreListener::onLoadMoreRequested);
            }
        } else if (viewType != HEADER_VIEW && viewType != EMPTY_VIEW) {
            a(holder, data.get(position - headerCount()));
        }
    }

    public interface b_3 {
        void onItemClick(b_2 adapter, View view, int position);
    }

    public interface a_2 {
        void onItemChildClick(b_2 adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
