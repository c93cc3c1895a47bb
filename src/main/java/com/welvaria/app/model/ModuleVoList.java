package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * One module of a home floor layout.
 */
@Data
public class ModuleVoList implements Serializable {

    /**
     * 4 text banner (a list), 8 one image (a map), 9 three images (a list).
     */
    private int moduleType;
    /**
     * JSON text whose shape depends on moduleType.
     */
    private String moduleData;
}
