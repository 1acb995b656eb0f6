/*
 * Creates a static list constant once. The floats 0, 0.25, 0.5, 0.75 and 1 are passed through a
 * DistinctSequence with a BackButtonKt$$ExternalSyntheticLambda2, then collected.
 */
package io.element.android.libraries.designsystem.components.avatar;

import io.element.android.libraries.designsystem.components.button.BackButtonKt$$ExternalSyntheticLambda2;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class AvatarRowPreviewDefaultGroupAvatarRowPreviewNight1Kt {
    public static final List AvatarRowPreviewDefaultGroupAvatarRowPreviewNight1;

    static {
        Sequence sequence = SequencesKt.asSequence(ArraysKt.asSequence(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.25f), Float.valueOf(0.5f), Float.valueOf(0.75f), Float.valueOf(1.0f)}).iterator());
        // Argument 4 is used here, where the Day variant of this row uses 3.
        BackButtonKt$$ExternalSyntheticLambda2 lambda = new BackButtonKt$$ExternalSyntheticLambda2(4);
        // Evaluated eagerly during static initialisation.
        AvatarRowPreviewDefaultGroupAvatarRowPreviewNight1 = SequencesKt.toList(new DistinctSequence(sequence, lambda, 3));
    }
}
