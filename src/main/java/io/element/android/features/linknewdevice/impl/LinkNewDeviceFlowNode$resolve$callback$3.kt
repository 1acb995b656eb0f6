package io.element.android.features.linknewdevice.impl

import com.bumble.appyx.core.plugin.Plugin

// The scan screen's callback, given to it among its plugins: leave the scan.
class `LinkNewDeviceFlowNode$resolve$callback$3`(private val onCancel: () -> Unit) : Plugin {
    fun cancel() = onCancel()
}
