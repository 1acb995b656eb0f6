package io.element.android.features.call.impl.ui

class CallScreenPresenter {
    interface Factory {
        // chain is the compose NodeChain holder of the presenter's providers; typed Any.
        class Impl(
            private val chain: Any,
        ) : Factory
    }
}
