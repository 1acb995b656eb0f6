/*
 * Holds build metadata, the push client secret and the user push store factory passed at
 * construction, and declares no methods.
 */
package io.element.android.libraries.push.impl

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret

class DefaultPusherSubscriber(
    private val buildMeta: BuildMeta,
    private val pushClientSecret: DefaultPushClientSecret,
    private val userPushStoreFactory: DefaultUserPushStoreFactory,
)
