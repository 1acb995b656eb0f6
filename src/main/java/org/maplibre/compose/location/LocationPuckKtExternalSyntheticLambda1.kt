/*
 * Routes one four-argument function to eleven different bodies chosen by classId, each using the
 * single captured value plus some of p1 to p4. Most branches are composable bodies. In these, p3
 * is the composer and p4 holds the caller's changed flags, from which a dirty mask is built by
 * asking the composer whether a parameter changed. Each of these bodies then either emits its UI
 * or skips its whole group. Branches that build a list or a click handler keep it in the
 * composer's remembered slot and rebuild it only when an input it depends on changed. The
 * remaining branches resolve a typeface, create an SQLite cursor and forward a text replacement.
 */
package org.maplibre.compose.location

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.biometric.BiometricManager
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParserKt
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import app.cash.sqldelight.driver.android.AndroidQueryExternalSyntheticLambda4
import coil3.util.DrawableUtils
import coil3.util.LifecyclesKt
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.home.impl.weke.WekeCallsTabKtExternalSyntheticLambda1
import io.element.android.features.location.impl.common.ui.LocationShareRowKt
import io.element.android.features.location.impl.show.ShowLocationState
import io.element.android.features.location.impl.show.ShowLocationViewKtExternalSyntheticLambda1
import io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryState
import io.element.android.features.space.impl.addroom.AddRoomToSpaceState
import io.element.android.features.space.impl.addroom.AddRoomToSpaceViewKtExternalSyntheticLambda16
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfPage
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerKt
import io.element.android.libraries.roomselect.impl.RoomSelectViewKtExternalSyntheticLambda19
import io.element.android.wysiwyg.inputhandlers.InterceptInputConnection
import kotlinx.collections.immutable.ImmutableList
import org.jsoup.helper.Validate

/**
 * classId selects the branch, and captured is the one value each branch closes over. What p1 to p4
 * mean depends on the branch.
 */
public class LocationPuckKtExternalSyntheticLambda1(
    public val classId: Int,
    public val captured: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (classId) {
            0 -> {
                val colors = captured as LocationPuckColors
                val width = p1 as Float
                val height = p2 as Float
                val composer = p3 as GapComposer
                val changed = p4 as Int
                // When bits 1–2 of changed are zero, the caller gave no answer about width, so the
                // composer is asked: it adds 4 if width changed and 2 if it did not. Height gets
                // the same treatment in bits 4–5, with 32 or 16.
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(width)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(height)) 32 else 16)
                }
                // Example: changed 0, with width changed and height the same, gives dirty = 4 | 16
                // = 20. Then 20 and 0x93 = 16 ≠ 146, so the second argument is true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // The path traces a right triangle with its right angle at the origin. A 10 ×
                    // 20 size gives vertices (0,0), (0,20) and (10,0), painted with a SolidColor
                    // of bearingColor.
                    val pathNodes = ArrayList<PathNode>(32)
                    pathNodes.add(PathNode.MoveTo(0f, 0f))
                    pathNodes.add(PathNode.LineTo(0f, height))
                    pathNodes.add(PathNode.LineTo(width, 0f))
                    pathNodes.add(PathNode.Close)
                    PathParserKt.Path_9cdaXJ4(
                        pathNodes,
                        null,
                        SolidColor(colors.bearingColor),
                        0f,
                        0f,
                        0f,
                        0f,
                        composer,
                        0,
                    )
                } else {
                    // The skip branch leaves the group's previous output in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val content = captured as Function3<Any?, Any?, Any?, Any?>
                val scope = p1 as LazyItemScopeImpl
                val composer = p3 as GapComposer
                var dirty = p4 as Int
                // Only the scope's flag bits (mask 6) are filled in. p2 is never read in this
                // branch.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x83) != 130)) {
                    // dirty and 0xe passes on just the three flag bits belonging to the scope
                    // parameter.
                    content.invoke(scope, composer, dirty and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Mirrors branch 1 for grid items, using the same masks and forwarding the same flag
            // bits.
            2 -> {
                val content = captured as ComposableLambdaImpl
                val scope = p1 as LazyGridItemScopeImpl
                val composer = p3 as GapComposer
                var dirty = p4 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x83) != 130)) {
                    content.invoke(scope, composer, dirty and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val intrinsics = captured as AndroidParagraphIntrinsics
                val fontFamily = p1 as FontFamily?
                val fontWeight = p2 as FontWeight
                val fontStyle = p3 as FontStyle
                val fontSynthesis = p4 as FontSynthesis
                val result = (intrinsics.fontFamilyResolver as FontFamilyResolverImpl)
                    .resolve_DPcqOEQ(fontFamily, fontWeight, fontStyle.value, fontSynthesis.value)
                // An Immutable result is returned directly and leaves resolvedTypefaces untouched.
                // Any other result is wrapped together with the previous resolvedTypefaces value,
                // and that wrapper replaces the field before its mFingerprintManager is returned
                // as the typeface.
                if (result !is TypefaceResult.Immutable) {
                    val tracked = BiometricManager(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracked
                    tracked.mFingerprintManager as Typeface
                } else {
                    result.value as Typeface
                }
            }
            4 -> {
                val query = captured as SupportSQLiteQuery
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val sqliteQuery = p4 as SQLiteQuery
                // The query's arguments are bound onto the SQLiteQuery before the cursor is built,
                // so the cursor sees the bound values. p1 is not used.
                query.bindTo(FrameworkSQLiteProgram(sqliteQuery))
                SQLiteCursor(driver, editTable, sqliteQuery)
            }
            5 -> {
                val onRoomSelect = captured as Function1<Any?, Any?>
                val results = p2 as ImmutableList<*>
                val composer = p3 as GapComposer
                val changed = p4 as Int
                // The results flags sit in bits 4–6. When bit 0x40 is set, changedInstance is used
                // instead of changed. p1 is never read in this branch.
                val dirty = if ((changed and 0x30) == 0) {
                    val resultsChanged = if ((changed and 0x40) == 0) {
                        composer.changed(results)
                    } else {
                        composer.changedInstance(results)
                    }
                    changed or (if (resultsChanged) 32 else 16)
                } else {
                    changed
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
                    // The title row fills the width with padding values of 16, 12, 16 and 8.
                    val title = LifecyclesKt.stringResource(R.string.common_search_results, composer)
                    val fontBodyLgMedium = ElementTheme.typography.fontBodyLgMedium
                    TextKt.Text_7emL0lc(
                        title,
                        OffsetKt.padding_qDBjuR0(SizeKt.fillMaxWidth(Modifier, 1f), 16f, 12f, 16f, 8f),
                        0L,
                        null,
                        null,
                        0,
                        false,
                        0,
                        0,
                        null,
                        fontBodyLgMedium,
                        composer,
                        48,
                        0,
                        2044,
                    )
                    // Example: if the results were reported as changed, dirty and 0x70 equals 32,
                    // so this is true without asking the composer again.
                    val resultsChanged = (dirty and 0x70) == 32 ||
                        ((dirty and 0x40) != 0 && composer.changedInstance(results))
                    val invalid = composer.changed(onRoomSelect) or resultsChanged
                    // The remembered list content is rebuilt when onRoomSelect or the results
                    // changed, or on first composition when the slot is still Composer.Empty.
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === Composer.Empty) {
                        listContent = RoomSelectViewKtExternalSyntheticLambda19(results, onRoomSelect, 2)
                        composer.updateRememberedValue(listContent)
                    }
                    Validate.LazyColumn(
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContent as Function1<Any?, Any?>,
                        composer,
                        0,
                        511,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val state = captured as ShowLocationState
                val scope = p1 as BoxScope
                val composer = p3 as GapComposer
                var dirty = p4 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x83) != 130)) {
                    val isTrackMyLocation = state.isTrackMyLocation
                    val stateChanged = composer.changedInstance(state)
                    // The click handler is rebuilt only when a different state instance arrives;
                    // isTrackMyLocation is read fresh on every run.
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = ShowLocationViewKtExternalSyntheticLambda1(state, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The button is aligned to the top-end corner of the BoxScope and padded by
                    // 16.
                    LocationShareRowKt.LocationFloatingActionButton(
                        0,
                        composer,
                        OffsetKt.padding_3ABfNKs(with(scope) { Modifier.align(Alignment.TopEnd) }, 16f),
                        onClick as Function0<Unit>,
                        isTrackMyLocation,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val summary = captured as ReactionSummaryState.Summary
                val page = p2 as Int
                val composer = p3 as GapComposer
                var dirty = p4 as Int
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(page)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
                    val modifier = SizeKt.fillMaxHeight(Modifier, 1f)
                    // The page content is rebuilt when either the summary instance or the page
                    // index changed.
                    val invalid = composer.changedInstance(summary) or ((dirty and 0x70) == 32)
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === Composer.Empty) {
                        listContent = AndroidQueryExternalSyntheticLambda4(page, 5, summary)
                        composer.updateRememberedValue(listContent)
                    }
                    Validate.LazyColumn(
                        modifier,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContent as Function1<Any?, Any?>,
                        composer,
                        6,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val state = captured as AddRoomToSpaceState
                val rooms = p2 as ImmutableList<*>
                val composer = p3 as GapComposer
                var dirty = p4 as Int
                if ((dirty and 0x30) == 0) {
                    val roomsChanged = if ((dirty and 0x40) == 0) {
                        composer.changed(rooms)
                    } else {
                        composer.changedInstance(rooms)
                    }
                    dirty = dirty or (if (roomsChanged) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
                    // The list state is created before the effect so that
                    // OnVisibleRangeChangeEffect observes the same state the list reads. The
                    // state's handler is remembered and replaced only when a new state instance
                    // arrives.
                    val listState = LazyListStateKt.rememberLazyListState(0, 3, composer)
                    val stateChanged = composer.changedInstance(state)
                    var onVisibleRangeChange = composer.rememberedValue()
                    if (stateChanged || onVisibleRangeChange === Composer.Empty) {
                        onVisibleRangeChange = AddRoomToSpaceViewKtExternalSyntheticLambda16(state, 0)
                        composer.updateRememberedValue(onVisibleRangeChange)
                    }
                    DrawableUtils.OnVisibleRangeChangeEffect(
                        listState,
                        onVisibleRangeChange as Function1<Any?, Any?>,
                        composer,
                        0,
                    )
                    val roomsChanged = (dirty and 0x70) == 32 ||
                        ((dirty and 0x40) != 0 && composer.changedInstance(rooms))
                    // The room list content depends on both the state and the rooms, so a change
                    // in either rebuilds it.
                    val invalid = composer.changedInstance(state) or roomsChanged
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === Composer.Empty) {
                        listContent = WekeCallsTabKtExternalSyntheticLambda1(29, rooms, state)
                        composer.updateRememberedValue(listContent)
                    }
                    Validate.LazyColumn(
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContent as Function1<Any?, Any?>,
                        composer,
                        0,
                        511,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val pages = captured as ImmutableList<*>
                val index = p2 as Int
                val composer = p3 as GapComposer
                var dirty = p4 as Int
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x91) != 144)) {
                    // An index outside pages throws from the list access.
                    PdfViewerKt.PdfPageView(pages[index] as PdfPage, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The arguments are reordered on the way out: start and end come first, then the
                // text from p1, then the replacement.
                val connection = captured as InterceptInputConnection
                val text = p1 as CharSequence
                val start = p2 as Int
                val end = p3 as Int
                val replacement = p4 as CharSequence?
                connection.replaceTextInternal(start, end, text, replacement)
                Unit
            }
        }
    }
}
