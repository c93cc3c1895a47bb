/*
 * Exception carrying an int error code, built either around another throwable or around a detail
 * message; getCode returns the code, and getMessage picks the best text available.
 */
package com.welvaria.common.http.exception;

/**
 * <p>描述：网络，业务，数据异常</p>
 */
public class ApiException extends Exception {

    public static final int NoConnectError = -1;
    public static final int ParseError = 0;
    public static final int AuthError =-2;//未授权异常，需要登录
    public static final int NoDataError =-3;//空结果集
    public static final int BusinessError =-4;//业务异常
    public static final int SocketError =-5;    //服务器返回异常
    public static final int OtherError =-6;//是其他异常

    private int code = NoConnectError;
    private Throwable exception;

    /**
     * The throwable is not passed to super, so getCause stays null and only getMessage reflects
     * it.
     */
    public ApiException(Throwable throwable, int code) {
        this.exception = throwable;
        this.code = code;
    }
    public ApiException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }

    @Override
    public String getMessage() {
        // The wrapped throwable wins; one with a null message, such as new
        // SocketTimeoutException(), yields its toString, "java.net.SocketTimeoutException".
        if (exception!=null){
            if (exception.getMessage()==null){
                return exception.toString();
            }else{
                return exception.getMessage();
            }
        }
        if (super.getMessage() !=null){
            return super.getMessage();
        }
        return "unknown error !";
    }

    public int getCode() {
        return code;
    }
}
