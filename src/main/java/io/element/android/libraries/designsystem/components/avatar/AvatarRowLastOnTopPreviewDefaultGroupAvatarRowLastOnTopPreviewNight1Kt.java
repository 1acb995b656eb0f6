/*
 * Builds a public constant list once, during static initialisation. The five floats 0, 0.25, 0.5,
 * 0.75 and 1 are fed through a DistinctSequence with a LocationPinKt$$ExternalSyntheticLambda0.
 */
package io.element.android.libraries.designsystem.components.avatar;

import io.element.android.libraries.designsystem.components.LocationPinKt$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewNight1Kt {
    public static final List AvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewNight1;

    static {
        Sequence sequence = SequencesKt.asSequence(ArraysKt.asSequence(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.25f), Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f)}).iterator());
        // The int argument, 29, differs from the 28 used for the Day constant; the rest of the
        // setup is the same.
        LocationPinKt$$ExternalSyntheticLambda0 lambda = new LocationPinKt$$ExternalSyntheticLambda0(29);
        // The list is collected eagerly and assigned only once.
        AvatarRowLastOnTopPreviewDefaultGroupAvatarRowLastOnTopPreviewNight1 = SequencesKt.toList(new DistinctSequence(sequence, lambda, 3));
    }
}
