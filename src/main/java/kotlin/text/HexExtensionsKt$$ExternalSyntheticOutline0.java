package kotlin.text;

/** The app's shared string-building helper (an outlined helper of the optimised build). */
public final class HexExtensionsKt$$ExternalSyntheticOutline0 {
    public static StringBuilder m(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
