/*
 * Maps each join-rule choice to a matrix JoinRule. Private gives Invite, Public gives Public and
 * AskToJoin gives Knock. Restricted and AskToJoinRestricted give Restricted and KnockRestricted,
 * each with a single allow rule for membership of their parent space.
 */
package io.element.android.features.createroom.impl.configureroom;

import io.element.android.libraries.matrix.api.room.join.AllowRule$RoomMembership;
import io.element.android.libraries.matrix.api.room.join.JoinRule;
import io.element.android.libraries.matrix.api.room.join.JoinRule$Invite;
import io.element.android.libraries.matrix.api.room.join.JoinRule$Knock;
import io.element.android.libraries.matrix.api.room.join.JoinRule$KnockRestricted;
import io.element.android.libraries.matrix.api.room.join.JoinRule$Public;
import io.element.android.libraries.matrix.api.room.join.JoinRule$Restricted;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.collections.immutable.ExtensionsKt;

public interface JoinRuleItem {
    public default JoinRule toJoinRule() {

        // The INSTANCE choices are matched with equals, and the two classes that carry an id are
        // matched with instanceof.
        if (this.equals(JoinRuleItem$PrivateVisibility$Private.INSTANCE)) {

            return JoinRule$Invite.INSTANCE;
        }
        if (this instanceof JoinRuleItem$PrivateVisibility$Restricted) {
            // Builds a one-element list, for example parent "!s" gives Restricted with one
            // RoomMembership("!s") rule.
            return new JoinRule$Restricted(ExtensionsKt.persistentListOf(new AllowRule$RoomMembership[]{new AllowRule$RoomMembership(((JoinRuleItem$PrivateVisibility$Restricted) this).parentSpaceId)}));
        }
        if (this instanceof JoinRuleItem$PrivateVisibility$AskToJoinRestricted) {
            return new JoinRule$KnockRestricted(ExtensionsKt.persistentListOf(new AllowRule$RoomMembership[]{new AllowRule$RoomMembership(((JoinRuleItem$PrivateVisibility$AskToJoinRestricted) this).parentSpaceId)}));
        }
        if (this.equals(JoinRuleItem$PublicVisibility$Public.INSTANCE)) {
            return JoinRule$Public.INSTANCE;
        }
        if (this.equals(JoinRuleItem$PublicVisibility$AskToJoin.INSTANCE)) {
            return JoinRule$Knock.INSTANCE;
        }
        // Any item that is none of the five choices ends here and throws.
        throw new NoWhenBranchMatchedException();
    }
}
