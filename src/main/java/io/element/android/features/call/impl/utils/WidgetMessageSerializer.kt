package io.element.android.features.call.impl.utils

import io.element.android.libraries.androidutils.json.DefaultJsonProvider

// Merged class: classId tells which binding an instance stands for (1 is the unified push parser).
class WidgetMessageSerializer(
    private val json: DefaultJsonProvider,
    private val classId: Int,
)
