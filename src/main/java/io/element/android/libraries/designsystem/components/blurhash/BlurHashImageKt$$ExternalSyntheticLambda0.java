/*
 * Holds a blur hash string, a content description and a ContentScale, and acts as a two-argument
 * function. When it is called with a GapComposer and an Integer, it renders those three values
 * through DrawableUtils.BlurHashImage and returns Unit. The fields are set once in the constructor
 * and read again on every invocation.
 */
package io.element.android.libraries.designsystem.components.blurhash;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.layout.ContentScale;

import coil3.util.DrawableUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlurHashImageKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int classId;
    public final String blurHash;
    public final String contentDescription;
    public final ContentScale scale;

    /**
     * Only classId and the three rendering values are kept.
     */
    public BlurHashImageKt$$ExternalSyntheticLambda0(String blurHash, String contentDescription, ContentScale contentScale, int changed, int classId) {
        this.classId = classId;
        this.blurHash = blurHash;
        this.contentDescription = contentDescription;
        this.scale = contentScale;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        ContentScale scale = this.scale;
        String contentDescription = this.contentDescription;
        String blurHash = this.blurHash;
        // The first argument must be a GapComposer, or this cast throws ClassCastException.
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).intValue();
        // Both branches make the same call, so every classId renders the same way, with the fixed
        // flags from updateChangedFlags(385).
        switch (classId) {
            case 0:
                DrawableUtils.BlurHashImage(blurHash, contentDescription, scale, composer, EffectsKt.updateChangedFlags(385));
                return unit;
            default:
                DrawableUtils.BlurHashImage(blurHash, contentDescription, scale, composer, EffectsKt.updateChangedFlags(385));
                return unit;
        }
    }
}
