/*
 * Holds the PreferencesFlowNode$MetroFactory passed in at construction. It has no other state or
 * behaviour.
 */
package io.element.android.features.forward.impl;

import io.element.android.features.preferences.impl.PreferencesFlowNode$MetroFactory;

public final class ForwardMessagesPresenter$Factory$Impl {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final PreferencesFlowNode$MetroFactory delegateFactory;

    public ForwardMessagesPresenter$Factory$Impl(PreferencesFlowNode$MetroFactory preferencesFlowNode$MetroFactory) {
        this.delegateFactory = preferencesFlowNode$MetroFactory;
    }
}
