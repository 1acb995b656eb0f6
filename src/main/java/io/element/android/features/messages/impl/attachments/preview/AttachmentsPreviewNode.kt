package io.element.android.features.messages.impl.attachments.preview

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

// enterpriseService is a DefaultEnterpriseService, held as Any.
// samplingContext is a ContextPair, held as Any; sessionId is UserId.value.
class AttachmentsPreviewNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `AttachmentsPreviewPresenter$Factory$Impl`,
    private val samplingContext: Any,
    private val sessionId: String,
    private val enterpriseService: Any,
) : Node(buildContext, plugins)
