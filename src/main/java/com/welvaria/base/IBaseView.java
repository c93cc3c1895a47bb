/*
 * Screen contract that BaseSubscriber drives for loading, complete, error and error messages; it
 * also offers an empty state and a Context.
 */
package com.welvaria.base;

import android.content.Context;

public interface IBaseView {

    Context getContext();

    void stateLoading();

    void stateComplete();

    void stateError();

    void stateEmpty();

    void showErrorMsg(String message);
}
