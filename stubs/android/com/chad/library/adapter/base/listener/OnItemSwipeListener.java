// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears the swipe of a row of a BaseItemDraggableAdapter. Positions count data rows only.
 */
public interface OnItemSwipeListener {

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** The swipe gesture is over, whether the row went out or came back. */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /** The row was swiped out. The adapter leaves its data as it is: removing the item is up to the listener. */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
