/*
 * Replays one of two orientation-forcing composable calls with the ScreenOrientation captured at
 * construction. ClassId 1 calls Validate.ForceOrientationInMobileDevices, and any other value
 * calls Ascii.ForceOrientation.
 */
package io.element.android.libraries.designsystem.utils;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;

import com.google.common.base.Ascii;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jsoup.helper.Validate;

public final class ForceOrientationLambda implements Function2 {
    public final int classId;
    /**
     * Passed unchanged to whichever call invoke chooses.
     */
    public final ScreenOrientation orientation;

    public ForceOrientationLambda(ScreenOrientation screenOrientation, int changed, int classId) {
        this.classId = classId;
        this.orientation = screenOrientation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        Unit unit = Unit.INSTANCE;
        ScreenOrientation screenOrientation = this.orientation;
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast. Every branch passes the fixed mask
        // updateChangedFlags(7), and ids other than 0 and 1 behave exactly like 0.
        switch (id) {
            case 0:
                Ascii.ForceOrientation(screenOrientation, composer, EffectsKt.updateChangedFlags(7));
                return unit;
            case 1:
                Validate.ForceOrientationInMobileDevices(screenOrientation, composer, EffectsKt.updateChangedFlags(7));
                return unit;
            default:
                Ascii.ForceOrientation(screenOrientation, composer, EffectsKt.updateChangedFlags(7));
                return unit;
        }
    }
}
