/*
 * An Appyx ParentNode typed on Any. It keeps a coroutine scope, separate handlers for linking a
 * mobile and a desktop device, and a DefaultSessionEnterpriseService as private fields, and it
 * overrides none of ParentNode's members.
 */
package io.element.android.features.linknewdevice.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import kotlinx.coroutines.CoroutineScope

class LinkNewDeviceFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val scope: CoroutineScope,
    private val linkNewMobileHandler: LinkNewMobileHandler,
    private val linkNewDesktopHandler: LinkNewDesktopHandler,
    private val sessionEnterpriseService: DefaultSessionEnterpriseService,
) : ParentNode<Any>(buildContext, plugins)
