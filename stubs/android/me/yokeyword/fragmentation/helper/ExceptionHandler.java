// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): only the members this app calls.
package me.yokeyword.fragmentation.helper;

/**
 * Receives the exceptions that Fragmentation reports instead of throwing (outside debug mode).
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
