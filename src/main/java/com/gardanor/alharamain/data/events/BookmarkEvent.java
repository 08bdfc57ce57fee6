/*
 * Carries one Bookmark, given to the constructor and returned unchanged by getBookmark.
 */
package com.gardanor.alharamain.data.events;

import com.gardanor.alharamain.data.models.Bookmark;

public class BookmarkEvent {

    Bookmark bookmark;

    public BookmarkEvent(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }
}
