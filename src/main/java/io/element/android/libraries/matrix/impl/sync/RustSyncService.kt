/*
 * An empty class: it holds no state and defines no members.
 */
package io.element.android.libraries.matrix.impl.sync

class RustSyncService
