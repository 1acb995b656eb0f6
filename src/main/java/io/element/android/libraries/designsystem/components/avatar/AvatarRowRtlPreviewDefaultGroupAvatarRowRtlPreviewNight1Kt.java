/*
 * Sets up a static list constant once, from the floats 0, 0.25, 0.5, 0.75 and 1. They pass through
 * a DistinctSequence with a BackButtonKt$$ExternalSyntheticLambda2 and are gathered with toList.
 */
package io.element.android.libraries.designsystem.components.avatar;

import io.element.android.libraries.designsystem.components.button.BackButtonKt$$ExternalSyntheticLambda2;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewNight1Kt {
    public static final List AvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewNight1;

    static {
        Sequence sequence = SequencesKt.asSequence(ArraysKt.asSequence(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.25f), Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f)}).iterator());
        // Argument 6 is used here, one more than the Rtl Day constant's 5.
        BackButtonKt$$ExternalSyntheticLambda2 lambda = new BackButtonKt$$ExternalSyntheticLambda2(6);
        // toList consumes the sequence once, at class initialisation.
        AvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewNight1 = SequencesKt.toList(new DistinctSequence(sequence, lambda, 3));
    }
}
