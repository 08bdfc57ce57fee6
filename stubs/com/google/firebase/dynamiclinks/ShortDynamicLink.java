// Plain stand-in for Firebase Dynamic Links (its link service can't be reached here): the result
// of buildShortDynamicLink().
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
