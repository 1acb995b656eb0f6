/*
 * Declares DefaultScreenshotHolder as a bare class with no members.
 */
package io.element.android.features.rageshake.impl.screenshot

class DefaultScreenshotHolder
