/*
 * Holds an address component and a list of nearby points of interest, with Lombok generating
 * accessors; address() builds one location string from that component.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 描述: 周边地标
 */

@Data
public class NearbyLandmarks implements Serializable {

    private AddressComponentBean addressComponent;
    private List<PoisBean> pois;

    public String address() {
        // Joins province, city and district with no separator; a null addressComponent throws
        // NullPointerException, and a null part shows up as "null".
        return addressComponent.province + addressComponent.city + addressComponent.district;
    }

    @Data
    public static class AddressComponentBean {

        private String province;
        private String city;
        private Object district;
    }

    @Data
    public static class PoisBean {

        private Object address;
        private Object name;
        private Object adname;
        private Object pname;
        private Object cityname;
    }
}
