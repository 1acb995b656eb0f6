/*
 * The invite-only join rule, as a single shared instance.
 */
package io.element.android.libraries.matrix.api.room.join;

public final class JoinRule$Invite implements JoinRule {
    public static final JoinRule$Invite INSTANCE = new JoinRule$Invite();

    private JoinRule$Invite() {
    }
}
