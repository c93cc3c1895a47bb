package com.welvaria.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list the caller keeps: subclasses build holders in onCreateHolder (with
 * getViewByRes) and fill them in onHolder. Changes to the list show after notifyDataSetChanged.
 */
public abstract class BaseRecAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    private final List<T> list;
    private ViewGroup parent;
    /** Context of the RecyclerView, set when the first holder is created. */
    protected Context context;

    public BaseRecAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        this.context = parent.getContext();
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Inflates an item layout with the RecyclerView as parent, so it keeps its layout params.
     */
    protected View getViewByRes(int res) {
        return LayoutInflater.from(context).inflate(res, parent, false);
    }

    public abstract K onCreateHolder();

    public abstract void onHolder(K holder, T bean, int position);
}
