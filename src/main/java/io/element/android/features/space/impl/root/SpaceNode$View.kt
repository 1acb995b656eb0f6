package io.element.android.features.space.impl.root

import com.bumble.appyx.core.node.Node
import io.element.android.features.linknewdevice.impl.`LinkNewDeviceFlowNode$resolve$callback$3`
import io.element.android.features.preferences.impl.`PreferencesFlowNode$resolve$linkedDevicesCallback$1`
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Lambda bag of bound function references (`receiver::name`), picked by classId. Ids 25 and 26
 * are a node's navigateUp, id 27 the linked devices callback's onLinkNew, id 28 the scan
 * screen callback's cancel.
 */
class `SpaceNode$View$1$1`(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            25, 26 -> (boundReceiver as Node).navigateUp()
            27 -> (boundReceiver as `PreferencesFlowNode$resolve$linkedDevicesCallback$1`).onLinkNew()
            28 -> (boundReceiver as `LinkNewDeviceFlowNode$resolve$callback$3`).cancel()
            else -> error("SpaceNode\$View\$1\$1: no body for id $classId")
        }
        return Unit
    }
}
