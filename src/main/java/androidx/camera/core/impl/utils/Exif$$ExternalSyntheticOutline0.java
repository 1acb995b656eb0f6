package androidx.camera.core.impl.utils;

/** The app's shared hash helper (an outlined helper of the optimised build): one step of a data class's hashCode. */
public final class Exif$$ExternalSyntheticOutline0 {
    public static int m(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
