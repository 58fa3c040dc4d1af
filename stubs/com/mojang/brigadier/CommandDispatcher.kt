// Stand-in for Brigadier's dispatcher, command and node builders: runs typed commands down the
// registered tree and completes arguments.
package com.mojang.brigadier

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.suggestion.SuggestionProvider
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

class CommandSyntaxException(message: String) : Exception(message)

/** A node of the command tree. */
abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>> {
    val children = mutableListOf<ArgumentBuilder<S, *>>()
    var command: Command<S>? = null

    @Suppress("UNCHECKED_CAST")
    fun then(child: ArgumentBuilder<S, *>) = apply { children += child } as T

    @Suppress("UNCHECKED_CAST")
    fun executes(command: Command<S>) = apply { this.command = command } as T

    /** The literal child named [word], else the argument child, which takes the rest. */
    fun child(word: String) = children.find { (it as? LiteralArgumentBuilder)?.literal == word } ?: children.find { it is RequiredArgumentBuilder<*, *> }
}

class LiteralArgumentBuilder<S>(val literal: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>()

class RequiredArgumentBuilder<S, V>(val name: String, val type: ArgumentType<V>) : ArgumentBuilder<S, RequiredArgumentBuilder<S, V>>() {
    var suggestions: SuggestionProvider<S>? = null

    fun suggests(provider: SuggestionProvider<S>): RequiredArgumentBuilder<S, V> {
        suggestions = provider
        return this
    }
}

class CommandDispatcher<S> {
    private val root = LiteralArgumentBuilder<S>("")

    fun register(command: LiteralArgumentBuilder<S>) {
        root.then(command)
    }

    /** Runs [input], without its slash, into the command of the node it ends on. */
    fun execute(input: String, source: S): Int {
        val arguments = mutableMapOf<String, Any>()
        var node: ArgumentBuilder<S, *> = root
        var rest = input
        while (rest.isNotEmpty()) {
            node = node.child(rest.substringBefore(' ')) ?: throw CommandSyntaxException("Unknown command: $input")
            if (node is RequiredArgumentBuilder<S, *>) {
                arguments[node.name] = node.type.parse(rest)!!
                rest = ""
            } else rest = rest.substringAfter(' ', "")
        }
        val command = node.command ?: throw CommandSyntaxException("Incomplete command: $input")
        return command.run(CommandContext(source, arguments))
    }

    /** What the argument being typed at the end of [input] offers; null where nothing does. */
    fun getCompletionSuggestions(input: String, source: S): CompletableFuture<Suggestions>? {
        var node: ArgumentBuilder<S, *> = root
        var rest = input
        while (' ' in rest) {
            node = node.child(rest.substringBefore(' ')) as? LiteralArgumentBuilder ?: break
            rest = rest.substringAfter(' ')
        }
        val argument = node.child(rest) as? RequiredArgumentBuilder<S, *>
        // Null where no provider is set, unlike Brigadier, which always returns a future.
        return argument?.suggestions?.getSuggestions(CommandContext(source, emptyMap()), SuggestionsBuilder())
    }
}
