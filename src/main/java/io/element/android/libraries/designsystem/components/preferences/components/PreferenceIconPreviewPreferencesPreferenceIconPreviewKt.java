/*
 * When the class is first initialised, builds the list of image vectors used by
 * PreferenceIconPreview. The values of a new ImageVectorProvider are read as a sequence,
 * de-duplicated through the key function IconsPreviewKt$$ExternalSyntheticLambda0(11) and
 * collected into a static list.
 */
package io.element.android.libraries.designsystem.components.preferences.components;

import io.element.android.libraries.designsystem.icons.IconsPreviewKt$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class PreferenceIconPreviewPreferencesPreferenceIconPreviewKt {
    public static final List PreferenceIconPreviewPreferencesPreferenceIconPreview;

    static {
        // The provider's values are iterated only once, when toList pulls them through the
        // distinct step.
        Sequence sequence = SequencesKt.asSequence(new ImageVectorProvider().getValues().iterator());
        PreferenceIconPreviewPreferencesPreferenceIconPreview = SequencesKt.toList(new DistinctSequence(sequence, new IconsPreviewKt$$ExternalSyntheticLambda0(11), 3));
    }
}
