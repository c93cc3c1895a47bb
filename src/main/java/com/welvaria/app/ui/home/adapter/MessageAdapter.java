/*
 * Binds Message rows into three layouts chosen by the row's view type: an order row, a cms row
 * with an image, and a list row that holds a nested RecyclerView. Order and cms rows parse the
 * message content as one MessageBody JSON object. The list row parses it as a JSON array of
 * MessageBody objects and hands them to the inner SeeMoreAdapter. That adapter shows only the
 * first entry with a "查看更多" title until tapped, then shows every entry plus a closing "收起" row;
 * one boolean and a redraw switch between the two states. Tapping an inner entry reads the saved
 * User and asks the owning MessageActivity to open toy details.
 */
package com.welvaria.app.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.welvaria.app.R;
import com.welvaria.app.model.Message;
import com.welvaria.app.model.MessageBody;
import com.welvaria.app.model.User;
import com.welvaria.app.ui.home.MessageActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<Message, BaseViewHolder> {

    /**
     * Reused to convert each element of a type 3 array, while types 1 and 2 go through GsonUtil
     * instead.
     */
    private Gson gson;

    /**
     * Receives the toToyDetails call from the click listener of each nested list.
     */
    private MessageActivity activity;

    public MessageAdapter(@Nullable List<Message> data, MessageActivity activity) {
        super(data);
        this.activity = activity;
        gson = new Gson();

        // 1: order, 2: cms, 3: list
        addItemType(1, R.layout.view_message_list_item_order);
        addItemType(2, R.layout.view_message_list_item_cms);
        addItemType(3, R.layout.view_message_list_item_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // The shape of this string depends on the view type: a JSON array for type 3 and a single
        // JSON object for types 1 and 2.
        String content = item.getContent();
        TextView tvTitle = helper.getView(R.id.title_tv);
        TextView tvContent = helper.getView(R.id.content_tv);
        TextView tvSubTitle = helper.getView(R.id.subtitle_tv);

        // Stays null when content is empty or GsonUtil returns null, and both branches below then
        // hide their content views.
        MessageBody body = null;
        switch (helper.getItemViewType()) {
            case 3 : {
                JsonParser parser = new JsonParser();
                // For type 3, the content is expected to be a JSON array of MessageBody objects.
                // Empty content, or content that is not a JSON array, gives an empty inner list.
                JsonArray jsonArray = new JsonArray();
                try {
                    // For example, content "[{…},{…}]" yields two bodies, while a lone object
                    // "{…}" is not an array and yields none.
                    JsonElement parsed = StrUtil.isNotEmpty(content) ? parser.parse(content) : null;
                    if (parsed != null && parsed.isJsonArray()) {
                        jsonArray = parsed.getAsJsonArray();
                    }
                } catch (JsonParseException e) {
                    jsonArray = new JsonArray();
                }

                List<MessageBody> bodyList = new ArrayList<>();
                // Each element is converted on its own with the shared Gson, and bodyList keeps
                // the array order that the inner adapter indexes by position.
                for (JsonElement jsonElement : jsonArray) {
                    bodyList.add(gson.fromJson(jsonElement, MessageBody.class));
                }

                tvTitle.setText(item.getTitle());
                RecyclerView recyclerView = helper.getView(R.id.recycle_view);
                // A fresh inner adapter and layout manager are made on every bind, so a recycled
                // row always starts collapsed again.
                SeeMoreAdapter adapter = new SeeMoreAdapter(bodyList);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);

                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Guards the extra collapse row. With 3 bodies opened, the count is 4 and
                        // the "收起" row sits at position 3, which equals getData().size(), so this
                        // returns early.
                        if (position < 0 || position >= adapter.getData().size()) {
                            return;
                        }
                        MessageBody messageBody = (MessageBody) adapter.getData().get(position);
                        // The user is read from local storage on each tap; with no saved user a
                        // toast is shown instead of navigating.
                        User user = (User) FileUtil.readObject(mContext, User.class.getSimpleName());
                        if(user != null) {
                            // The sku id comes from the tapped body and the store id from the
                            // saved user.
                            activity.toToyDetails(messageBody.getSkuId(), user.getStoreId());
                        }else{
                            ToastUtil.showShort("找不到此玩具");
                        }
                    }
                });
            } break;
            case 1 : {
                tvTitle.setText(item.getTitle());

                // Empty content skips parsing, leaving body null so both text views are hidden
                // below.
                if (StrUtil.isNotEmpty(content)) {
                    body = GsonUtil.toObject(content, MessageBody.class);
                }

                if (body != null) {
                    if (StrUtil.isNotEmpty(body.getContent())) {
                        tvContent.setText(body.getContent());
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }

                    // The order status string, when present, takes the subtitle slot.
                    if (StrUtil.isNotEmpty(body.getOrderStatusStr())) {
                        tvSubTitle.setText(body.getOrderStatusStr());
                        tvSubTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvSubTitle.setVisibility(View.GONE);
                    }
                } else {
                    tvContent.setVisibility(View.GONE);
                    tvSubTitle.setVisibility(View.GONE);
                }
            } break;
            case 2 : {
                ImageView ivPhoto = helper.getView(R.id.photo_iv);
                tvTitle.setText(item.getTitle());

                // Same single-object parse as the order row; the cms layout has no subtitle
                // handling here.
                if (StrUtil.isNotEmpty(content)) {
                    body = GsonUtil.toObject(content, MessageBody.class);
                }

                if (body != null) {
                    if (StrUtil.isNotEmpty(body.getContent())) {
                        tvContent.setText(body.getContent());
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }

                    // The image view is never hidden in this row; the placeholder covers the load.
                    String imageUrl = body.getImgUrl();
                    GlideApp.with(mContext)
                            .load(imageUrl)
                            .placeholder(R.drawable.ic_no_image)
                            .fitCenter()
                            .into(ivPhoto);
                } else {
                    // Loading the placeholder drawable itself replaces any image a recycled view
                    // still shows.
                    GlideApp.with(mContext)
                            .load(R.drawable.ic_no_image)
                            .fitCenter()
                            .into(ivPhoto);
                    tvContent.setVisibility(View.GONE);
                }
            }break;
        }
    }

    /**
     * Collapsible inner list for type 3 rows, using one item layout whose title view doubles as
     * the expand or collapse control.
     */
    class SeeMoreAdapter extends BaseQuickAdapter<MessageBody, BaseViewHolder> {
        /**
         * NORMAL shows a full entry, SEE_MORE shows the first entry with an expand title, and HIDE
         * is an extra row with only the collapse title.
         */
        private static final int TYPE_NORMAL = 0;
        private static final int TYPE_SEE_MORE = 1;
        private static final int TYPE_HIDE = 2;

        /**
         * The same list given to super, so the outer listener's getData() and this field index the
         * same entries.
         */
        private List<MessageBody> mList;
        /**
         * Starts false, so more than one entry first shows as a single SEE_MORE row.
         */
        private boolean mOpen = false;

        public SeeMoreAdapter(List<MessageBody> data) {
            super(R.layout.view_message_list_item_appointment, data);
            this.mList = data;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MessageBody item) {
            TextView tvTitle = helper.getView(R.id.title_tv);
            ImageView ivPhoto = helper.getView(R.id.photo_iv);
            TextView tvContent = helper.getView(R.id.content_tv);
            TextView tvProductName = helper.getView(R.id.subtitle_tv);
            View viewLayoutContent = helper.getView(R.id.layout_content);

            helper.addOnClickListener(R.id.title_tv);
            // The HIDE row sits one past the last entry and reads no field of item.
            if (getItemViewType(helper.getLayoutPosition()) == TYPE_HIDE) {
                tvTitle.setVisibility(View.VISIBLE);
                viewLayoutContent.setVisibility(View.GONE);
                tvTitle.setText("收起");
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Collapsing returns to the one-row count, and notifyDataSetChanged makes
                        // count and types be recomputed.
                        mOpen = false;
                        notifyDataSetChanged();
                    }
                });
            } else if (getItemViewType(helper.getLayoutPosition()) == TYPE_SEE_MORE){
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("查看更多");

                if (StrUtil.isNotEmpty(item.getContent())) {
                    tvContent.setText(item.getContent());
                    tvContent.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                if (StrUtil.isNotEmpty(item.getProductName())) {
                    tvProductName.setText(item.getProductName());
                    tvProductName.setVisibility(View.VISIBLE);
                } else {
                    tvProductName.setVisibility(View.GONE);
                }

                String imageUrl = item.getImgUrl();
                if (StrUtil.isNotEmpty(imageUrl)){
                    GlideApp.with(mContext)
                            .load(imageUrl)
                            .placeholder(R.drawable.ic_no_image)
                            .fitCenter()
                            .into(ivPhoto);
                    ivPhoto.setVisibility(View.VISIBLE);
                }else {
                    ivPhoto.setVisibility(View.GONE);
                }

                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Expanding raises the count to size + 1, and the redraw rebinds every row
                        // with the new types.
                        mOpen = true;
                        notifyDataSetChanged();
                    }
                });

            } else {
                // Plain entries hide the title, so only content, product name and image show.
                tvTitle.setVisibility(View.GONE);

                if (StrUtil.isNotEmpty(item.getContent())) {
                    tvContent.setText(item.getContent());
                    tvContent.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                if (StrUtil.isNotEmpty(item.getProductName())) {
                    tvProductName.setText(item.getProductName());
                    tvProductName.setVisibility(View.VISIBLE);
                } else {
                    tvProductName.setVisibility(View.GONE);
                }

                String imageUrl = item.getImgUrl();
                if (StrUtil.isNotEmpty(imageUrl)){
                    GlideApp.with(mContext)
                            .load(imageUrl)
                            .placeholder(R.drawable.ic_no_image)
                            .fitCenter()
                            .into(ivPhoto);
                    ivPhoto.setVisibility(View.VISIBLE);
                }else {
                    ivPhoto.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (mList.size() <= 1) {
                return TYPE_NORMAL;
            }
            if (mOpen) {
                if (position == mList.size()) {
                    return TYPE_HIDE;
                } else {
                    return TYPE_NORMAL;
                }
            } else {
                if (position == 0) {
                    return TYPE_SEE_MORE;
                } else {
                    return TYPE_NORMAL;
                }
            }
        }

        @Override
        public int getItemCount() {
            if (mList==null || mList.size()==0) {
                return 0;
            }
            if (mList.size() > 1) {
                if (mOpen) {
                    return mList.size() + 1;
                } else {
                    return 1;
                }
            } else {
                return mList.size();
            }
        }
    }
}
