package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A province, city or county of the address picker, read from assets/city.json: provinces hold
 * cities, cities hold counties.
 */
@Data
@NoArgsConstructor
public class City implements Serializable {

    private String areaId;
    private String areaName;
    private List<City> cities;
    private List<City> counties;

    public City(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    /**
     * The option picker shows each entry's toString().
     */
    @Override
    public String toString() {
        return areaName;
    }
}
