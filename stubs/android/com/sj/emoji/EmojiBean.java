// Stand-in for XhsEmoticonsKeyboard (not served by any registry): only the members this app calls.
package com.sj.emoji;

/** One Unicode emoji offered by the emoticon keyboard. */
public class EmojiBean {

    public final String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}
