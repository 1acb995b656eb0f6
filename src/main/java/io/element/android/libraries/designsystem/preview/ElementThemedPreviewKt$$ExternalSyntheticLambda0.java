/*
 * Replays an ElementThemedPreview call with its stored dark-theme and high-contrast switches,
 * variant and content. invoke ignores changedArg and calls JavaTools.ElementThemedPreview on the
 * given GapComposer. It passes changed OR 1 through updateChangedFlags, which forces the replay,
 * and passes changed2 through unchanged.
 */
package io.element.android.libraries.designsystem.preview;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;

import com.jsyn.util.JavaTools;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ElementThemedPreviewKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * content is the Function2 body handed to ElementThemedPreview; this class only stores it and
     * never invokes it.
     */
    public final Function2 content;
    public final boolean darkTheme;
    public final boolean highContrast;
    public final int changed;
    public final int changed2;
    public final int variant;

    public ElementThemedPreviewKt$$ExternalSyntheticLambda0(boolean darkTheme, boolean highContrast, int variant, Function2 content, int changed, int changed2) {
        this.darkTheme = darkTheme;
        this.highContrast = highContrast;
        this.variant = variant;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        // If changed already has bit 1 set, OR-ing 1 leaves it as it is; otherwise it adds the
        // force bit, for example 4 becomes 5.
        JavaTools.ElementThemedPreview(this.darkTheme, this.highContrast, this.variant, this.content, composer, EffectsKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
