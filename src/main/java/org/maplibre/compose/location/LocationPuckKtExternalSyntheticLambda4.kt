/*
 * Re-runs the location puck composable with the ten values stored at construction and the composer
 * passed as p1, so a restarted scope repeats its last call; p2 is ignored.
 */
package org.maplibre.compose.location

import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.GapComposer
import androidx.core.content.res.CamColor
import kotlin.ExceptionsKt
import org.maplibre.compose.camera.CameraState

public class LocationPuckKtExternalSyntheticLambda4(
    public val location: Location,
    public val cameraState: CameraState,
    public val bearing: BearingWithAccuracy,
    public val duration: Long,
    public val threshold: Float,
    public val colors: LocationPuckColors,
    public val camColor: CamColor,
    public val drawBearing: Boolean,
    public val drawAccuracy: Boolean,
    public val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        // Bit 0 is forced on in the stored flags before they pass through updateChangedFlags.
        val updatedChangedFlags = EffectsKt.updateChangedFlags(changed or 1)
        ExceptionsKt.LocationPuck__Z0Fi9o(
            location,
            cameraState,
            bearing,
            duration,
            threshold,
            colors,
            camColor,
            drawBearing,
            drawAccuracy,
            composer,
            updatedChangedFlags,
        )
        return Unit
    }
}
