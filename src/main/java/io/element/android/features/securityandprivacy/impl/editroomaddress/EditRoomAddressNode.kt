/*
 * A Node that stores the EditRoomAddressPresenter$Factory$Impl passed at construction and adds no
 * methods to Node.
 */
package io.element.android.features.securityandprivacy.impl.editroomaddress

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class EditRoomAddressNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `EditRoomAddressPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
