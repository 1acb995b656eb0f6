/*
 * Keeps a list of past calls and a count of unseen missed calls, and stores both in the
 * "weke_call_history" preferences. The constructor reads the JSON array under "entries" and then
 * derives the count from it and from "last_seen". record puts a new entry first, keeps the newest
 * 50, publishes the list, saves it and recounts. markAllSeen stamps "last_seen" with the current
 * time and recounts. Both writers are synchronized on the instance, so their read-modify-write
 * steps do not interleave.
 */
package io.element.android.features.call.impl.weke;

import android.content.Context;
import android.content.SharedPreferences;

import io.element.android.features.call.api.weke.WekeCallDirection;
import io.element.android.features.call.api.weke.WekeCallHistoryEntry;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * SharedPreferences-backed call history. Holds the newest entries (at most 50) as a state flow
 * and a separately derived {@code unseenMissedCount} that only counts incoming unanswered calls
 * newer than the persisted "last seen" timestamp. Writes go through SharedPreferences {@code apply}.
 */
public final class DefaultWekeCallHistory {
    /**
     * Holds a List of WekeCallHistoryEntry with the newest entry first, because record prepends
     * each new entry.
     */
    public final MutableStateFlow entries;
    /**
     * Holds an Integer that changes only when record or markAllSeen recounts, not when time
     * passes.
     */
    public final MutableStateFlow unseenMissedCount;
    public final SharedPreferences prefs;

    public DefaultWekeCallHistory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("weke_call_history", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        Object initialEntries = CollectionsKt.emptyList();
        try {
            String json = sharedPreferences.getString("entries", null);
            if (json != null) {
                JSONArray array = new JSONArray(json);
                ArrayList builder = new ArrayList();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String sessionId = jsonObject.getString("sessionId");
                    String roomId = jsonObject.getString("roomId");
                    // Reads back the enum name that persist stores; an unknown name makes valueOf
                    // throw, and the catch below handles that.
                    WekeCallDirection direction = WekeCallDirection.valueOf(jsonObject.getString("direction"));
                    boolean answered = jsonObject.getBoolean("answered");
                    boolean isAudioCall = jsonObject.getBoolean("isAudioCall");
                    long timestamp = jsonObject.getLong("timestamp");
                    builder.add(new WekeCallHistoryEntry(sessionId, roomId, direction, answered, isAudioCall, timestamp));
                }
                // The list is assigned only after the loop completes, so one bad element throws,
                // leaves the empty list and drops every stored entry.
                initialEntries = builder;
            }
        } catch (Exception e) {
            // Corrupt stored history: start over with an empty list.
            Timber.Forest.w(e, "Weke call history unreadable, resetting");
        }
        this.entries = StateFlowKt.MutableStateFlow(initialEntries);
        // Must come after the entries assignment, because computeUnseen reads this.entries.
        this.unseenMissedCount = StateFlowKt.MutableStateFlow(computeUnseen());
    }

    public final int computeUnseen() {
        // With no stored "last_seen" the default of 0 lets every incoming unanswered call with a
        // positive timestamp count.
        long lastSeen = this.prefs.getLong("last_seen", 0L);
        Iterable<WekeCallHistoryEntry> iterable = (Iterable) this.entries.getValue();
        int count;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            count = 0;
        } else {
            count = 0;
            for (WekeCallHistoryEntry entry : iterable) {
                // Example: with lastSeen 1000, an incoming unanswered call at 1500 counts, one at
                // exactly 1000 does not, and answered or outgoing calls never count.
                if (entry.direction == WekeCallDirection.Incoming && !entry.answered && entry.timestamp > lastSeen && (count = count + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    public final void persist(List list) {
        try {
            JSONArray array = new JSONArray();
            for (WekeCallHistoryEntry entry : (List<WekeCallHistoryEntry>) list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sessionId", entry.sessionId);
                jsonObject.put("roomId", entry.roomId);
                jsonObject.put("direction", entry.direction.name());
                jsonObject.put("answered", entry.answered);
                jsonObject.put("isAudioCall", entry.isAudioCall);
                jsonObject.put("timestamp", entry.timestamp);
                array.put(jsonObject);
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background; the keys must match the ones the constructor reads.
            this.prefs.edit().putString("entries", array.toString()).apply();
        } catch (Throwable thrown) {
            // Rethrows a JSONException or any other failure unchanged, so record fails before it
            // recounts.
            throw sneakyThrow(thrown);
        }
    }

    public final synchronized void record(WekeCallHistoryEntry entry) {
        // Example: with 50 stored entries, prepending gives 51, and take(50) drops the oldest,
        // which is the last one.
        List list = CollectionsKt.take(CollectionsKt.plus(CollectionsKt.listOf(entry), (Iterable) this.entries.getValue()), 50);
        this.entries.setValue(list);
        persist(list);
        this.unseenMissedCount.setValue(Integer.valueOf(computeUnseen()));
    }

    /**
     * Marks every call up to now as seen: stores the last_seen that computeUnseen reads, so the
     * count stays 0 after a restart, and a later missed call counts again.
     */
    public final synchronized void markAllSeen() {
        // The value from apply is visible at once to the getLong in computeUnseen, so the recount
        // on the next line sees it.
        this.prefs.edit().putLong("last_seen", System.currentTimeMillis()).apply();
        this.unseenMissedCount.setValue(Integer.valueOf(computeUnseen()));
    }

    /** Rethrows any throwable unchanged without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
