/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here): the result of a login.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
