// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/**
 * Horizontal transition: a started page slides in from the right and slides back out on pop.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
