/*
 * Keeps an Android string provider privately and declares no methods.
 */
package io.element.android.libraries.eventformatter.impl

import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

class ProfileChangeContentFormatter(private val stringProvider: AndroidStringProvider)
