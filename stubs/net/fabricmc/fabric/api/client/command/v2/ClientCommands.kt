// Stand-in for Fabric API's client commands: the host hands each new dispatcher to the callback's
// listeners on joining a server.
package net.fabricmc.fabric.api.client.command.v2

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.LiteralArgumentBuilder
import com.mojang.brigadier.RequiredArgumentBuilder
import com.mojang.brigadier.arguments.ArgumentType
import net.fabricmc.fabric.api.event.Event

/**
 * No members, unlike Fabric's, which offers sendFeedback and getClient.
 */
interface FabricClientCommandSource

fun interface ClientCommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<FabricClientCommandSource>, registryAccess: Any?)

    companion object {
        val EVENT = Event<ClientCommandRegistrationCallback>()
    }
}

object ClientCommandManager {
    fun literal(name: String) = LiteralArgumentBuilder<FabricClientCommandSource>(name)
    fun <T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<FabricClientCommandSource, T>(name, type)
}
