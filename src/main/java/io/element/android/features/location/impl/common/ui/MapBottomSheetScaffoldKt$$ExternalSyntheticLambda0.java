/*
 * Supplies the content of a BoxWithConstraints that lays out a map under a bottom sheet scaffold.
 * On each run it reads the box's maximum height and derives the map padding from the density, the
 * sheet state and that height. An effect keyed on the padding keeps the camera in step with it.
 * The sheet content and the map content are built as remembered composable lambdas that share the
 * same padding state, and both go to BottomSheetScaffold_6cEcpDs with the other captured options.
 */
package io.element.android.features.location.impl.common.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.SnackbarHostKt$$ExternalSyntheticLambda5;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.TimePickerKt$$ExternalSyntheticLambda14;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import coil3.compose.SubcomposeAsyncImageKt$$ExternalSyntheticLambda0;

import io.element.android.features.messages.impl.link.LinkViewKt$LinkView$3$1;
import io.element.android.libraries.architecture.AsyncData;
import io.element.android.libraries.designsystem.theme.components.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.maplibre.compose.camera.CameraState;
import org.maplibre.compose.map.MapOptions;

public final class MapBottomSheetScaffoldKt$$ExternalSyntheticLambda0 implements Function3 {
    public final CameraState f$0;
    public final BottomSheetScaffoldState f$1;
    public final float f$2;
    public final Function2 f$3;
    public final boolean f$4;
    public final Function2 f$5;
    public final Function3 f$6;
    public final Density f$7;
    public final ComposableLambdaImpl f$8;
    public final MapOptions f$9;
    public final AsyncData f$10;
    public final ComposableLambdaImpl f$11;
    public final ComposableLambdaImpl f$12;

    public MapBottomSheetScaffoldKt$$ExternalSyntheticLambda0(CameraState cameraState, BottomSheetScaffoldState bottomSheetScaffoldState, float f, Function2 function2, boolean z, Function2 function22, Function3 function3, Density density, ComposableLambdaImpl composableLambdaImpl, MapOptions mapOptions, AsyncData asyncData, ComposableLambdaImpl composableLambdaImpl2, ComposableLambdaImpl composableLambdaImpl3) {
        this.f$0 = cameraState;
        this.f$1 = bottomSheetScaffoldState;
        this.f$2 = f;
        this.f$3 = function2;
        this.f$4 = z;
        this.f$5 = function22;
        this.f$6 = function3;
        this.f$7 = density;
        this.f$8 = composableLambdaImpl;
        this.f$9 = mapOptions;
        this.f$10 = asyncData;
        this.f$11 = composableLambdaImpl2;
        this.f$12 = composableLambdaImpl3;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        BoxWithConstraintsScopeImpl boxWithConstraints = (BoxWithConstraintsScopeImpl) scope;
        GapComposer composer = (GapComposer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // When the caller gave no change bits for the scope (bits 1 and 2 clear), the composer is
        // asked: 4 means the scope changed, 2 that it is the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxWithConstraints) ? 4 : 2;
        }
        // Skips the body when (changed & 19) == 18, for example changed 18 from an unchanged
        // scope; a changed scope gives 20, and 20 & 19 = 16, so the body runs.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // Wrapping the height in updated state lets the derived padding read the newest value
            // without the derived state being rebuilt.
            MutableState maxHeight = EffectsKt.rememberUpdatedState(Constraints.getMaxHeight_impl(boxWithConstraints.constraints), composer);
            Object rememberedValue = composer.rememberedValue();
            BottomSheetScaffoldState scaffoldState = this.f$1;
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // Built only when the slot is empty, so it keeps the Density and scaffold state
            // captured on the first run; later height changes still reach it through maxHeight.
            if (rememberedValue == empty) {
                rememberedValue = EffectsKt.derivedStateOf(new TimePickerKt$$ExternalSyntheticLambda14(this.f$7, scaffoldState, maxHeight));
                composer.updateRememberedValue(rememberedValue);
            }
            State paddingState = (State) rememberedValue;
            // Reading the value here ties this composition to the padding, which the
            // LaunchedEffect key below depends on.
            PaddingValues padding = (PaddingValues) paddingState.getValue();
            CameraState cameraState = this.f$0;
            boolean cameraStateChanged = composer.changedInstance(cameraState);
            Object effect = composer.rememberedValue();
            // A new effect is made when another CameraState instance arrives, so the launched
            // block always works on the current camera and reads the padding through paddingState.
            if (cameraStateChanged || effect == empty) {
                effect = new LinkViewKt$LinkView$3$1(cameraState, paddingState, null, 3);
                composer.updateRememberedValue(effect);
            }
            // Keyed on the padding value: each change cancels the running block and starts it
            // again.
            EffectsKt.LaunchedEffect(composer, padding, (Function2) effect);
            // Both lambdas read paddingState, so the sheet and the map agree on the same padding
            // without a value being passed down.
            ComposableLambdaImpl sheetContent = Expect_jvmKt.rememberComposableLambda(1449805834, true, new SnackbarHostKt$$ExternalSyntheticLambda5(maxHeight, this.f$8, paddingState, 8), composer);
            ComposableLambdaImpl content = Expect_jvmKt.rememberComposableLambda(-2078346701, true, new SubcomposeAsyncImageKt$$ExternalSyntheticLambda0(this.f$9, paddingState, this.f$10, cameraState, this.f$11, this.f$12), composer);
            IconKt.BottomSheetScaffold_6cEcpDs(sheetContent, scaffoldState, this.f$2, null, 0L, 0L, 0.0f, 0.0f, this.f$3, this.f$4, this.f$5, this.f$6, 0L, 0L, content, composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
