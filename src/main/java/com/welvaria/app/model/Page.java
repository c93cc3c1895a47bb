package com.welvaria.app.model;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * One page of a list. Lombok names the flags' getters isFirstPage() and isLastPage(); their JSON
 * keys are the field names.
 */
@Data
public class Page<T> implements Serializable {

    private ArrayList<T> list;
    private int pageNum;
    private boolean isFirstPage;
    private boolean isLastPage;
}
