/*
 * Produces a static list constant from the values 0, 0.25, 0.5, 0.75 and 1. They go through a
 * DistinctSequence with a BackButtonKt$$ExternalSyntheticLambda2 and are collected when the class
 * is initialised.
 */
package io.element.android.libraries.designsystem.components.avatar;

import io.element.android.libraries.designsystem.components.button.BackButtonKt$$ExternalSyntheticLambda2;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewNight1Kt {
    public static final List AvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewNight1;

    static {
        Sequence sequence = SequencesKt.asSequence(ArraysKt.asSequence(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.25f), Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f)}).iterator());
        // Argument 2 here; the sibling Rtl Day constant passes 1 to the same lambda class, and
        // nothing else differs.
        BackButtonKt$$ExternalSyntheticLambda2 lambda = new BackButtonKt$$ExternalSyntheticLambda2(2);
        // Collected eagerly, so the one-shot sequence is consumed once.
        AvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewNight1 = SequencesKt.toList(new DistinctSequence(sequence, lambda, 3));
    }
}
