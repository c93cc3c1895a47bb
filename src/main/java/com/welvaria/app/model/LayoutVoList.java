package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One layout of the home floor.
 */
@Data
public class LayoutVoList implements Serializable {

    private List<ModuleVoList> moduleVoList;
}
