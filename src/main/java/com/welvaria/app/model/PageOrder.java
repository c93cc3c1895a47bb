package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One page of the order list, which gives a page count instead of a last-page flag.
 */
@Data
public class PageOrder implements Serializable {

    private List<Order> list;
    private int totalPages;
}
