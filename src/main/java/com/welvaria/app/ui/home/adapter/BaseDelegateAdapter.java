/*
 * A vlayout section adapter that shows a fixed number of items of one view type, each inflated
 * from one layout and placed by the supplied LayoutHelper. Every position reports the same view
 * type, and onCreateViewHolder inflates only when asked for that type. Binding puts no data in the
 * views; it only applies the optional layout params.
 */
package com.welvaria.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseViewHolder;

public class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private int mLayoutId = -1;
    //适配器中显示的数据数量
    private int mCount = 0;
    //适配器视图ItemViewType
    private int mViewTypeItem = -1;


    /**
     * count becomes getItemCount, and viewTypeItem is both the type reported for every position
     * and the type onCreateViewHolder inflates for.
     */
    public BaseDelegateAdapter(Context context, @NonNull LayoutHelper layoutHelper, @NonNull int layoutId,
                               int count, int viewTypeItem) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mCount = count;
        this.mViewTypeItem = viewTypeItem;
    }

    /**
     * Also takes LayoutParams that are copied onto each item view when it is bound.
     */
    public BaseDelegateAdapter(Context context, @NonNull LayoutHelper layoutHelper, @NonNull int layoutId,
                               int count, int viewTypeItem, VirtualLayoutManager.LayoutParams layoutParams) {
        this(context, layoutHelper, layoutId, count, viewTypeItem);
        this.mLayoutParams = layoutParams;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        if (viewType == mViewTypeItem) {
            // attachToRoot is false because RecyclerView attaches the item view itself; passing
            // parent still applies its layout params.
            View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            viewHolder = new BaseViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Each bind gets a new copy, so item views never share one params object and a change
            // to one view's params cannot reach the others.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: every item in this section has the same type.
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
