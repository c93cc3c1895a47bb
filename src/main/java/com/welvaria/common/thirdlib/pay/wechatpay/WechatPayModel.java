package com.welvaria.common.thirdlib.pay.wechatpay;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * WeChat Pay parameters of one order, made and signed by the server (api/pay, payPlatform 2).
 */
@Data
public class WechatPayModel {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Always "Sign=WXPay"; "package" is a Java keyword, hence the field name.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
}
