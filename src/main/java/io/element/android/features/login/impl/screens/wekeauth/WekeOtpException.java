/*
 * Checked exception carrying a WekeOtpError kind with its message, so callers branch on the kind.
 */
package io.element.android.features.login.impl.screens.wekeauth;

public final class WekeOtpException extends Exception {
    public final WekeOtpError error;

    public WekeOtpException(WekeOtpError error, String message) {
        super(message);
        this.error = error;
    }
}
