package io.element.android.features.logout.impl

import com.bumble.appyx.core.node.Node
import kotlin.jvm.internal.FunctionReferenceImpl

/** Lambda bag of bound function references (`receiver::name`), picked by classId. Id 11 is a node's navigateUp. */
class `LogoutNode$View$1$1`(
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
            11 -> (boundReceiver as Node).navigateUp()
            else -> error("LogoutNode\$View\$1\$1: no body for id $classId")
        }
        return Unit
    }
}
