package io.element.android.features.viewfolder.impl.folder

// Assisted factory of ViewFolderPresenter. The delegate is an app holder of providers
// (a UrlHeadersPair in the graph), hence Any.
class `ViewFolderPresenter$Factory$Impl`(
    @JvmField val delegateFactory: Any,
)
