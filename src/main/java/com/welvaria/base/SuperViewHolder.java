/*
 * ViewHolder that caches child views by id, so a found view is looked up with findViewById once
 * per holder.
 */
package com.welvaria.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    public SuperViewHolder(View view) {
        super(view);
        views = new SparseArray<>();
    }

    /**
     * The result is cast unchecked to the caller's type, so a mismatch fails at the call site. A
     * missing id stores null, which reads as a miss, so that lookup repeats each time.
     */
    public <T extends View> T getView(int id) {
        View childView = views.get(id);
        if (childView == null) {
            childView = itemView.findViewById(id);
            views.put(id, childView);
        }
        return (T) childView;
    }
}
