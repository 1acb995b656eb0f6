/*
 * Common parcelable type for the link screens, also accepted as node inputs.
 */
package io.element.android.features.wekelink.api;

import android.os.Parcelable;

import io.element.android.libraries.architecture.NodeInputs;

public interface WekeLinkEntryPoint$Screen extends Parcelable, NodeInputs {
}
