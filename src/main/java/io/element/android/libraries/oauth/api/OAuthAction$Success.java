/*
 * Success outcome of an OAuth action, holding a URL; equality and hash code depend on url alone,
 * and toString renders it as Success(url=...).
 */
package io.element.android.libraries.oauth.api;

import androidx.media3.common.util.ColorParser$$ExternalSyntheticOutline0;

public final class OAuthAction$Success implements OAuthAction {
    public final String url;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OAuthAction$Success)) {
            return false;
        }

        OAuthAction$Success success = (OAuthAction$Success) other;
        // Requires a non-null url on this instance, since equals is called on it directly.
        return this.url.equals(success.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    public OAuthAction$Success(String url) {
        this.url = url;
    }

    @Override
    public final String toString() {
        return ColorParser$$ExternalSyntheticOutline0.m("Success(url=", this.url, ")");
    }
}
