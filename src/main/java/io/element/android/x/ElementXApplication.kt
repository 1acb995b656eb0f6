package io.element.android.x

import android.app.Application
import io.element.android.x.di.AppGraph

/** The app: it creates the app graph that every screen's node is built from. */
class ElementXApplication : Application() {
    val appGraph: AppGraph.Impl by lazy { AppGraph.Impl(this) }
}
