/*
 * Stateless singleton implementing JoinRuleItem$PublicVisibility. The private constructor makes
 * INSTANCE its only instance, so values compare by identity.
 */
package io.element.android.features.createroom.impl.configureroom;

public final class JoinRuleItem$PublicVisibility$Public implements JoinRuleItem$PublicVisibility {
    public static final JoinRuleItem$PublicVisibility$Public INSTANCE = new JoinRuleItem$PublicVisibility$Public();

    private JoinRuleItem$PublicVisibility$Public() {
    }
}
