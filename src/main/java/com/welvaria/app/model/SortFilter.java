package com.welvaria.app.model;

import lombok.Data;

/**
 * 排序 filter entry; also carries a single picked id (age, brand, category or size) inside More.
 */
@Data
public class SortFilter implements Filter {

    private String id;
    private String name;
    private boolean choosed;

    public SortFilter(String id) {
        this.id = id;
    }
}
