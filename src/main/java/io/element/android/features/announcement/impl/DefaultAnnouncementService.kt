/*
 * Declares DefaultAnnouncementService, an empty class with no constructor arguments or members.
 */
package io.element.android.features.announcement.impl

class DefaultAnnouncementService
