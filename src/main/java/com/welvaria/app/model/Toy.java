/*
 * Serializable Lombok @Data bean for one product SKU, with generated getters, setters, equals,
 * hashCode and toString. It has two nested beans, one for battery details and one for images. The
 * only hand-written logic is batteryStr, which turns the battery fields into a display line.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class Toy implements Serializable {

    private String skuId;
    /**
     * Typed as Object, so callers must cast before using spuId or otherName as a specific type.
     */
    private Object spuId;
    private String productName;
    private String productDesc;
    private Object otherName;
    private int status;
    private int categoryId;
    private int brandId;
    private int applyAgeId;
    private int sizeId;
    private String sizeName;
    private BigDecimal marketPrice;
    private BigDecimal salePrice;
    private BigDecimal originPrice;
    private BigDecimal promotionPrice;
    private BigDecimal rentPrice;
    private int stockNum;
    private int stockTotalNum;
    private BigDecimal deposit;
    private int stockStatus;
    private String createTime;
    private String partInfo;
    private String partPrice;
    private String partImg;
    private String h5Url;
    private int totalRentNum;
    private int merchantId;
    private int storeId;
    /**
     * Object fields default to null, so this and both lists stay null, not empty, until they are
     * set.
     */
    private ProductBatteryEntityBean productBatteryEntity;
    private List<SkuImgVosBean> skuImgVos;
    private List<String> productTags;
    private int isFav;
    private int cart;
    private int appointment;

    /**
     * Must be Serializable because Toy holds it: serializing a Toy whose battery field is non-null
     * would otherwise throw NotSerializableException.
     */
    @Data
    public static class ProductBatteryEntityBean implements Serializable {

        private int id;
        private int batteryType;
        private int batteryNum;
        private BigDecimal price;
        private int status;

        /**
         * Battery type, count and price as display text; empty for unknown types.
         */
        public String batteryStr() {
            // Types without a case, such as 4 or 6, skip every branch and return this initial
            // empty string.
            String battery = "";
            switch (batteryType) {
                case 0:
                    // String concatenation uses BigDecimal.toString and keeps scale: batteryNum 2
                    // with price 1.50 gives the label plus "X2  1.50元". A null price prints as
                    // "null".
                    battery = "纽扣电池 X" + batteryNum + "  " + price + "元";
                    break;
                case 1:
                    battery = "一号电池 X" + batteryNum + "  " + price + "元";
                    break;
                case 2:
                    battery = "二号电池 X" + batteryNum + "  " + price + "元";
                    break;
                case 3:
                    battery = "三号电池 X" + batteryNum + "  " + price + "元";
                    break;
                case 5:
                    battery = "五号电池 X" + batteryNum + "  " + price + "元";
                    break;
                case 7:
                    battery = "七号电池 X" + batteryNum + "  " + price + "元";
                    break;
                default:
                    break;
            }
            return battery;
        }
    }

    @Data
    public static class SkuImgVosBean implements Serializable {

        private String imgUrl;
        private String linkUrl;
        private int imgType;

    }
}
