// Stand-in for Brigadier's suggestions: the names offered for the argument being typed.
package com.mojang.brigadier.suggestion

import com.mojang.brigadier.context.CommandContext
import java.util.concurrent.CompletableFuture

class Suggestions(val list: List<String>)

/**
 * Takes no input or start, unlike Brigadier's.
 */
class SuggestionsBuilder {
    private val list = mutableListOf<String>()

    fun suggest(text: String): SuggestionsBuilder {
        list += text
        return this
    }

    fun buildFuture(): CompletableFuture<Suggestions> = CompletableFuture.completedFuture(Suggestions(list))
}

/** May return null, which offers nothing. */
fun interface SuggestionProvider<S> {
    fun getSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions>?
}
