package io.element.android.libraries.matrix.impl.core

// Parked holder: the graph wraps one dependency (or a factory of it) in this class, and the node
// factories read it back from `inner`. The two-argument form also keeps a second dependency.
class RustSendHandle(@JvmField val inner: Any?) {
    @JvmField
    var second: Any? = null

    // second is typed Any: its caller passes a com.abovevacant.epitaph.core.Cause holder.
    constructor(inner: Any?, second: Any?) : this(inner) {
        this.second = second
    }
}
