// Stand-in for XhsEmoticonsKeyboard (not served by any registry): only the members this app calls.
package sj.keyboard.interfaces;

/**
 * A tap on the emoticon panel: the emoticon (null for the delete key), an action type that the
 * app defines, and whether it was the delete key.
 */
public interface EmoticonClickListener<T> {

    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
