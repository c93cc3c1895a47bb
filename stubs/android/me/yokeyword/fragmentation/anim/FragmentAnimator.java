// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/**
 * The transition a fragment asks for through onCreateFragmentAnimator(). This stand-in plays no
 * transition animations (Robolectric draws none), so an animator only names the choice.
 */
public class FragmentAnimator {
}
