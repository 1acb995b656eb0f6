/*
 * Keeps the BuildMeta passed to its constructor and declares nothing else.
 */
package io.element.android.libraries.push.impl.notifications

import io.element.android.libraries.core.meta.BuildMeta

class NotificationActionIds(private val buildMeta: BuildMeta)
