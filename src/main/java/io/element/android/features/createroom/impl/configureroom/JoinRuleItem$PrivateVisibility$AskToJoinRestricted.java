/*
 * An AskToJoinRestricted choice bound to one parent space id. Equality and hashing use only that
 * id, and an object of any other class is never equal, even with the same id. JoinRuleItem turns
 * it into a KnockRestricted rule.
 */
package io.element.android.features.createroom.impl.configureroom;

public final class JoinRuleItem$PrivateVisibility$AskToJoinRestricted implements JoinRuleItem$PrivateVisibility {
    /**
     * Must be non-null, because equals and hashCode call methods on it.
     */
    public final String parentSpaceId;

    public JoinRuleItem$PrivateVisibility$AskToJoinRestricted(String parentSpaceId) {
        this.parentSpaceId = parentSpaceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JoinRuleItem$PrivateVisibility$AskToJoinRestricted) {
                JoinRuleItem$PrivateVisibility$AskToJoinRestricted restricted = (JoinRuleItem$PrivateVisibility$AskToJoinRestricted) other;
                if (this.parentSpaceId.equals(restricted.parentSpaceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.parentSpaceId.hashCode();
    }

    @Override
    public final String toString() {
        return "AskToJoinRestricted(parentSpaceId=" + this.parentSpaceId + ")";
    }
}
