/*
 * Event pairing a note body with an int position, both stored as public fields.
 */
package com.welvaria.common.event;

import com.welvaria.app.model.CreateNoteBody;

public class DraftToPostEvent {
    public CreateNoteBody body;
    public int position;

    public DraftToPostEvent(CreateNoteBody body, int position) {
        this.body = body;
        this.position = position;
    }
}
