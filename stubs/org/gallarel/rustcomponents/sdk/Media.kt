// Stand-in: the native chat SDK's media sending (the join handle of an attachment being sent),
// which can't be had here. The upload and the message it ends in run against the stand-in
// server's media store and rooms (stubs/weke/standin/MediaRoutes.kt).
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.Deferred

/** An attachment being sent: [join] suspends until its upload and message are done, and throws what failed them. */
class SendAttachmentJoinHandle internal constructor(private val sending: Deferred<Unit>) {
    suspend fun join() = sending.await()
}
