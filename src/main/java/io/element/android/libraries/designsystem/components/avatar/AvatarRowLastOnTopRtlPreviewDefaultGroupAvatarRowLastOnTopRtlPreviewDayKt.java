/*
 * Builds a public static list once, when the class initialises. The five floats from 0 to 1 in
 * steps of 0.25 are passed through a DistinctSequence with a
 * BackButtonKt$$ExternalSyntheticLambda2 and collected.
 */
package io.element.android.libraries.designsystem.components.avatar;

import io.element.android.libraries.designsystem.components.button.BackButtonKt$$ExternalSyntheticLambda2;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewDayKt {
    public static final List AvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewDay;

    static {
        // Iterator.asSequence gives a sequence that can be iterated only once, which is enough
        // because toList below walks it exactly once.
        Sequence sequence = SequencesKt.asSequence(ArraysKt.asSequence(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.25f), Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f)}).iterator());
        // The lambda class is built here with argument 1.
        BackButtonKt$$ExternalSyntheticLambda2 lambda = new BackButtonKt$$ExternalSyntheticLambda2(1);
        AvatarRowLastOnTopRtlPreviewDefaultGroupAvatarRowLastOnTopRtlPreviewDay = SequencesKt.toList(new DistinctSequence(sequence, lambda, 3));
    }
}
