package io.element.android.libraries.matrix.api.room.join;

/** Allows the members of the room [roomId]. */
public final class AllowRule$RoomMembership {
    public final String roomId;

    public AllowRule$RoomMembership(String roomId) {
        this.roomId = roomId;
    }
}
