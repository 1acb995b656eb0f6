package io.sentry;

/** The app's shared string-building helper (an outlined helper of the optimised build). */
public final class Breadcrumb$$ExternalSyntheticOutline0 {
    public static String m(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
