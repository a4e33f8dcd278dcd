package com.cloud.im.http;

public class IMHttpEntity<T> {
    public T bean;

    public IMHttpEntity(T bean) {
        this.bean = bean;
    }
}
