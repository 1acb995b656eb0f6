package io.element.android.features.viewfolder.impl.folder

import io.element.android.libraries.architecture.UrlHeadersPair

// Assisted factory of ViewFolderPresenter. The delegate is an app holder of providers.
class `ViewFolderPresenter$Factory$Impl`(
    @JvmField val delegateFactory: UrlHeadersPair,
)
