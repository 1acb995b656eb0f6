/*
 * An empty class with no constructor parameters, fields or methods.
 */
package io.element.android.features.invite.impl

class DefaultSeenInvitesStoreFactory
