package io.element.android.appnav.loggedin

import kotlin.coroutines.Continuation

/** A suspend step of the merged lambda bag: [classId] picks the body, [owner] is what it works on. */
class LoggedInPresenterContinuation(
    @JvmField val owner: Any?,
    @JvmField val completion: Continuation<*>?,
    @JvmField val classId: Int,
)
