/*
 * A Restricted choice bound to one parent space id. Equality and hashing use only that id. An
 * AskToJoinRestricted with the same id is still unequal because of the instanceof check.
 */
package io.element.android.features.createroom.impl.configureroom;

public final class JoinRuleItem$PrivateVisibility$Restricted implements JoinRuleItem$PrivateVisibility {
    /**
     * Must be non-null, because equals and hashCode call it directly.
     */
    public final String parentSpaceId;

    public JoinRuleItem$PrivateVisibility$Restricted(String parentSpaceId) {
        this.parentSpaceId = parentSpaceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JoinRuleItem$PrivateVisibility$Restricted) {
                JoinRuleItem$PrivateVisibility$Restricted restricted = (JoinRuleItem$PrivateVisibility$Restricted) other;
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
        return "Restricted(parentSpaceId=" + this.parentSpaceId + ")";
    }
}
