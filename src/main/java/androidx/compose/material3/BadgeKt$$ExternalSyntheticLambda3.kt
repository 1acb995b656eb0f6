package androidx.compose.material3

import androidx.compose.ui.layout.Placeable

// Shared by several placement lambdas; `$r8$classId` tells which one this instance stands for.
class `BadgeKt$$ExternalSyntheticLambda3`(@JvmField val `f$0`: Placeable, @JvmField val `$r8$classId`: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val scope = arg as Placeable.PlacementScope
        val offset = 0
        // Every branch places the child at the origin, so the id never changes where it lands.
        when (`$r8$classId`) {
            0 -> scope.place(`f$0`, offset, offset)
            1 -> scope.place(`f$0`, offset, offset)
            2 -> scope.place(`f$0`, offset, offset)
            else -> scope.place(`f$0`, offset, offset)
        }
    }
}
