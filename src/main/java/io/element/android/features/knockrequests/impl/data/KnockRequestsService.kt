/*
 * Declares KnockRequestsService as a class with no members or constructor parameters.
 */
package io.element.android.features.knockrequests.impl.data

class KnockRequestsService
