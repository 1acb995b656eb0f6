package io.element.android.features.home.impl

/** The providers HomeFlowNode's factory reads, under the field names its caller reads. */
class HomeFlowNodeProviders(
    @JvmField var positionalThreshold: Any? = null,
    @JvmField var velocityThreshold: Any? = null,
    @JvmField var confirmValueChange: Any? = null,
    @JvmField var dragMutex: Any? = null,
    @JvmField var `currentValue$delegate`: Any? = null,
    @JvmField var `dragTarget$delegate`: Any? = null,
    @JvmField var `anchors$delegate`: Any? = null,
    @JvmField var `closestValue$delegate`: Any? = null,
    @JvmField var `offset$delegate`: Any? = null,
    @JvmField var `lastVelocity$delegate`: Any? = null,
    @JvmField var anchoredDragScope: Any? = null,
)
