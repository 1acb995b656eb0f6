/*
 * When the class is first initialised, builds the list of image vectors used by
 * PreferenceIconWithBadgePreview. It uses the same provider and distinct-sequence steps as the
 * plain icon preview, but with key function IconsPreviewKt$$ExternalSyntheticLambda0(12).
 */
package io.element.android.libraries.designsystem.components.preferences.components;

import io.element.android.libraries.designsystem.icons.IconsPreviewKt$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class PreferenceIconWithBadgePreviewPreferencesPreferenceIconWithBadgePreviewKt {
    public static final List PreferenceIconWithBadgePreviewPreferencesPreferenceIconWithBadgePreview;

    static {
        Sequence sequence = SequencesKt.asSequence(new ImageVectorProvider().getValues().iterator());
        // distinct keeps the first element for each key, so the list keeps provider order and
        // drops any later value that has the same key.
        PreferenceIconWithBadgePreviewPreferencesPreferenceIconWithBadgePreview = SequencesKt.toList(new DistinctSequence(sequence, new IconsPreviewKt$$ExternalSyntheticLambda0(12), 3));
    }
}
