/*
 * Declares the report room presenter factory as a bare class.
 */
package io.element.android.features.reportroom.impl

class `ReportRoomPresenter$Factory$Impl`
