/*
 * Lombok-generated accessors expose an id and display name for one ability filter option.
 */
package com.welvaria.app.model;

import lombok.Data;

/**
 * 锻炼能力 filter entry.
 */
@Data
public class AbilityFilter implements Filter {

    private String id;
    private String name;
}
