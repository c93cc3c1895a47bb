/*
 * Renders a note's text block as a single vlayout item: setData stores the title, body, date,
 * topic and contacts, and the next bind writes them into the layout. Fields start as empty strings
 * and topicId as 0, so a bind before setData shows blank text with the topic and contact rows
 * hidden.
 */
package com.welvaria.app.ui.moment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.ui.moment.PhotoDetailsActivity;
import com.welvaria.common.util.StrUtil;

public class VContentAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private PhotoDetailsActivity context;

    public VContentAdapter(PhotoDetailsActivity context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.view_moment_content, parent, false));
        return viewHolder;
    }

    private String title = "";
    private String date = "";
    private String content = "";
    private String topicName = "";
    private String contactsStr = "";
    private int topicId = 0;

    /**
     * Only stores the values; nothing here triggers a rebind, so the caller must refresh the list
     * for them to appear.
     */
    public void setData(String content, String title, String date, String topicName, int topicId, String contactsStr) {
        this.content = content;
        this.title = title;
        this.date = date;
        this.topicName = topicName;
        this.topicId = topicId;
        this.contactsStr = contactsStr;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_title, title);
        holder.setText(R.id.tv_content, content);
        // The contact text and its companion title view are shown or hidden together, based only
        // on whether contactsStr is non-empty.
        if (StrUtil.isNotEmpty(contactsStr)) {
            holder.setText(R.id.tv_contact, contactsStr);
            holder.getView(R.id.tv_contact).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_xian_title).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_contact).setVisibility(View.GONE);
            holder.getView(R.id.tv_xian_title).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_date, date);
        TextView tvTopic = holder.getView(R.id.tv_topic);
        if (StrUtil.isNotEmpty(topicName)) {
            tvTopic.setText(topicName);
            tvTopic.setVisibility(View.VISIBLE);
        } else {
            tvTopic.setVisibility(View.GONE);
        }
        // The listener is set even when the topic is hidden, but a GONE view takes no clicks, so
        // toTopicHome is reached only while a topic name shows; topicId is read at tap time, so
        // the latest setData value is used.
        tvTopic.setOnClickListener(v -> {
            context.toTopicHome(topicId);
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
