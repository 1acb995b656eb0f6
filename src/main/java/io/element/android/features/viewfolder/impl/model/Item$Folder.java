/*
 * Immutable record of one folder entry holding its path and display name, compared, hashed and
 * printed by both fields together.
 */
package io.element.android.features.viewfolder.impl.model;

import androidx.camera.camera2.pipe.CameraBackendId$$ExternalSyntheticOutline0;

public final class Item$Folder implements Item {
    public final String path;
    public final String name;

    public Item$Folder(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Item$Folder)) {
            return false;
        }
        Item$Folder other = (Item$Folder) obj;
        return this.path.equals(other.path) && this.name.equals(other.name);
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier scheme. For path "a" (hash 97) and name "b" (hash 98) it
        // yields 97 * 31 + 98 = 3105, and equal folders get equal hashes.
        return this.name.hashCode() + (this.path.hashCode() * 31);
    }

    public final String toString() {
        return CameraBackendId$$ExternalSyntheticOutline0.m("Folder(path=", this.path, ", name=", this.name, ")");
    }
}
