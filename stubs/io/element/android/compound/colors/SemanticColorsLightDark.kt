// Stand-in: the maker's compound theme library is not fetched. Only what the app's code uses of
// SemanticColorsLightDark is written here.
package io.element.android.compound.colors

/** A set of semantic colors for the light and the dark theme. */
class SemanticColorsLightDark
