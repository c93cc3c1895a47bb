// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment that SupportActivity can load, show, hide, start and pop. SupportFragment is the
 * implementation.
 */
public interface ISupportFragment {

    /** Called each time the fragment becomes visible to the user. */
    void onSupportVisible();

    /** Called each time the fragment stops being visible to the user. */
    void onSupportInvisible();

    /** Called once, the first time the fragment becomes visible. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    /** Returns true when the fragment has handled the back press itself. */
    boolean onBackPressedSupport();

    /** Receives the result of a fragment started for a result. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    FragmentAnimator onCreateFragmentAnimator();
}
