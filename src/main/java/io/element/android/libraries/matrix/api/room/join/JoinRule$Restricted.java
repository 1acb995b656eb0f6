/*
 * A restricted join rule carries the room memberships that may join.
 */
package io.element.android.libraries.matrix.api.room.join;

import kotlinx.collections.immutable.ImmutableList;

/** Joinable by those the rules allow. */
public final class JoinRule$Restricted implements JoinRule {
    /**
     * Set once by the constructor and kept as it was passed in.
     */
    public final ImmutableList<AllowRule$RoomMembership> rules;

    public JoinRule$Restricted(ImmutableList<AllowRule$RoomMembership> rules) {
        this.rules = rules;
    }
}
