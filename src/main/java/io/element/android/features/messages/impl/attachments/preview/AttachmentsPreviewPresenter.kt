/*
 * A class with no members and no constructor parameters.
 */
package io.element.android.features.messages.impl.attachments.preview

class AttachmentsPreviewPresenter
