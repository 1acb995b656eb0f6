/*
 * No-argument callback that forwards one approve event to the state's event sink. classId chooses
 * the event: 0 sends RequestCamera, 1 Cancel and 2 Confirm.
 */
package io.element.android.features.wekelink.impl.approve;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WekeLinkApproveViewKt$$ExternalSyntheticLambda5 implements Function0 {
    public final int classId;
    public final WekeLinkApproveState state;

    public WekeLinkApproveViewKt$$ExternalSyntheticLambda5(WekeLinkApproveState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.state.getEventSink().invoke(WekeLinkApproveEvent.RequestCamera.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.state.getEventSink().invoke(WekeLinkApproveEvent.Cancel.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.state.getEventSink().invoke(WekeLinkApproveEvent.Confirm.INSTANCE);
                return Unit.INSTANCE;
            // Any other id, negatives included, also sends Cancel, so an unknown id acts like 1
            // rather than failing.
            default:
                this.state.getEventSink().invoke(WekeLinkApproveEvent.Cancel.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
