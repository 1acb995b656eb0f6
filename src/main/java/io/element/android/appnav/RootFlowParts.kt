package io.element.android.appnav

/** The twelve parts RootFlowNode.MetroFactory.build hands out: four corners, four sizes, four edges. */
class RootFlowParts {
    @JvmField var topLeftCorner: CornerPart? = null
    @JvmField var topRightCorner: CornerPart? = null
    @JvmField var bottomRightCorner: CornerPart? = null
    @JvmField var bottomLeftCorner: CornerPart? = null
    @JvmField var topLeftCornerSize: SizePart? = null
    @JvmField var topRightCornerSize: SizePart? = null
    @JvmField var bottomRightCornerSize: SizePart? = null
    @JvmField var bottomLeftCornerSize: SizePart? = null
    @JvmField var topEdge: Any? = null
    @JvmField var rightEdge: Any? = null
    @JvmField var bottomEdge: Any? = null
    @JvmField var leftEdge: Any? = null
}

/** A corner part of [RootFlowParts]. */
open class CornerPart

/** A size part of [RootFlowParts]. */
open class SizePart(@JvmField val size: Float = 0f)
