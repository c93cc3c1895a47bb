/*
 * Query parameters for a paged request: a time window plus page number and page size.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The generated constructor follows field order, so it takes endTime before startTime, and swapped
 * arguments still compile.
 */
@Data
@AllArgsConstructor
public class HotWeekBody implements Serializable {

    private String endTime;

    private String startTime;

    private int pageNum;

    private int pageSize;
}
