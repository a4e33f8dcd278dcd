/*
 * Abstract binding base that exposes a single RecyclerView, assigned once by the constructor from
 * a view its subclass has already looked up.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    protected RecyclerBinding2(DataBindingComponent bindingComponent, @NonNull View view, int localFieldCount, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * The field is declared after the constructor, but Java still assigns it there.
     */
    public final RecyclerView recyclerView;
}
