/*
 * Callback pair that reports the success or failure of an extended function, each with any number
 * of untyped results.
 */
package com.brinolio;

public interface BaseCallBack {
    void onSuccess(Object ...obj);

    void onFailed(Object ...obj);
}
