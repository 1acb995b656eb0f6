/*
 * An empty class; LabsNode_AssistedFactory case 22 constructs a new one for each
 * RoomDetailsFlowNode.
 */
package io.element.android.features.poll.impl.history

class DefaultPollHistoryEntryPoint
