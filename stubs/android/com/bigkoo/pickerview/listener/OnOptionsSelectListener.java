// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** The confirmed choice of an options picker: one index per column (0 for an unused column). */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
