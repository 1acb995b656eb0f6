/*
 * An empty type; LeaveSpaceNode holds one as its presenter factory.
 */
package io.element.android.features.space.impl.leave

class `LeaveSpacePresenter$Factory$Impl`
