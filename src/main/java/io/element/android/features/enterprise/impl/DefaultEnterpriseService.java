package io.element.android.features.enterprise.impl;

import io.element.android.compound.colors.SemanticColorsLightDark;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * Semantic colors taken from Weke's palette, exposed as a flow of static values.
 */
public final class DefaultEnterpriseService {
    /**
     * Each call returns a new flow built around the shared WekeColors.semanticColors value.
     */
    public static SafeFlow semanticColorsFlow_kMou0KU() {
        SemanticColorsLightDark semanticColors = WekeColors.semanticColors;
        return new SafeFlow(21, semanticColors);
    }
}
