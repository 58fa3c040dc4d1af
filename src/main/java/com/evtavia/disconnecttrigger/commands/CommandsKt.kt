@file:JvmName("CommandsKt")

package com.evtavia.disconnecttrigger.commands

/**
 * Root literal; subcommands are "/disconnecttrigger add <nickname>" and "remove".
 */
const val CMD_MAIN = "disconnecttrigger"
const val CMD_ADD = "add"
const val CMD_REMOVE = "remove"
const val CMD_ARGUMENT = "nickname"
