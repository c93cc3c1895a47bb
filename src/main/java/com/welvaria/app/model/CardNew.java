package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * The member cards one store sells.
 */
@Data
public class CardNew implements Serializable {

    private StoreListData.ListBean storeVo;
    private List<MemberCardVoListBean> memberCardVoList;

    @Data
    public static class MemberCardVoListBean implements Serializable {

        private String cardId;
        /**
         * "月卡", "季卡" or "年卡" picks the card background.
         */
        private String cardName;
        private String cardDesc;
        private BigDecimal price;
    }
}
