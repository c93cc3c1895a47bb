package com.welvaria.app.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Request body for the stores near a position, sent as JSON.
 */
@Data
@AllArgsConstructor
public class OffLineStoreBody implements Serializable {

    private String lat;

    private String lng;
}
