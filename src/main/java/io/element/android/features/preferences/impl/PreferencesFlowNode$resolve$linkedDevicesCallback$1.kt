package io.element.android.features.preferences.impl

import com.bumble.appyx.core.plugin.Plugin

// The linked devices screen's callback, given to it among its plugins: "link a new device".
class `PreferencesFlowNode$resolve$linkedDevicesCallback$1`(private val linkNew: () -> Unit) : Plugin {
    fun onLinkNew() = linkNew()
}
