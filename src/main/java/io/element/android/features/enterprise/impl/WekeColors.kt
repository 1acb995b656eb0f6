package io.element.android.features.enterprise.impl

import io.element.android.compound.colors.SemanticColorsLightDark

/** Weke's palette, as the semantic colors the enterprise service hands out. */
object WekeColors {
    @JvmField
    val semanticColors = SemanticColorsLightDark()
}
