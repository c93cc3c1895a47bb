package com.welvaria.app.model;

import lombok.Data;

/**
 * 品牌 filter entry; choosed marks the picked row.
 */
@Data
public class BrandFilter implements Filter {

    private String brandId;
    private String name;
    private boolean choosed;
}
