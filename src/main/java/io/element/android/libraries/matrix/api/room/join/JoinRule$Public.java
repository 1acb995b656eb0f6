/*
 * The public join rule, as a single shared instance.
 */
package io.element.android.libraries.matrix.api.room.join;

public final class JoinRule$Public implements JoinRule {
    public static final JoinRule$Public INSTANCE = new JoinRule$Public();

    private JoinRule$Public() {
    }
}
