/*
 * Initialises a public static list once. Five floats from 0 to 1 in 0.25 steps are run through a
 * DistinctSequence with a BackButtonKt$$ExternalSyntheticLambda2 and collected.
 */
package io.element.android.libraries.designsystem.components.avatar;

import io.element.android.libraries.designsystem.components.button.BackButtonKt$$ExternalSyntheticLambda2;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewDayKt {
    public static final List AvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewDay;

    static {
        Sequence sequence = SequencesKt.asSequence(ArraysKt.asSequence(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.25f), Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f)}).iterator());
        // Argument 5 is the only value that sets this constant apart from the other files built on
        // the same lambda class.
        BackButtonKt$$ExternalSyntheticLambda2 lambda = new BackButtonKt$$ExternalSyntheticLambda2(5);
        // Collected once, eagerly.
        AvatarRowRtlPreviewDefaultGroupAvatarRowRtlPreviewDay = SequencesKt.toList(new DistinctSequence(sequence, lambda, 3));
    }
}
