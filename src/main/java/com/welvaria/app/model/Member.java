/*
 * Holds one store's member cards as a Gson-mapped model: storeVo carries the store entry, and
 * listBean receives the JSON array "memberCardVoList", each element becoming a MemberCardVoList.
 * Lombok @Data generates the accessors, equals, hashCode and toString, and the hand-written
 * setters take the same names and signatures as the ones Lombok would generate.
 */
package com.welvaria.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * @describe 门店会员卡
 */

@Data
public class Member implements Serializable {
    /**
     * The store that the cards in listBean belong to, so a screen can show the store next to its
     * cards.
     */
    private StoreListData.ListBean storeVo;

    public void setStoreVo(StoreListData.ListBean storeVo) {
        this.storeVo = storeVo;
    }

    public void setListBean(List<MemberCardVoList> listBean) {
        this.listBean = listBean;
    }

    /**
     * The Java field name differs from the JSON key, so Gson relies on this annotation to fill it.
     */
    @SerializedName("memberCardVoList")
    private List<MemberCardVoList> listBean;

    /**
     * One card on sale at the store, with its prices, validity period, sale status and image.
     */
    @Data
    public static class MemberCardVoList implements Serializable {
        private int cardId;
        private String cardName;//卡名称
        private int cardType;//卡类型
        private String cardDesc;//卡简短说明
        private int cardTime;//卡有效期
        private BigDecimal price;//售价
        private BigDecimal marketPrice;//市场价
        private int status;//是否在售
        private String detailContent;//详情
        private BigDecimal deposit;//保证金
        private String cardImageUrl;//卡图片URL

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCardDesc(String cardDesc) {
            this.cardDesc = cardDesc;
        }

        public void setCardTime(int cardTime) {
            this.cardTime = cardTime;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setMarketPrice(BigDecimal marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDetailContent(String detailContent) {
            this.detailContent = detailContent;
        }

        public void setDeposit(BigDecimal deposit) {
            this.deposit = deposit;
        }

        public void setCardImageUrl(String cardImageUrl) {
            this.cardImageUrl = cardImageUrl;
        }

        /**
         * A selection flag for the card, false on each new instance unless the JSON sets it; for a
         * boolean field with this name, Lombok generates isCheck() and setCheck().
         */
        private boolean isCheck = false;
    }
}
