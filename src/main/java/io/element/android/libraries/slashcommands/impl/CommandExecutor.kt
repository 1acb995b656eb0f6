package io.element.android.libraries.slashcommands.impl

class CommandExecutor
