/*
 * Reports an asynchronous outcome as either a result of type T or an exception.
 */
package com.model.creative.launcher.widget;

public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
