// Plain stand-in for Firebase Dynamic Links (its link service can't be reached here): a link and
// its builder. buildDynamicLink() writes the long link on the device from the domain, the deep
// link and the parameters (the documented query names: apn, amv, ibi, isi, utm_source,
// utm_medium, utm_campaign, pt, ct, st, si); buildShortDynamicLink() shortens the long link set
// with setLongLink (or the one it would build) through FirebaseDynamicLinks.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds links on the device: each parameter builder fills its own insertion-ordered map, skipping
 * null values, and the link Builder merges those maps in call order, so a later key replaces an
 * earlier one, before writing the long link.
 */
public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Query parameters one part of the link adds to the long link. */
    static class Parameters {
        final Map<String, String> values = new LinkedHashMap<>();

        Parameters put(String key, Object value) {
            if (value != null) values.put(key, value.toString());
            return this;
        }
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private final Parameters parameters = new Parameters();
        private Uri link, longLink;
        private String domainUriPrefix;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) { this.link = link; return this; }
        public Builder setDomainUriPrefix(String prefix) { domainUriPrefix = prefix; return this; }
        public Builder setLongLink(Uri longLink) { this.longLink = longLink; return this; }
        public Builder setAndroidParameters(AndroidParameters p) { return add(p); }
        public Builder setIosParameters(IosParameters p) { return add(p); }
        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters p) { return add(p); }
        public Builder setItunesConnectAnalyticsParameters(ItunesConnectAnalyticsParameters p) { return add(p); }
        public Builder setSocialMetaTagParameters(SocialMetaTagParameters p) { return add(p); }

        private Builder add(Parameters p) {
            parameters.values.putAll(p.values);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null || link == null)
                throw new IllegalArgumentException("a dynamic link needs a domain URI prefix and a link");
            Uri.Builder b = Uri.parse(domainUriPrefix).buildUpon().path("/").appendQueryParameter("link", link.toString());
            for (Map.Entry<String, String> e : parameters.values.entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
            return new DynamicLink(b.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                // Unlike the real library, which asks the Firebase service for the short link,
                // this stub shortens the link through FirebaseDynamicLinks on the calling thread
                // and returns a task that is already complete.
                Uri shortLink = links.shorten(longLink != null ? longLink : buildDynamicLink().getUri());
                return Tasks.forResult(() -> shortLink);
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters extends Parameters {
        public static final class Builder {
            private final AndroidParameters p = new AndroidParameters();

            public Builder(String packageName) { p.put("apn", packageName); }
            public Builder setMinimumVersion(int version) { p.put("amv", version); return this; }
            public AndroidParameters build() { return p; }
        }
    }

    public static final class IosParameters extends Parameters {
        public static final class Builder {
            private final IosParameters p = new IosParameters();

            public Builder(String bundleId) { p.put("ibi", bundleId); }
            public Builder setAppStoreId(String id) { p.put("isi", id); return this; }
            public IosParameters build() { return p; }
        }
    }

    public static final class GoogleAnalyticsParameters extends Parameters {
        public static final class Builder {
            private final GoogleAnalyticsParameters p = new GoogleAnalyticsParameters();

            public Builder setSource(String source) { p.put("utm_source", source); return this; }
            public Builder setMedium(String medium) { p.put("utm_medium", medium); return this; }
            public Builder setCampaign(String campaign) { p.put("utm_campaign", campaign); return this; }
            public GoogleAnalyticsParameters build() { return p; }
        }
    }

    public static final class ItunesConnectAnalyticsParameters extends Parameters {
        public static final class Builder {
            private final ItunesConnectAnalyticsParameters p = new ItunesConnectAnalyticsParameters();

            public Builder setProviderToken(String token) { p.put("pt", token); return this; }
            public Builder setCampaignToken(String token) { p.put("ct", token); return this; }
            public ItunesConnectAnalyticsParameters build() { return p; }
        }
    }

    public static final class SocialMetaTagParameters extends Parameters {
        public static final class Builder {
            private final SocialMetaTagParameters p = new SocialMetaTagParameters();

            public Builder setTitle(String title) { p.put("st", title); return this; }
            public Builder setImageUrl(Uri url) { p.put("si", url); return this; }
            public SocialMetaTagParameters build() { return p; }
        }
    }
}
