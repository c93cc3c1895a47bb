package com.welvaria.app.model;

import lombok.Data;

/**
 * 年龄 filter entry; choosed marks the picked row.
 */
@Data
public class AgeFilter implements Filter {

    private String ageId;
    private String applyAgeContent;
    private boolean choosed;
}
