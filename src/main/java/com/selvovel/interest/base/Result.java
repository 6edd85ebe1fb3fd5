package com.selvovel.interest.base;

import java.io.Serializable;

/**
 * The server's reply envelope: status "200" is success, message explains a failure, data is the
 * payload.
 */
public class Result<T> implements Serializable {

    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
