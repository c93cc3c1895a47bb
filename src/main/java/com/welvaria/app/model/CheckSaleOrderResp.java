/*
 * Holds the result of a sale-order check: the buyer's address, the store's address, freight,
 * product and total amounts, and the order lines, each carrying a full SKU description. Every
 * class is a Lombok @Data bean, so accessors, equals, hashCode and toString are generated from the
 * fields. The only hand-written logic is the battery label built by batteryStr from its bean's own
 * fields.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class CheckSaleOrderResp implements Serializable {

    private UserAddressBean userAddress;
    private StoreAddressBean storeAddress;
    /**
     * BigDecimal keeps decimal money amounts exact instead of rounding them as binary floating
     * point would.
     */
    private BigDecimal  freightAmount;
    private BigDecimal totalProductAmount;
    private BigDecimal totalAmount;
    /**
     * No default is assigned, so this stays null until set.
     */
    private List<ItemsBean> items;

    @Data
    public static class UserAddressBean implements Serializable {

        private int addressId;
        private int userId;
        private String  userRealName;
        private String detail;
        private String tel;
        private String mobile;
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int countyId;
        private String countyName;
        private int isDefault;

        private int isDelete;
    }

    @Data
    public static class StoreAddressBean implements Serializable {

         private int id;
         private String storeName;
         private String storeAddress;
         private String tel;
    }

    @Data
    public static class ItemsBean implements Serializable {
        private int skuId;
        private int num;
        private boolean   isCheck;
        private int storeId;
        private SkuVoBean skuVo;

        private boolean check;

        @Data
        public static class SkuVoBean implements Serializable {
            private int skuId;
            private Object spuId;
            private int productType;
            private String productName;
            private String productDesc;
            private Object otherName;
            private int status;
            private int categoryId;
            private String categoryContent;
            private int brandId;
            private String brandContent;
            private int applyAgeId;
            private String applyAgeContent;
            private int sizeId;

            private String sizeName;
            /**
             * Several price variants sit side by side, and this class does not choose between
             * them.
             */
            private BigDecimal marketPrice;
            private BigDecimal salePrice;
            private BigDecimal originPrice;
            private BigDecimal promotionPrice;
            private BigDecimal rentPrice;
            private BigDecimal shopPurchasePrice;
            private int stockNum;
            private Object stockTotalNum;
            private Object deposit;
            private int stockStatus;
            private Object skuMainImgUrl;
            private String createTime;
            private String partInfo;
            private String partPrice;
            private String partImg;
            private Object function;
            private String h5Url;
            private Object totalRentNum;
            private int merchantId;
            private int storeId;
            private ProductBatteryEntityBean productBatteryEntity;
            private Object subclassProductNum;
            private Object subStoreId;
            private Object subStoreName;
            private Object isFav;
            private Object cart;
            private Object appointment;
            private List<SkuImgVosBean> skuImgVos;
            private List<String> productTags;

            @Data
            public static class ProductBatteryEntityBean implements Serializable {
                private int id;
                private int batteryType; //7号电池/5号电池
                private int batteryNum; //数量
                private BigDecimal price;
                private int status;

                /**
                 * Builds a label from kind, count and price, e.g. batteryType 5, batteryNum 2,
                 * price 1.50 gives "五号电池 X2  1.50元", with two spaces before the price.
                 */
                public String batteryStr() {
                    String  batterysStr = "";
                    // Only codes 0, 1, 2, 3, 5 and 7 have a case, so any other code, such as 4,
                    // returns the empty string rather than null.
                    switch (batteryType) {
                        case 0:
                            batterysStr = "纽扣电池 X" + batteryNum + "  " + price + "元";
                            break;
                        case 1:
                            batterysStr = "一号电池 X" + batteryNum + "  " + price + "元";
                            break;
                        case 2:
                            batterysStr = "二号电池 X" + batteryNum + "  " + price + "元";
                            break;
                        case 3:
                            batterysStr = "三号电池 X" + batteryNum + "  " + price + "元";
                            break;
                        case 5:
                            batterysStr = "五号电池 X" + batteryNum + "  " + price + "元";
                            break;
                        case 7:
                            batterysStr = "七号电池 X" + batteryNum + "  " + price + "元";
                            break;
                    }
                    return batterysStr;
                }
            }

            @Data
            public static class SkuImgVosBean implements Serializable {
                private String imgUrl;
                private Object linkUrl;
                private int imgType;
            }
        }
    }
}
