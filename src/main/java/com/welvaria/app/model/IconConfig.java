/*
 * Configures one icon with its name, image, link, sort key and action type, and the nested Type
 * constants give the type codes.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class IconConfig implements Serializable {

    private String h5Url;

    private String name;

    private String iconUrl;

    private String sort;

    private String type;// 1-H5， 2-分享，3-预约，4-玩具新品

    /**
     * Interface constants are implicitly public static final strings, so comparing type against
     * them needs equals, not ==.
     */
    public interface Type {

        String toH5 = "1";

        String toShare = "2";

        String toAppoint = "3";

        String toRookie = "4";

        String toService = "5";
    }
}
