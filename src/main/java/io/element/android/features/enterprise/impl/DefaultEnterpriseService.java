package io.element.android.features.enterprise.impl;

import io.element.android.libraries.core.flow.SafeFlow;

import dev.zacsweers.metro.internal.Factory;

/**
 * Semantic colors taken from Weke's palette, exposed as a flow of static values.
 */
public final class DefaultEnterpriseService {
    /**
     * Each call returns a new flow built around the shared WekeColors.semanticColors value.
     */
    public static SafeFlow semanticColorsFlow_kMou0KU() {
        return new SafeFlow(21, WekeColors.semanticColors);
    }

    /** The binding factory: every call builds a new service. */
    public static final class MetroFactory implements Factory<DefaultEnterpriseService> {
        @Override
        public DefaultEnterpriseService invoke() {
            return new DefaultEnterpriseService();
        }
    }
}
