/*
 * Packs many small composable callbacks and one timeline-item comparison into a single Function2
 * class, and the classId given at construction picks which branch invoke runs. Composable branches
 * take a GapComposer and an Integer changed mask. Some replay a fixed call with
 * updateChangedFlags(1). Others first ask the composer whether to execute and otherwise call
 * skipToGroupEnd. The content ranges from dialog, date and time picker previews to a close icon, a
 * "#" label and action texts loaded from string resources, while branch 24 takes two
 * MatrixTimelineItem values and returns a Boolean.
 */
package io.element.android.libraries.designsystem.utils;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.tokens.DialogTokens;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import coil3.network.internal.UtilsKt;
import coil3.util.LifecyclesKt;

import com.google.crypto.tink.Key;
import com.weke.chat.R;

import io.element.android.compound.theme.ElementTheme;
import io.element.android.compound.tokens.generated.TypographyTokens;
import io.element.android.libraries.designsystem.theme.components.IconKt;
import io.element.android.libraries.designsystem.theme.components.TextKt;
import io.element.android.libraries.designsystem.theme.components.previews.MenuPreviewKt;
import io.element.android.libraries.matrix.api.timeline.MatrixTimelineItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForceMaxBrightnessLambda implements Function2 {
    /**
     * Set once in the constructor, so one instance always runs the same branch. Any value outside
     * 0 to 28 falls to the default branch.
     */
    public final int classId;

    public ForceMaxBrightnessLambda(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Shared return value for every composable branch. Only branch 24 returns something else.
        Unit unit = Unit.INSTANCE;
        // Every branch except 24 casts its arguments to GapComposer and Integer, so other argument
        // types throw ClassCastException. Branch 24 instead expects two MatrixTimelineItem values.
        switch (this.classId) {
            case 0: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                // This is the restart pattern: there is no skip check here, the incoming mask is
                // only cast, and ForceMaxBrightness gets updateChangedFlags(1).
                Key.ForceMaxBrightness(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 1: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                // Execution depends on bit 0 of the mask and on whether the low two bits differ
                // from 2. For example, mask 2 passes (0, false) and mask 3 passes (1, true).
                boolean shouldExecute = composer.shouldExecute(intValue & 1, (intValue & 3) != 2);
                if (shouldExecute) {
                    // Draws dialog content from four MenuPreviewKt lambdas. Shape and container,
                    // icon, headline and supporting colours come from DialogTokens, but the text
                    // colour is ElementTheme's textPrimary, and 28086, 0 and 4096 are forwarded as
                    // given.
                    IconKt.AlertDialogContent_nnJ0DVA(MenuPreviewKt.lambda$1589619266, MenuPreviewKt._lambda$_1439277245, MenuPreviewKt._lambda$_173206460, null, MenuPreviewKt._lambda$_1936032186, ShapesKt.getValue(DialogTokens.ContainerShape, composer), ColorSchemeKt.getValue(DialogTokens.ContainerColor, composer), ElementTheme.getColors(composer).textPrimary, ColorSchemeKt.getValue(DialogTokens.IconColor, composer), ColorSchemeKt.getValue(DialogTokens.HeadlineColor, composer), ColorSchemeKt.getValue(DialogTokens.SupportingTextColor, composer), false, composer, 28086, 0, 4096);
                } else {
                    // Moves the composer past the content this group stored earlier without
                    // emitting it again, so the earlier output stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                // Branches 2 to 6, 9 and 10 emit nothing when they execute. Their only work is the
                // skip check, so their group stays empty.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The picker state is obtained inside the executed path and passed straight
                    // into TimePicker. Both calls therefore happen only when the composer decides
                    // to execute this group.
                    TimePickerKt.TimePicker_mT9BvqQ(0, 0, 6, null, TimePickerKt.rememberTimePickerState(0, 7, composer), composer, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                boolean shouldExecute2 = composer.shouldExecute(intValue & 1, (intValue & 3) != 2);
                if (shouldExecute2) {
                    // Uses the same dialog layout, DialogTokens values and trailing arguments as
                    // branch 1, but with a different set of MenuPreviewKt lambdas for the content
                    // slots.
                    IconKt.AlertDialogContent_nnJ0DVA(MenuPreviewKt.lambda$1917912106, MenuPreviewKt._lambda$_230488725, MenuPreviewKt.lambda$1916077740, null, MenuPreviewKt.lambda$1914243374, ShapesKt.getValue(DialogTokens.ContainerShape, composer), ColorSchemeKt.getValue(DialogTokens.ContainerColor, composer), ElementTheme.getColors(composer).textPrimary, ColorSchemeKt.getValue(DialogTokens.IconColor, composer), ColorSchemeKt.getValue(DialogTokens.HeadlineColor, composer), ColorSchemeKt.getValue(DialogTokens.SupportingTextColor, composer), false, composer, 28086, 0, 4096);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Does its own skip check and then passes a changed mask of 0. Branches 18 and
                    // 19 call the same previews without a check and pass updateChangedFlags(1).
                    MenuPreviewKt.TimePickerVerticalDarkPreview(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MenuPreviewKt.TimePickerVerticalLightPreview(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                // Branches 13 to 21 follow branch 0's restart pattern. Each ignores the incoming
                // mask after the cast and hands its preview or effect updateChangedFlags(1).
                MenuPreviewKt.DatePickerLightPreview(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 14: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                MenuPreviewKt.DatePickerDarkPreview(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 15: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                MenuPreviewKt.ContentToPreview(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 16: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                MenuPreviewKt.MenuPreview(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 17: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                MenuPreviewKt.TimePickerHorizontalPreview(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 18: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                MenuPreviewKt.TimePickerVerticalDarkPreview(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 19: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                MenuPreviewKt.TimePickerVerticalLightPreview(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 20: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                // Makes the same call as branch 0, so ids 0 and 20 produce identical results.
                Key.ForceMaxBrightness(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 21: {
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                // Reaches HideKeyboardWhenDisposed through the same restart pattern. Its only
                // arguments are the mask and the composer.
                UtilsKt.HideKeyboardWhenDisposed(EffectsKt.updateChangedFlags(1), composer);
                return unit;
            }
            case 22: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Loads the close vector and the remove-action description only inside the
                    // executed path, so a skipped group reads no resources.
                    ImageVector vectorResource = coil3.util.UtilsKt.vectorResource(R.drawable.ic_compound_close, 6, composer);
                    String stringResource = LifecyclesKt.stringResource(R.string.action_remove, composer);
                    long iconOnSolidPrimary = ElementTheme.getColors(composer).iconOnSolidPrimary;
                    // Applies a padding of 2 on every side of the icon, tints it with
                    // iconOnSolidPrimary, and forwards 384 and 0 as given.
                    IconKt.Icon_ww6aTOc_2(vectorResource, stringResource, OffsetKt.padding_3ABfNKs(Modifier$Companion.$$INSTANCE, 2.0f), iconOnSolidPrimary, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // This getClass call throws only if ElementTheme.typography is null. The style
                    // itself is read directly from TypographyTokens.fontBodyLgMedium.
                    ElementTheme.typography.getClass();
                    TextStyle fontBodyLgMedium = TypographyTokens.fontBodyLgMedium;
                    // Renders a literal "#" in the theme's textSecondary colour. Most optional
                    // slots are left at null, 0 or false, and 6, 0 and 2042 are forwarded as
                    // given.
                    TextKt.Text_7emL0lc("#", null, ElementTheme.getColors(composer).textSecondary, null, null, 0, false, 0, 0, null, fontBodyLgMedium, composer, 6, 0, 2042);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                // Two timeline items are the same only when both are events with equal unique ids
                MatrixTimelineItem item = (MatrixTimelineItem) first;
                MatrixTimelineItem otherItem = (MatrixTimelineItem) second;
                // Because this returns a Boolean, callers use the instance as a two-item
                // predicate. A pair with any non-Event member gives false, even when both
                // arguments are the same object. For two Events, the first id's equals decides the
                // result.
                return item instanceof MatrixTimelineItem.Event && otherItem instanceof MatrixTimelineItem.Event
                        ? ((MatrixTimelineItem.Event) item).uniqueId.equals(((MatrixTimelineItem.Event) otherItem).uniqueId)
                        : false;
            }
            case 25: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Branches 25 to 28 and the default each show one action label. The label is
                    // fetched with stringResource inside the executed path and drawn by material3
                    // Text.
                    String stringResource2 = LifecyclesKt.stringResource(R.string.action_view_in_timeline, composer);
                    // Every style argument is left at null, 0 or false, and 262142 is forwarded as
                    // given. The five label branches differ only in the string resource.
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(stringResource2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource3 = LifecyclesKt.stringResource(R.string.action_share, composer);
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(stringResource3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource4 = LifecyclesKt.stringResource(R.string.action_download, composer);
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(stringResource4, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource5 = LifecyclesKt.stringResource(R.string.action_forward, composer);
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(stringResource5, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Catches every classId not listed above, for example 29 or -1, and shows the
            // delete-file label. An unexpected id therefore renders this text rather than failing.
            default: {
                GapComposer composer = (GapComposer) first;
                int intValue = ((Integer) second).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource6 = LifecyclesKt.stringResource(R.string.action_delete_file, composer);
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(stringResource6, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Yields the same state as the one-argument constructor, because invoke reads only classId.
     */
    public ForceMaxBrightnessLambda(int changed, int classId) {
        this.classId = classId;
    }
}
