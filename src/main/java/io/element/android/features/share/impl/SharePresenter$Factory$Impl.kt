package io.element.android.features.share.impl

// Assisted factory of ShareNode's presenter; named by ShareNode_AssistedFactory$Impl (case 0).
class `SharePresenter$Factory$Impl`
