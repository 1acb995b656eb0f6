package io.element.android.features.reportroom.impl

// Merged presenters: the leading classId tells which one the two dependencies serve.
class ReportRoomPresenter(
    private val classId: Int,
    private val first: Any,
    private val second: Any,
)
