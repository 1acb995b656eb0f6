/*
 * Stateless singleton implementing JoinRuleItem$PublicVisibility. Its private constructor leaves
 * INSTANCE as the only instance, so identity comparison is enough.
 */
package io.element.android.features.createroom.impl.configureroom;

public final class JoinRuleItem$PublicVisibility$AskToJoin implements JoinRuleItem$PublicVisibility {
    public static final JoinRuleItem$PublicVisibility$AskToJoin INSTANCE = new JoinRuleItem$PublicVisibility$AskToJoin();

    private JoinRuleItem$PublicVisibility$AskToJoin() {
    }
}
