/*
 * Binds each album to a row with its name, a note count and up to four preview thumbnails taken
 * from the first four collected notes in list order. Slot i loads the note at index i when the
 * list has more than i entries. Otherwise it loads the gray color resource, so a recycled slot
 * never keeps an older image. A last icon shows whether the album's visibility flag equals 1.
 */
package com.welvaria.app.ui.me.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.app.model.AblumList;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;

import java.util.List;

public class AlbumListAdapter extends BaseQuickAdapter<AblumList, BaseViewHolder> {

    public AlbumListAdapter(@Nullable List<AblumList> data) {
        super(R.layout.item_album, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AblumList item) {
        helper.setText(R.id.tv_name,item.getAlbumName());
        // The count is the size of the collected note list, so three notes show the prefix
        // followed by 3. The list is dereferenced without a null check, so it must be non-null
        // here and in every slot below.
        helper.setText(R.id.tv_note_num,"笔记·"+item.getCollectNoteList().size());
        if(item.getCollectNoteList().size()>0){
            GlideApp.with(mContext).load(item.getCollectNoteList().get(0).getSimpleGraph())
                    .placeholder(R.color.font_gray_11)
                    .centerCrop()
                    .into((ImageView)helper.getView(R.id.iv_1));
        }
        else{
            // The color itself is loaded through a normal request rather than skipping the load,
            // which replaces whatever a recycled view last showed.
            GlideApp.with(mContext).load(R.color.font_gray_11)
                    .placeholder(R.color.font_gray_11)
                    .centerCrop()
                    .into((ImageView)helper.getView(R.id.iv_1));
        }

        if(item.getCollectNoteList().size()>1){
            // Only this second slot turns off disk caching; the other three slots use the default
            // strategy.
            GlideApp.with(mContext).load(item.getCollectNoteList().get(1).getSimpleGraph())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.color.font_gray_11)
                    .centerCrop()
                    .into((ImageView)helper.getView(R.id.iv_2));
        }
        else {
            GlideApp.with(mContext)
                    .load(R.color.font_gray_11)
                    .placeholder(R.color.font_gray_11)
                    .centerCrop()
                    .into((ImageView)helper.getView(R.id.iv_2));
        }

        // With two notes, slots one and two get images and slots three and four fall back to gray.
        if(item.getCollectNoteList().size()>2){
            GlideApp.with(mContext).load(item.getCollectNoteList().get(2).getSimpleGraph())
                    .placeholder(R.color.font_gray_11).centerCrop().into((ImageView)helper.getView(R.id.iv_3));
        }
        else {
            GlideApp.with(mContext).load(R.color.font_gray_11)
                    .placeholder(R.color.font_gray_11).centerCrop().into((ImageView)helper.getView(R.id.iv_3));
        }

        if(item.getCollectNoteList().size()>3){
            GlideApp.with(mContext).load(item.getCollectNoteList().get(3).getSimpleGraph())
                    .placeholder(R.color.font_gray_11).centerCrop().into((ImageView)helper.getView(R.id.iv_4));
        }
        else {
            GlideApp.with(mContext).load(R.color.font_gray_11)
                    .placeholder(R.color.font_gray_11).centerCrop().into((ImageView)helper.getView(R.id.iv_4));
        }

        ImageView ivVisibility = (ImageView)helper.getView(R.id.iv_visibility);
        // Both branches set an image, so after recycling the icon always matches the current
        // album.
        if(item.getVisibleOnly()==1){
            ivVisibility.setImageResource(R.drawable.ic_album_hidden);
        }else {
            ivVisibility.setImageResource(R.drawable.ic_album_show);
        }
    }
}
