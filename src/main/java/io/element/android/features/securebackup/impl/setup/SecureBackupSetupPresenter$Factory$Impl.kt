/*
 * Declares the secure backup setup presenter factory as a bare class.
 */
package io.element.android.features.securebackup.impl.setup

class `SecureBackupSetupPresenter$Factory$Impl`
