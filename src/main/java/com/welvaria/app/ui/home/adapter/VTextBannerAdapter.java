/*
 * Shows a vertically scrolling text banner of home page messages in one row. setData keeps the raw
 * maps, extracts each non-empty msg into adverts, and then notifies. onBindViewHolder attaches a
 * BaseBannerAdapter over adverts when that list is new, then starts scrolling. Each banner line is
 * a 32dp TextView; tapping it looks up the map with the same msg and opens its link in
 * WebActivity.
 */
package com.welvaria.app.ui.home.adapter;

import android.content.Intent;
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
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.common.thirdlib.verticalbanner.BaseBannerAdapter;
import com.welvaria.common.thirdlib.verticalbanner.VerticalBannerView;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.StrUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VTextBannerAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private HomeFragment context;
    private int mViewTypeItem;
    /**
     * Raw entries, each read for its msg and link keys; the list starts empty, so getItemCount is
     * 0 before setData is called.
     */
    private List<Map<String, String>> data = new ArrayList<>();
    /**
     * The messages shown in the banner; this is null until the first setData, and onBindViewHolder
     * treats null as nothing to bind.
     */
    private List<String> adverts = null;

    public VTextBannerAdapter(HomeFragment context, int type) {
        this.context = context;
        this.mViewTypeItem = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context.getActivity()).inflate(R.layout.view_home_text_banner, parent, false));
    }

    public void setData(List<Map<String, String>> data) {
        this.data = data;
        // A new list is built on each call, so the identity check in onBindViewHolder sees the
        // change and reattaches the banner adapter. data must not be null here, because the loop
        // iterates it directly.
        adverts = new ArrayList<>();
        for (Map<String, String> map : data) {
            String msg=map.get("msg");
            // Entries with an empty msg are dropped, so adverts can be shorter than data; for
            // example, three maps with one blank msg give two banner lines.
            if(StrUtil.isNotEmpty(msg)) {
                adverts.add(msg);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (adverts==null) return;

        VerticalBannerView bannerView = holder.getView(R.id.text_banner);
        // The banner adapter is attached again only when the messages change; other binds reuse
        // it and just restart scrolling.
        if (bannerView.getAdapter() == null || bannerView.getTag(R.id.text_banner) != adverts) {
            // The tag is keyed by the banner's own view id and holds the adverts reference used in
            // the comparison above.
            bannerView.setTag(R.id.text_banner, adverts);
            bannerView.setAdapter(new BaseBannerAdapter<String>(adverts) {
                @Override
                public View getView(final VerticalBannerView parent) {
                    // The view is inflated with no parent, so its LayoutParams are set by hand
                    // below: full width and 32dp tall.
                    TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_text_banner_item, null);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context.getActivity(), 32.0F));
                    view.setLayoutParams(layoutParams);
                    return view;
                }

                @Override
                public void setItem(View view, String item) {
                    TextView textView = (TextView) view;
                    textView.setText(item);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Lines are matched back to maps by their text, so when two maps share
                            // a msg, the first map's link is used.
                            for (Map<String, String> map : data) {
                                if (item.equals(map.get("msg"))) {
                                    String linkUrl = map.get("link");
                                    if (StrUtil.isNotEmpty(linkUrl)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", linkUrl);
                                        Intent intent = new Intent(context.getActivity(), WebActivity.class);
                                        intent.putExtras(bundle);
                                        context.getActivity().startActivity(intent);
                                    }
                                    // The loop stops at the first matching msg even when that
                                    // map's link is empty, so nothing opens in that case.
                                    break;
                                }
                            }
                        }
                    });
                }
            });
        }

        // start() runs on every bind, including binds that keep the existing banner adapter.
        bannerView.start();
    }

    @Override
    public int getItemCount() {
        // Counts the raw maps, not adverts.
        return data.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }
}
