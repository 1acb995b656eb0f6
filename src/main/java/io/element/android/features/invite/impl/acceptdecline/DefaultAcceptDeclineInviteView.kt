package io.element.android.features.invite.impl.acceptdecline

class DefaultAcceptDeclineInviteView
