/*
 * Wraps a source flow and, on each collection, passes every value through one of three collectors
 * picked by `id`; any `id` other than 0 or 1 uses the last collector.
 */
package me.saket.telephoto.zoomable

import kotlinx.coroutines.flow.Flow

// Collects the source through the collector selected by `id`.
internal class ZoomableImageFilterFlow(
  private val source: kotlinx.coroutines.flow.Flow<Any?>,
  private val id: Int = 0,
) : Flow<Any?> {
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
    when (id) {
      0 -> source.collect(FlattenConcatCollector(collector))
      1 -> source.collect(SpacePresenterMapCollector(collector))
      else -> source.collect(RustMatrixClientMapCollector(collector))
    }
  }
}
