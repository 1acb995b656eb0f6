/*
 * Keeps the DefaultDateFormatter it is constructed with and declares no other members.
 */
package io.element.android.libraries.mediaviewer.impl.datasource

import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter

class VirtualItemFactory(private val dateFormatter: DefaultDateFormatter)
