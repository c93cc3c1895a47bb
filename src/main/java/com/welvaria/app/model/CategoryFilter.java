/*
 * Lombok-generated accessors expose a category id and display name for one filter option.
 */
package com.welvaria.app.model;

import lombok.Data;

/**
 * 品类 filter entry.
 */
@Data
public class CategoryFilter implements Filter {

    private String categoryId;
    private String name;
}
