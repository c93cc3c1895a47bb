// Stand-in for YImagePicker (not served by any registry; picking needs a device gallery): only the members this app calls.
package com.ypx.imagepicker.presenter;

/**
 * The app's side of a picker (how the picker screen looks). The stand-in shows no picker
 * screen, so it asks nothing of it.
 */
public interface IPickerPresenter {
}
