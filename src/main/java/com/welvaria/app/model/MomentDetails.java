/*
 * Holds one note as a serializable data object: its counters, the current viewer's like, collect
 * and follow flags, author and topic details, and two nested lists for attached media and linked
 * toys. Lombok's @Data generates getters, setters, equals, hashCode and toString from every field,
 * including the nested lists.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class MomentDetails implements Serializable {

    private int id;                             //笔记 id
    private int userId;
    private int noteTopicId;                    //话题 id
    private int likeNum;                        //点赞数量
    private int commentNum;                     //评论数
    private int collectNum;                     //收藏数量
    private int noteType;                       //笔记类型
    private String url;
    private String simpleGraph;
    private String noteTitle;                   //标题
    private String mainImgUrl;                  //主图
    /**
     * For boolean fields already prefixed with "is", Lombok names the accessors isLike() and
     * setLike(), not isIsLike(); the same applies to isCollection and isFollow.
     */
    private boolean isLike;                     //是否点赞
    private boolean isCollection;               //是否收藏此笔记
    private boolean isFollow;                   //是否关注
    private int status;                         //关联玩具是否上架
    private String wechatCode;
    private String mobile;
    private int isShowSecond;
    private String noteContent;                 //内容
    private String userIconUrl;
    private String userNickName;
    private String noteTopicName;               //话题名称
    private String gmtCreate;                   //创建时间
    private String addressStr;                  //笔记 地址
    private int noteTimeStamp;                  //发布时间戳
    private int noteVisible;
    private List<UserNoteResourceVosBean> userNoteResourceVos;
    private List<UserNoteProductVosBean> userNoteProductVos;    //关联玩具

    /**
     * Static nested, so instances can be created without an enclosing MomentDetails.
     */
    @Data
    public static class UserNoteResourceVosBean implements Serializable {

        private int id;
        private int userNoteId;
        private int type;
        private String url;
        private String gmtCreate;
        private int gmtCreateId;
        private String gmtModified;
        private String gmtModifiedId;
        private int height;
        private int width;
        private List<TagInfoBean> tags;

    }

    @Data
    public static class UserNoteProductVosBean implements Serializable {
        private int id;                  //关联玩具的id
        private int skuId;               //玩具 sku id
        private String skuName;          //玩具名称
        private int productType;         //玩具类型
        private BigDecimal marketPrice;       //市场价
        private BigDecimal salePrice;         //售价
        private String skuUrl;           //玩具图
        private BigDecimal rentPrice;         //租金
        private int userNoteId;
        private String gmtCreate;        //创建时间
        /**
         * Typed as Object, so these fields accept whatever value type is assigned.
         */
        private Object gmtCreateId;
        private Object gmtModified;
        private Object gmtModifiedId;
    }
}
