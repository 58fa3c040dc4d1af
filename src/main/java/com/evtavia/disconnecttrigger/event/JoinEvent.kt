/*
 * At the end of every client tick, scans the tab list and disconnects once any name there passes
 * PlayerManager.hasPlayer. Because the scan repeats every tick, a tracked player is caught within
 * one tick of appearing in the list.
 */
package com.evtavia.disconnecttrigger.event

import com.evtavia.disconnecttrigger.manager.PlayerManager
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.class_2561
import net.minecraft.class_310

object JoinEvent {

    fun register() {
        ClientTickEvents.END_CLIENT_TICK.register { mc ->
            checkForPlayers(mc)
        }
    }

    fun checkForPlayers(mc: class_310) {
        // Returns early when this call gives null, so the scan only runs while a handler exists.
        val networkHandler = mc.method_1562() ?: return

        // Leave the server when any tracked player shows up in the tab list
        for (playerInfo in networkHandler.method_2880()) {
            val playerName = playerInfo.method_2966().name

            // Whether a name counts as tracked is left entirely to PlayerManager.hasPlayer.
            if (PlayerManager.hasPlayer(playerName)) {
                networkHandler.method_48296().method_10747(class_2561.method_43470("Disconnected by trigger"))
            }
        }
    }
}
