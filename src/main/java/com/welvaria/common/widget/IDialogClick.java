package com.welvaria.common.widget;

/**
 * Button callbacks of {@link CancelDialog}.
 */
public interface IDialogClick {

    void confirmClickCallback();

    void cancelClickCallBack();
}
