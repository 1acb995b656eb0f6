/*
 * Logs HTTP messages through Timber: log first writes each message at debug level, cut to 200000
 * characters, then, only at the BODY level and for messages of at most 100000 characters, parses
 * those starting with a brace or bracket as JSON and passes the two-space indented text to
 * logJson, which logs it one verbose line at a time.
 */
package io.element.android.libraries.network.interceptors;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.helper.Validate;

import timber.log.Timber;

public final class FormattedJsonHttpLogger {
    public final HttpLoggingInterceptor.Level level;

    public FormattedJsonHttpLogger(HttpLoggingInterceptor.Level level) {
        this.level = level;
    }

    public static void logJson(String json) {
        Iterable iterable;
        List lines = StringsKt.lines(json);
        int size = lines.size();
        if (size == 0) {
            iterable = EmptyList.INSTANCE;
        } else {
            // Drop trailing empty lines
            ListIterator listIterator = lines.listIterator(lines.size());

            while(true) {
                int i;
                if (listIterator.hasPrevious()) {
                    if (((String)listIterator.previous()).length() == 0) {
                        continue;
                    }

                    // After previous() returned the last non-empty line, nextIndex() is that
                    // line's index, so take(i + 1) keeps it; for lines "{", "}", "" the empty one
                    // is skipped, i is 1 and two lines remain.
                    i = listIterator.nextIndex();
                    iterable = CollectionsKt.take(lines, i + 1);
                    break;
                }

                // Reached only when every line is empty, so nothing is logged.
                iterable = EmptyList.INSTANCE;
                break;
            }
        }

        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            String string = (String)iterator.next();
            Timber.Forest.v(string);
        }

    }

    /**
     * Synchronized so concurrent calls on one instance cannot interleave their logged lines.
     */
    public final synchronized void log(final String message) {
        final Timber.Forest timber = Timber.Forest;
        timber.d(Validate.ellipsize(200000, message));
        if (level != HttpLoggingInterceptor.Level.BODY) {
            return;
        }
        if (message.length() > 100000) {
            timber.d("Content is too long (" + message.length() + " chars) to be formatted as JSON");
            return;
        }
        if (StringsKt.startsWith(message, "{", false)) {
            try {
                logJson(new JSONObject(message).toString(2));
            } catch (JSONException e) {
                Timber.Forest.e(e);
            }
        } else if (StringsKt.startsWith(message, "[", false)) {
            try {
                logJson(new JSONArray(message).toString(2));
            } catch (JSONException e) {
                Timber.Forest.e(e);
            }
        }
    }
}
