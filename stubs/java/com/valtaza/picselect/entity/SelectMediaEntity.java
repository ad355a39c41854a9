// Stand-in for the maker's media-picker library (com.valtaza.picselect), which is not available: one picked
// or pickable media item.
package com.valtaza.picselect.entity;

import android.net.Uri;

/**
 * A media item with its URI and whether it is checked.
 */
public class SelectMediaEntity {

    private final Uri uri;
    private boolean checked;

    public SelectMediaEntity(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
