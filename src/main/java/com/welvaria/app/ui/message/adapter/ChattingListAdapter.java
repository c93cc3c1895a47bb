/*
 * Shows one row for each message in the given list. Each bind aligns the row by the message's
 * direction and fills either the text view or the image view. setDataList swaps in a new list and
 * redraws every row. The activity is the context for inflating rows and for loading images.
 */
package com.welvaria.app.ui.message.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import com.welvaria.app.R;
import com.welvaria.app.ui.message.ChatActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.io.File;
import java.util.List;

/**
 * Messages of one chat, oldest first: mine on the right, the other user's on the left; a text
 * message shows its text, an image message its picture.
 */
public class ChattingListAdapter extends RecyclerView.Adapter<ChattingListAdapter.ViewHolder> {

    /**
     * Glide is also started with this activity, so image loads follow the activity's lifecycle.
     */
    private final ChatActivity mActivity;
    private List<Message> mData;

    public ChattingListAdapter(ChatActivity activity, List<Message> data) {
        mActivity = activity;
        mData = data;
    }

    public void setDataList(List<Message> data) {
        // The list is held, not copied, so later changes to it show only after a notify call.
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Message msg = mData.get(position);
        holder.layout.setGravity(msg.getDirect() == MessageDirect.send ? Gravity.END : Gravity.START);
        boolean isText = msg.getContentType() == ContentType.text;
        boolean isImage = msg.getContentType() == ContentType.image;
        // Both visibilities are set on every bind because rows are reused; a message that is
        // neither text nor image leaves both views hidden and the row empty.
        holder.tvContent.setVisibility(isText ? View.VISIBLE : View.GONE);
        holder.ivImage.setVisibility(isImage ? View.VISIBLE : View.GONE);
        if (isText) {
            holder.tvContent.setText(((TextContent) msg.getContent()).getText());
        } else if (isImage) {
            GlideApp.with(mActivity)
                    .load(new File(((ImageContent) msg.getContent()).getLocalThumbnailPath()))
                    .placeholder(R.drawable.ic_no_image)
                    .into(holder.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout layout;
        final TextView tvContent;
        final ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of item_chat must be a LinearLayout, or this cast throws; its gravity
            // places the message at one side.
            layout = (LinearLayout) itemView;
            tvContent = itemView.findViewById(R.id.tv_content);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
