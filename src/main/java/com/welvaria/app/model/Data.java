package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Home floor: its layouts. Lombok's annotation is written out in full because this class is
 * itself named Data.
 */
@lombok.Data
public class Data implements Serializable {

    private List<LayoutVoList> layoutVoList;
}
