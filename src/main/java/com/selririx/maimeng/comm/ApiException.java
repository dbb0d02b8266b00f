/*
 * Wraps a failure cause with an integer code. msg starts null and is set only through setMsg;
 * presenters hand the exception to the view's showError.
 */
package com.selririx.maimeng.comm;

/**
 * 带错误码和提示信息的异常
 */
public class ApiException extends Exception {

    private int code;
    private String msg;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
