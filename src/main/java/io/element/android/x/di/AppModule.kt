package io.element.android.x.di

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import java.io.File

/** The app module's bindings of the app's directories. */
object AppModule {
    /** The app's cache directory. */
    class ProvidesCacheDirectoryMetroFactory(private val context: Provider<Context>) : Factory<File> {
        override fun invoke(): File = context().cacheDir
    }

    /** The app's base directory for its own files. */
    class ProvidesBaseDirectoryMetroFactory(private val context: Provider<Context>) : Factory<File> {
        override fun invoke(): File = context().filesDir
    }
}
