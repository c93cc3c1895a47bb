/*
 * Carries only the numeric id that identifies a member rule page.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class MemberRulePage implements Serializable {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
