/*
 * Lists hot topics, putting each HotTopic's name into the item_topic_list text view; it handles no
 * clicks or other state.
 */
package com.welvaria.app.ui.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.HotTopic;

import java.util.List;

public class TopicListAdapter extends BaseQuickAdapter<HotTopic, BaseViewHolder> {
    public TopicListAdapter(@Nullable List<HotTopic> data) {
        super(R.layout.item_topic_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopic item) {
        helper.setText(R.id.tv_topic_name, item.getTopicName());
    }
}
