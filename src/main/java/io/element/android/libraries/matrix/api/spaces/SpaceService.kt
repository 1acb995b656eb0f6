/*
 * Exposes the session's top-level spaces and their pagination progress as flows.
 */
package io.element.android.libraries.matrix.api.spaces

import kotlinx.coroutines.flow.StateFlow

interface SpaceService {
    val topLevelSpaces: StateFlow<List<SpaceRoom>>
    val topLevelSpacePaginationStatus: StateFlow<SpacePaginationStatus>
}
