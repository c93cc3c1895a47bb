/*
 * One section of a vlayout home page that lays IconConfig entries out as a white four-column grid,
 * each cell showing an icon loaded with Glide and its name. A tap dispatches on the entry's type
 * string: "5" opens CustomServiceActivity, "4" and "1" open WebActivity with the entry's H5 url,
 * and "3" and "2" open the appointment or share screen only when the "Login" preference is true,
 * otherwise starting login. setData swaps the list and redraws, and the item count follows that
 * list.
 */
package com.welvaria.app.ui.home.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.IconConfig;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.browser.CustomServiceActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.app.ui.me.AppointmentActivity;
import com.welvaria.app.ui.me.ShareActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Function : 新手指南
 */
public class VAddGuideAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * The fragment supplies the activity for inflating, Glide and intents, and starts the target
     * screens.
     */
    private HomeFragment context;

    /**
     * Empty until setData is called, so the grid shows no cells at first.
     */
    private List<IconConfig> data = new ArrayList<>();
    final String icons[] = {"ic_customer_service_consult", "ic_beginner_guide", "ic_my_order", "ic_share_gift"};
    final String texts[] = {"客服咨询", "新手指南", "我的预约", "分享有礼"};

    /**
     * Returned for every position, so all cells share the single view type chosen by the caller.
     */
    private int mViewTypeItem;

    public VAddGuideAdapter(HomeFragment context, int viewType) {
        this.context = context;
        mViewTypeItem = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Four cells per row, so 6 entries give one row of 4 and one of 2.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
        layoutHelper.setBgColor(0xffffffff);
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context.getActivity()).inflate(R.layout.view_home_guide, parent, false));
    }


    /**
     * Replaces the list reference rather than copying it, then rebinds every cell.
     */
    public void setData(List<IconConfig> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        ImageView img = holder.getView(R.id.item_iv);
        GlideApp.with(context.getActivity())
                .load(data.get(position).getIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
        TextView tv = holder.getView(R.id.item_tv);
        tv.setText(data.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so logging in after the bind takes effect without
                // rebinding.
                boolean log = Prefs.with(context.getActivity()).readBoolean("Login");
                // Type strings outside "1" to "5" fall through every branch and the tap does
                // nothing.
                if (data.get(position).getType().equals("5")) {   //客服
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.get(position).getH5Url());
                    Intent intent = new Intent(context.getActivity(), CustomServiceActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (data.get(position).getType().equals("4")) {    //新手
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.get(position).getH5Url());
                    // The guide page gets a fixed title, while type "1" below uses the entry's own
                    // name.
                    bundle.putString("title", "新手指南");
                    Intent intent = new Intent(context.getActivity(), WebActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (data.get(position).getType().equals("3")) {    //预约
                    // Without login, the fragment's activity is cast to MainActivity to start
                    // login, so that cast needs the host to be a MainActivity.
                    if (log) {
                        context.toNext(AppointmentActivity.class, null);
                    } else {
                        ((MainActivity) context.getActivity()).startToLogin();
                    }
                } else if (data.get(position).getType().equals("2")) {   //分享
                    if (log) {
                        context.toNext(ShareActivity.class, null);
                    } else {
                        ((MainActivity) context.getActivity()).startToLogin();
                    }
                } else if (data.get(position).getType().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.get(position).getH5Url());
                    bundle.putString("title", data.get(position).getName());
                    Intent intent = new Intent(context.getActivity(), WebActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

}
