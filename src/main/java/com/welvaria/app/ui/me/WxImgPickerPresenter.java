package com.welvaria.app.ui.me;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * Picker look of the chat screen: the WeChat style multi-picker.
 */
public class WxImgPickerPresenter implements IPickerPresenter {
}
