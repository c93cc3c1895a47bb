/*
 * Holds one landmark found by address, with its name, detailed address, province and city; Lombok
 * generates accessors.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class LandmarksByAddress implements Serializable {
    
    private String adname;
    
    private String address; //详细地址
    
    private String pname; //省份
    
    private String cityname; //市
    
    private String name; //地标性建筑
    
}
