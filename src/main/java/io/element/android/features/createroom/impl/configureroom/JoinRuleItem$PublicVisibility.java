/*
 * Marker interface extending JoinRuleItem, adding no members of its own.
 */
package io.element.android.features.createroom.impl.configureroom;

public interface JoinRuleItem$PublicVisibility extends JoinRuleItem {
}
