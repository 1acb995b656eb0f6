/*
 * Stateless singleton implementing JoinRuleItem$PrivateVisibility. Its private constructor leaves
 * INSTANCE as the only instance, so identity comparison is enough.
 */
package io.element.android.features.createroom.impl.configureroom;

public final class JoinRuleItem$PrivateVisibility$Private implements JoinRuleItem$PrivateVisibility {
    public static final JoinRuleItem$PrivateVisibility$Private INSTANCE = new JoinRuleItem$PrivateVisibility$Private();

    private JoinRuleItem$PrivateVisibility$Private() {
    }
}
