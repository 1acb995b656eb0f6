package io.element.android.features.wekelink.impl.approve

import io.element.android.features.poll.impl.create.`CreatePollPresenter$MetroFactory`

// Assisted factory of the approve presenter; its delegate holds the providers of the matrix
// client, the session store and the permissions presenter factory.
class `WekeLinkApprovePresenter$Factory$Impl`(@JvmField val delegateFactory: `CreatePollPresenter$MetroFactory`)
