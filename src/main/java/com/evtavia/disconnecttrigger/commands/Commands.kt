/*
 * Builds the client command tree disconnecttrigger add <nickname> and disconnecttrigger remove
 * <nickname>, and passes each nickname to PlayerManager. Add suggestions come from the current tab
 * list, and remove suggestions come from the names stored in DisconnectTrigger.CONFIG, so that
 * config must be loaded before suggestConfigPlayers runs. register only hooks the Fabric callback,
 * and the tree is built when that callback fires with a dispatcher.
 */
package com.evtavia.disconnecttrigger.commands

import com.evtavia.disconnecttrigger.DisconnectTrigger
import com.evtavia.disconnecttrigger.manager.PlayerManager
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import com.mojang.brigadier.context.CommandContext
import java.util.concurrent.CompletableFuture
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_310

const val CMD_MAIN = "disconnecttrigger"
const val CMD_ADD = "add"
const val CMD_REMOVE = "remove"
const val CMD_ARGUMENT = "nickname"

object Commands {

    fun register() = ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ -> commands(dispatcher) }

    fun commands(dispatcher: CommandDispatcher<FabricClientCommandSource>) {
        // The root literal has no executes, so Brigadier rejects a bare disconnecttrigger as
        // incomplete and only the two subcommands run anything.
        dispatcher.register(
            ClientCommandManager.literal(CMD_MAIN)
                .then(
                    ClientCommandManager.literal(CMD_ADD)
                        .then(
                            ClientCommandManager.argument(CMD_ARGUMENT, StringArgumentType.greedyString())
                                .suggests(::suggestOnlinePlayers)
                                .executes { ctx ->
                                    val nick = StringArgumentType.getString(ctx, CMD_ARGUMENT)

                                    PlayerManager.addPlayer(nick)

                                    // Brigadier treats the returned int as the command's result,
                                    // and 1 is reported whatever PlayerManager did with the name.
                                    return@executes 1
                                }
                        )
                )
                .then(
                    ClientCommandManager.literal(CMD_REMOVE)
                        .then(
                            ClientCommandManager.argument(CMD_ARGUMENT, StringArgumentType.greedyString())
                                .suggests(::suggestConfigPlayers)
                                .executes { ctx ->
                                    val nick = StringArgumentType.getString(ctx, CMD_ARGUMENT)

                                    PlayerManager.removePlayer(nick)

                                    return@executes 1
                                }
                        )
                )
        )
    }

    fun suggestOnlinePlayers(ctx: CommandContext<FabricClientCommandSource>, builder: SuggestionsBuilder): CompletableFuture<Suggestions>? {
        // Returns null instead of a built future when this lookup yields no list.
        val playerList = class_310.method_1551().method_1562()?.method_2880() ?: return null
        val sessionNick = class_310.method_1551().method_1548().method_1676()

        // Suggest everyone in the tab list except the local player
        for (playerInfo in playerList) {
            val playerName = playerInfo.method_2966().name
            // This is an exact, case-sensitive string comparison, so "steve" is still offered when
            // the session name is "Steve".
            if (sessionNick != playerName) {
                builder.suggest(playerName)
            }
        }

        return builder.buildFuture()
    }

    fun suggestConfigPlayers(ctx: CommandContext<FabricClientCommandSource>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // Every stored entry is offered in list order, duplicates included.
        DisconnectTrigger.CONFIG.players.forEach {
            builder.suggest(it)
        }

        return builder.buildFuture()
    }
}
