package io.element.android.features.logout.impl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.element.android.features.logout.api.direct.DirectLogoutState;
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of the logout screens, picked by id: each composes its view again with the
 * captured arguments. Id 19 is AccountDeactivationNode.View, id 21 DefaultDirectLogoutView.Render. Written in Java, as
 * both are called in compiled form with the composer.
 */
public final class LogoutNode$$ExternalSyntheticLambda0 implements Function2<Composer, Integer, Unit> {
    private final Object target;
    private final Object argument;
    private final int changed;
    private final int id;

    public LogoutNode$$ExternalSyntheticLambda0(Object target, Object argument, int changed, int id) {
        this.target = target;
        this.argument = argument;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        switch (id) {
            case 21:
                ((DefaultDirectLogoutView) target).Render((DirectLogoutState) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 19:
                ((AccountDeactivationNode) target).View((Modifier) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("LogoutNode$$ExternalSyntheticLambda0: no body for id " + id);
        }
    }
}
