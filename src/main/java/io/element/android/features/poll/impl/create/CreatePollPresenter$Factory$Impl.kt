/*
 * An empty class that CreatePollNode and LabsNode_AssistedFactory case 1 pass along.
 */
package io.element.android.features.poll.impl.create

class `CreatePollPresenter$Factory$Impl`
