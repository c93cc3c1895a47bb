// Stand-in for XhsEmoticonsKeyboard (not served by any registry): only the members this app calls.
package sj.keyboard.data;

/** A picture emoticon (sticker): its image and the text it stands for. */
public class EmoticonEntity {

    private final String iconUri;
    private final String content;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getContent() {
        return content;
    }
}
