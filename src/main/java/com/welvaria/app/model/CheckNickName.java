/*
 * Serializable Lombok holder for one integer nickname check flag.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class CheckNickName implements Serializable{

    /**
     * check : 1
     */

    private int check;

}
