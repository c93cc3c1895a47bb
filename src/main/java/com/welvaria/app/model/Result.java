package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Envelope of every server answer: {"code":"1","message":"...","data":...}. The code is a string.
 */
@Data
public class Result<T> implements Serializable {

    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return "1".equals(code);
    }

    /**
     * The session is gone and the user must log in again.
     */
    public boolean isReLogin() {
        return "407".equals(code);
    }
}
