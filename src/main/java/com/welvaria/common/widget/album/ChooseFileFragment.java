package com.welvaria.common.widget.album;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The media grid of MediaSelectFragment (its OnFileSelectLisenter included) with a selection
 * limit set by the host. MediaSelectFragment reads the limit from the host activity's intent
 * extra EXTRA_SELECT_COUNT, so the limit is written there once the fragment is attached.
 */
public class ChooseFileFragment extends MediaSelectFragment {
    private int maxSelectCount;

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        if (getActivity() != null) {
            applyMaxSelectCount();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (maxSelectCount > 0) {
            applyMaxSelectCount();
        }
    }

    private void applyMaxSelectCount() {
        requireActivity().getIntent().putExtra(MediaSelectedActivity.EXTRA_SELECT_COUNT, maxSelectCount);
    }
}
