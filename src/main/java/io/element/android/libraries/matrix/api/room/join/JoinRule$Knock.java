/*
 * The knock join rule, as a single shared instance.
 */
package io.element.android.libraries.matrix.api.room.join;

public final class JoinRule$Knock implements JoinRule {
    public static final JoinRule$Knock INSTANCE = new JoinRule$Knock();

    private JoinRule$Knock() {
    }
}
