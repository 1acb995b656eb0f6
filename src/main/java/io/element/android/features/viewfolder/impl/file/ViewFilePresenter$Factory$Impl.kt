package io.element.android.features.viewfolder.impl.file

import io.element.android.features.poll.impl.data.PollRepository

// Assisted factory of ViewFilePresenter; the delegate holds the providers of its dependencies.
class `ViewFilePresenter$Factory$Impl`(
    @JvmField val delegateFactory: PollRepository,
)
