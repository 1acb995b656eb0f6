package io.element.android.libraries.core.meta

/** What the app knows about its own build: its name and version, as shown to servers. */
class BuildMeta(
    val applicationName: String,
    val versionName: String,
)
