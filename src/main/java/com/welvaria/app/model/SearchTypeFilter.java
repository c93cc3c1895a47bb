package com.welvaria.app.model;

import lombok.Data;

/**
 * Module:   搜索条件筛选
 */
@Data
public class SearchTypeFilter implements Filter {

    /**
     * id
     */
    private int id;
    /**
     * 筛选内容
     */
    private String content;
    /**
     * 是否选中
     */
    private boolean choosed;

}
