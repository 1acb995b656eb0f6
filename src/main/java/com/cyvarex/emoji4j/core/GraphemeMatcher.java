package com.cyvarex.emoji4j.core;

import coil3.util.UtilsKt;

import com.cyvarex.emoji4j.core.grapheme.Emoji;

import io.sentry.SamplingContext;

/**
 * A stateful matcher for locating graphemes in a string of text.
 */
public final class GraphemeMatcher {

	/**
	 * The original input text to be scanned for graphemes.
	 */
	public final String text;

	/**
	 * The shared trie used for grapheme lookups.
	 */
	public final SamplingContext trie;

	/**
	 * The current position in the text being evaluated.
	 */
	public int index;

	/**
	 * The starting offset of the most recently located grapheme.
	 */
	public int start;

	/**
	 * The exclusive ending offset of the most recently located grapheme.
	 */
	public int end;

	/**
	 * The grapheme object if one was matched.
	 */
	public Emoji grapheme;

	/**
	 * Whether the matcher is currently positioned at a match.
	 */
	public boolean matched;

	/**
	 * index, start and end begin at 0, with no match and no grapheme.
	 */
	public GraphemeMatcher(String text) {
		SamplingContext defaultTrie;
		// The default trie is built once from the grapheme data and shared.
		synchronized (UtilsKt.class) {
			// Check and assignment share one lock, so concurrent constructors build the trie at
			// most once.
			if (UtilsKt.defaultTrie == null) {
				UtilsKt.defaultTrie = SamplingContext.fromGraphemeData(UtilsKt.getGraphemeData());
			}
			// Read under the lock so another thread's assignment is visible here.
			defaultTrie = UtilsKt.defaultTrie;
		}
		trie = defaultTrie;
		this.text = text;
	}

}
