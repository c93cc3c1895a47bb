/*
 * Draws a home page section header with a title and an optional more button. setData stores the
 * title text and a param string, then notifies. The row exists only when text is non-empty. The
 * param string serves both as the button's label and, on tap, as input that GsonUtil turns into a
 * More, which is then passed to MainActivity.switchItem.
 */
package com.welvaria.app.ui.home.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.More;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.StrUtil;

public class VTitleAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private HomeFragment context;
    private int mViewTypeItem;
    private String text;
    /**
     * Shown as the button text and converted to a More on tap; an empty value hides the button.
     */
    private String param;

    public VTitleAdapter(HomeFragment context, int type) {
        this.context = context;
        this.mViewTypeItem = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setMargin(0, 0, 0, 0);
        return singleLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context.getActivity()).inflate(R.layout.view_home_column, parent, false));
    }

    public void setData(String text, String param) {
        this.text = text;
        this.param = param;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView title_tv = holder.itemView.findViewById(R.id.title_tv);
        title_tv.setText(text);

        TextView more_btn = holder.itemView.findViewById(R.id.more_btn);
        // Visibility is set in both branches because holders are reused; otherwise a holder last
        // bound with a param would keep its button visible.
        if (StrUtil.isEmpty(param)) {
            more_btn.setVisibility(View.GONE);
        } else {
            more_btn.setVisibility(View.VISIBLE);
            more_btn.setText(param);
        }
        // The listener is set even when the button is hidden, but GONE views receive no taps, so
        // only a non-empty param reaches the conversion.
        more_btn.setOnClickListener(v -> {
            More more = GsonUtil.toObject(param, More.class);
            // The Bundle carries type 103 and the More, which must be Serializable for
            // putSerializable to accept it. The hosting Activity must be a MainActivity, or the
            // cast throws; switchItem receives index 1 along with the bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 103);
            bundle.putSerializable("more", more);
            ((MainActivity) context.getActivity()).switchItem(1, bundle);
        });
    }

    @Override
    public int getItemCount() {
        // With no title there is no row at all, so the header disappears.
        return StrUtil.isEmpty(text) ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }
}
