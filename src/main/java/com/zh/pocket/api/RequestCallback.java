package com.zh.pocket.api;

/** The answer to a request to the pocket server; T is the type its data is read into. */
public interface RequestCallback<T> {

    void onSuccess(T data);

    void onFailure(Throwable e);
}
