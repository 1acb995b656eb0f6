/*
 * Builds a constant list once, when the class is first initialised. It starts from five evenly
 * spaced floats between 0 and 1, passes them through a DistinctSequence with a lambda, and stores
 * the result in a public static field.
 */
package io.element.android.libraries.designsystem.components.avatar;

import io.element.android.libraries.designsystem.components.LocationPinKt$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewDayKt {
    public static final List AvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewDay;

    static {
        // The inputs step by 0.25 from 0 to 1 inclusive: 0, 0.25, 0.5, 0.75 and 1.
        Sequence sequence = SequencesKt.asSequence(ArraysKt.asSequence(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.25f), Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f)}).iterator());
        LocationPinKt$$ExternalSyntheticLambda0 lambda = new LocationPinKt$$ExternalSyntheticLambda0(28);
        // toList runs the pipeline eagerly, so the field holds a finished list before any caller
        // can read it.
        AvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewDay = SequencesKt.toList(new DistinctSequence(sequence, lambda, 3));
    }
}
