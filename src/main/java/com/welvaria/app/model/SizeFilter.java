/*
 * Lombok-generated accessors expose a size id and display name for one filter option.
 */
package com.welvaria.app.model;

import lombok.Data;

/**
 * 尺寸 filter entry.
 */
@Data
public class SizeFilter implements Filter {

    private String id;
    private String name;
}
