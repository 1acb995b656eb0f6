package io.element.android.libraries.matrix.api.room.join;

/** Who may join a room. */
public interface JoinRule {
}
