// Plain stand-in for Firebase Dynamic Links (its link service can't be reached here). Links are
// built on the device in the documented long-link form (domain/?link=...&apn=...&amv=...); a
// "short" link is the domain plus a code that this instance maps back to its long link. Reading
// an intent: a long link gives its "link" parameter, a short link made here gives its long link's,
// any other data is taken as the deep link itself; no data gives null. Answers come as
// completed Tasks.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private final Map<String, Uri> longLinks = new ConcurrentHashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        Uri longLink = longLinks.containsKey(data.toString()) ? longLinks.get(data.toString()) : data;
        String link = longLink.getQueryParameter("link");
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : data));
    }

    /** The short link for a long link: its domain plus a code kept here to map it back. */
    Uri shorten(Uri longLink) {
        String code = Integer.toString(longLink.toString().hashCode() & 0x7fffffff, 36);
        Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority()).appendPath(code).build();
        longLinks.put(shortLink.toString(), longLink);
        return shortLink;
    }
}
