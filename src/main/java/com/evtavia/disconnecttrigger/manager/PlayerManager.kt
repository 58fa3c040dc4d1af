/*
 * Keeps a list of player nicknames held in the shared config, with no duplicates, saving the
 * config after each change and reporting success or the unchanged case through a message.
 */
package com.evtavia.disconnecttrigger.manager

import com.evtavia.disconnecttrigger.DisconnectTrigger
import net.minecraft.class_2561

object PlayerManager {

    /**
     * Holds the list reference CONFIG.players gave, so edits here are what CONFIG.save persists.
     */
    private val players: MutableList<String> = DisconnectTrigger.CONFIG.players

    fun addPlayer(nick: String) {
        // Matching uses ==, so it is case-sensitive: "Steve" is added even if "steve" exists.
        if (players.none { it == nick }) {
            players.add(nick)
            DisconnectTrigger.CONFIG.save()
            DisconnectTrigger.sendMessage(class_2561.method_43469("config.player_save", nick))
        } else {
            DisconnectTrigger.sendMessage(class_2561.method_43469("config.player_exists", nick))
        }
    }

    fun removePlayer(nick: String) {
        if (players.contains(nick)) {
            players.remove(nick)
            DisconnectTrigger.CONFIG.save()
            DisconnectTrigger.sendMessage(class_2561.method_43469("config.player_remove", nick))
        } else {
            DisconnectTrigger.sendMessage(class_2561.method_43469("config.player_not_exists", nick))
        }
    }

    fun hasPlayer(nick: String): Boolean {
        return players.any { it == nick }
    }

    /**
     * Returns the live list, so later adds and removes show through.
     */
    fun getPlayers(): List<String> {
        return players
    }

}
