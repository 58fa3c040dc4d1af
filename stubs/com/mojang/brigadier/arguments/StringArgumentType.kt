// Stand-in for Brigadier's argument types: the greedy string, which takes the rest of the input.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.context.CommandContext

/**
 * Brigadier parses from a StringReader, not a string.
 */
fun interface ArgumentType<T> {
    fun parse(rest: String): T
}

object StringArgumentType {
    fun greedyString() = ArgumentType { it }
    fun getString(context: CommandContext<*>, name: String): String = context.getArgument(name, String::class.java)
}
