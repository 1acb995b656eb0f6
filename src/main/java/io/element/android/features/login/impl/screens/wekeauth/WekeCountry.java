/*
 * Immutable value holding a country's name, code, flag and dial code. Equality, hashing and the
 * string form all use those four fields.
 */
package io.element.android.features.login.impl.screens.wekeauth;

import androidx.camera.core.impl.utils.Exif$$ExternalSyntheticOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import kotlin.text.HexExtensionsKt$$ExternalSyntheticOutline0;

public final class WekeCountry {
    public final String code;
    public final String dialCode;
    public final String flag;
    public final String name;

    /**
     * Arguments come in the order name, code, flag, dialCode, which differs from the field order,
     * so callers must pass them by position with care.
     */
    public WekeCountry(String name, String code, String flag, String dialCode) {
        this.name = name;
        this.code = code;
        this.flag = flag;
        this.dialCode = dialCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WekeCountry)) {
            return false;
        }
        WekeCountry wekeCountry = (WekeCountry) obj;
        // Every field is dereferenced, so a null field in this object throws NullPointerException.
        return this.name.equals(wekeCountry.name) && this.code.equals(wekeCountry.code) && this.flag.equals(wekeCountry.flag) && this.dialCode.equals(wekeCountry.dialCode);
    }

    public final int hashCode() {
        // Folds the name, code and flag hashes through the shared helper with 31, then adds
        // dialCode's hash. Equal objects therefore hash equally, and all four fields must stay
        // here if equals changes.
        return this.dialCode.hashCode() + Exif$$ExternalSyntheticOutline0.m(Exif$$ExternalSyntheticOutline0.m(this.name.hashCode() * 31, 31, this.code), 31, this.flag);
    }

    public final String toString() {
        return Breadcrumb$$ExternalSyntheticOutline0.m(HexExtensionsKt$$ExternalSyntheticOutline0.m("WekeCountry(name=", this.name, ", code=", this.code, ", flag="), this.flag, ", dialCode=", this.dialCode, ")");
    }
}
