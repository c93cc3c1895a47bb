package com.welvaria.app;

/**
 * App-wide constants.
 */
public class Constant {

    /** actionType of an emoticon-keyboard click on a big-image sticker (1 is a text emoji). */
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;
}
