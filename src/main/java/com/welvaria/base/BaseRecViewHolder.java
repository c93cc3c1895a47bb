/*
 * A plain RecyclerView holder that adds nothing beyond wrapping the item view.
 */
package com.welvaria.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
