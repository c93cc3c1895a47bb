/*
 * Event carrying a list of tag beans and a list of picked image items, both stored by reference in
 * public fields.
 */
package com.welvaria.common.event;

import com.welvaria.app.model.TagInfoBean;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.List;

public class ImgToPostEvent {
 public    List<TagInfoBean> tag;
    public List<ImageItem> picPath;

    public ImgToPostEvent(List<TagInfoBean> tag, List<ImageItem> picPath) {
        this.tag = tag;
        this.picPath = picPath;
    }
}
