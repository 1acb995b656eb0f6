package io.element.android.features.viewfolder.impl.folder

// Assisted factory of ViewFolderPresenter. The delegate is a parked app holder of providers
// (io.sentry.RequestDetails in the graph), hence Any.
class `ViewFolderPresenter$Factory$Impl`(
    @JvmField val delegateFactory: Any,
)
