package io.element.android.libraries.matrix.api.room.join;

import kotlinx.collections.immutable.ImmutableList;

/** Joinable by those the rules allow, or by knocking. */
public final class JoinRule$KnockRestricted implements JoinRule {
    public final ImmutableList<AllowRule$RoomMembership> rules;

    public JoinRule$KnockRestricted(ImmutableList<AllowRule$RoomMembership> rules) {
        this.rules = rules;
    }
}
