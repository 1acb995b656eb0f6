/*
 * Keeps an Android Context and the BuildMeta given at construction, and nothing else.
 */
package io.element.android.features.share.impl

import android.content.Context
import io.element.android.libraries.core.meta.BuildMeta

class DefaultOnSharedData(
    private val context: Context,
    private val buildMeta: BuildMeta,
)
