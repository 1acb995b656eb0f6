/*
 * Declares DefaultRageshakeFeatureAvailability as a bare class with no members.
 */
package io.element.android.features.rageshake.impl

class DefaultRageshakeFeatureAvailability
