/*
 * An Appyx ParentNode typed on Any, built from a build context and plugins. It keeps a
 * DefaultPinCodeManager and a DefaultBiometricAuthenticatorManager as private fields and overrides
 * nothing from ParentNode.
 */
package io.element.android.features.lockscreen.impl.setup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager

class LockScreenSetupFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val pinCodeManager: DefaultPinCodeManager,
    private val biometricAuthenticatorManager: DefaultBiometricAuthenticatorManager,
) : ParentNode<Any>(buildContext, plugins)
