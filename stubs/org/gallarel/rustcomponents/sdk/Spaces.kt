// Stand-in: the native chat SDK's space service (top-level spaces and each space's hierarchy,
// page by page), which can't be had here. The stand-in homeserver has no rooms, so every space
// list it serves is empty.
package org.gallarel.rustcomponents.sdk

/** One room or space of a hierarchy. */
data class SpaceRoom(
    val roomId: String,
    val name: String?,
    val topic: String?,
    val isSpace: Boolean,
    val isJoined: Boolean,
    val parentId: String?,
    val via: List<String>,
)

fun Client.spaceService(): SpaceService = SpaceService(emptyList())

class SpaceService internal constructor(private val rooms: List<SpaceRoom>) {
    /** The joined spaces that no other joined space lists as a child. */
    suspend fun topLevelJoinedSpaces(): List<SpaceRoom> = rooms.filter { it.isSpace && it.isJoined && it.parentId == null }

    fun spaceRoomList(spaceId: String): SpaceRoomList = SpaceRoomList(rooms.filter { it.parentId == spaceId })
}

class SpaceRoomList internal constructor(private val children: List<SpaceRoom>) {
    private var next = 0

    fun hasMore(): Boolean = next < children.size

    /** The next page of the space's children. */
    suspend fun paginate(): List<SpaceRoom> = children.drop(next).take(PAGE_SIZE).also { next += it.size }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
