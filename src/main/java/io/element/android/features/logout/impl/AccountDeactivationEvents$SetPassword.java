/*
 * Event carrying the password typed for account deactivation. Equality and hashing depend only on
 * that text, so two events with the same password compare equal.
 */
package io.element.android.features.logout.impl;

public final class AccountDeactivationEvents$SetPassword implements AccountDeactivationEvents {
    public final String password;

    public AccountDeactivationEvents$SetPassword(String password) {
        this.password = password;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountDeactivationEvents$SetPassword)) {
            return false;
        }
        // The password must be non-null, because both equals and hashCode dereference it.
        return this.password.equals(((AccountDeactivationEvents$SetPassword) obj).password);
    }

    public final int hashCode() {
        return this.password.hashCode();
    }

    public final String toString() {
        return "SetPassword(password=" + this.password + ")";
    }
}
