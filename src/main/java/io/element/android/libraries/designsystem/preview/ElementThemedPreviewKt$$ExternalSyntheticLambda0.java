package io.element.android.libraries.designsystem.preview;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;

import com.jsyn.util.JavaTools;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-runs ElementThemedPreview with the captured theme options and content
 * when its scope is recomposed.
 */
public final class ElementThemedPreviewKt$$ExternalSyntheticLambda0 implements Function2 {
    public final Function2 content;
    public final boolean darkTheme;
    public final boolean highContrast;
    public final int changed;
    public final int changed2;
    public final int variant;

    public ElementThemedPreviewKt$$ExternalSyntheticLambda0(boolean z, boolean z2, int i, Function2 function2, int i2, int i3) {
        this.darkTheme = z;
        this.highContrast = z2;
        this.variant = i;
        this.content = function2;
        this.changed = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GapComposer composer = (GapComposer) obj;
        // OR-ing 1 into the first flag word forces the re-run. changed2 is passed as is.
        JavaTools.ElementThemedPreview(this.darkTheme, this.highContrast, this.variant, this.content, composer, EffectsKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
