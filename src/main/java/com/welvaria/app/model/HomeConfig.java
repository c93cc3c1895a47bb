/*
 * Serializable holder of one integer home type, with Lombok accessors.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeConfig implements Serializable {
    private int homeType;
}
