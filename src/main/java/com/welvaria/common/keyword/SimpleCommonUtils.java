package com.welvaria.common.keyword;

import android.content.Context;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sj.emoji.EmojiBean;

import java.text.BreakIterator;

import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * The emoticon panel shared by the chat and comment inputs: the Unicode emoticons block
 * (U+1F600 to U+1F64F) followed by a delete key.
 */
public class SimpleCommonUtils {

    /** Action type of a tap on an emoji; picture stickers (Constant.EMOTICON_CLICK_BIGIMAGE) are not offered. */
    private static final int EMOTICON_CLICK_TEXT = 1;
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 0x50;
    private static final String DELETE_KEY = "\u232B";

    /**
     * The panel's cells: a tap on an emoji reports its EmojiBean, a tap on the delete key reports
     * null with isDelBtn set.
     */
    public static ListAdapter getCommonAdapter(final Context context, final EmoticonClickListener emoticonClickListener) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return EMOJI_COUNT + 1;
            }

            @Override
            public EmojiBean getItem(int position) {
                return position < EMOJI_COUNT ? new EmojiBean(new String(Character.toChars(FIRST_EMOJI + position))) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) convertView;
                if (cell == null) {
                    cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                }
                final EmojiBean emoji = getItem(position);
                cell.setText(emoji == null ? DELETE_KEY : emoji.emoji);
                cell.setOnClickListener(v -> emoticonClickListener.onEmoticonClick(emoji, EMOTICON_CLICK_TEXT, emoji == null));
                return cell;
            }
        };
    }

    /**
     * Unicode emoji are drawn by the field itself, so no emoticon filter has to be added.
     */
    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
    }

    /**
     * The delete key: removes the selection, or else the character or emoji before the cursor.
     */
    public static void delClick(EditText editText) {
        Editable text = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start == end) {
            if (start <= 0) {
                return;
            }
            BreakIterator characters = BreakIterator.getCharacterInstance();
            characters.setText(text.toString());
            start = characters.preceding(end);
        }
        text.delete(start, end);
    }
}
