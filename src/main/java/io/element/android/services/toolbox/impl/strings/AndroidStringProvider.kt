package io.element.android.services.toolbox.impl.strings

import android.content.res.Resources
import androidx.annotation.StringRes

class AndroidStringProvider(private val resources: Resources) {
    fun getString(@StringRes resId: Int): String = resources.getString(resId)
}
