/*
 * Immutable record of one file entry: its path, display name and an already formatted size string.
 * Equality, hashing and the text form each use all three fields, so two entries match only when
 * path, name and size text all agree.
 */
package io.element.android.features.viewfolder.impl.model;

import androidx.camera.core.impl.utils.Exif$$ExternalSyntheticOutline0;

import com.posthog.PostHog$$ExternalSyntheticOutline0;

import kotlin.text.HexExtensionsKt$$ExternalSyntheticOutline0;

public final class Item$File implements Item {
    public final String path;
    public final String name;
    public final String formattedSize;

    public Item$File(String path, String name, String formattedSize) {
        this.path = path;
        this.name = name;
        this.formattedSize = formattedSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Item$File)) {
            return false;
        }
        Item$File other = (Item$File) obj;
        // Each field is dereferenced without a check, so all three must be non-null. A different
        // size string, for example after a file grew, makes otherwise identical entries unequal.
        return this.path.equals(other.path) && this.name.equals(other.name) && this.formattedSize.equals(other.formattedSize);
    }

    public final int hashCode() {
        return this.formattedSize.hashCode() + Exif$$ExternalSyntheticOutline0.m(this.path.hashCode() * 31, 31, this.name);
    }

    public final String toString() {
        return PostHog$$ExternalSyntheticOutline0.m(HexExtensionsKt$$ExternalSyntheticOutline0.m("File(path=", this.path, ", name=", this.name, ", formattedSize="), this.formattedSize, ")");
    }
}
