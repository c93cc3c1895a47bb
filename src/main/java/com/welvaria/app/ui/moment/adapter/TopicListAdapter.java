/*
 * Lists hot topics, one row each with the topic name and its count.
 */
package com.welvaria.app.ui.moment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.HotTopic;

import java.util.List;

public class TopicListAdapter extends BaseQuickAdapter<HotTopic, BaseViewHolder> {

    public TopicListAdapter(List<HotTopic> data) {
        super(R.layout.item_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotTopic item) {


        helper.setText(R.id.tv_topic, item.getTopicName());

        // Appending an empty string makes the count a String, so setText shows it as text.
        helper.setText(R.id.tv_num, item.getNum() + "");
    }


}
