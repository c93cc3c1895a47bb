package com.welvaria.app.ui.moment;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * Picker look of the note flow: the "red book" style picker that crops each picked image.
 */
public class RedBookCropPresenter implements IPickerPresenter {
}
