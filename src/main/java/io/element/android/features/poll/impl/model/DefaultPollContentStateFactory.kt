/*
 * An empty class with no members or constructor arguments.
 */
package io.element.android.features.poll.impl.model

class DefaultPollContentStateFactory
