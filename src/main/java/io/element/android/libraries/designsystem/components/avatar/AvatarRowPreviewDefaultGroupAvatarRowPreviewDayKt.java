/*
 * Fills a public static list once, at class initialisation. Five evenly spaced floats from 0 to 1
 * are run through a DistinctSequence with a BackButtonKt$$ExternalSyntheticLambda2.
 */
package io.element.android.libraries.designsystem.components.avatar;

import io.element.android.libraries.designsystem.components.button.BackButtonKt$$ExternalSyntheticLambda2;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AvatarRowPreviewDefaultGroupAvatarRowPreviewDayKt {
    public static final List AvatarRowPreviewDefaultGroupAvatarRowPreviewDay;

    static {
        Sequence sequence = SequencesKt.asSequence(ArraysKt.asSequence(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.25f), Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f)}).iterator());
        // Argument 3 is the only difference from the neighbouring constants that use this lambda
        // class.
        BackButtonKt$$ExternalSyntheticLambda2 lambda = new BackButtonKt$$ExternalSyntheticLambda2(3);
        // toList forces the whole sequence right away.
        AvatarRowPreviewDefaultGroupAvatarRowPreviewDay = SequencesKt.toList(new DistinctSequence(sequence, lambda, 3));
    }
}
