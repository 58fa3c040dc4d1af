/*
 * Client entry point: it prepares the config folder, loads the stored player list into the shared
 * CONFIG, then registers keybinds, commands and the per-tick join check. The order matters,
 * because the folder must exist before Config.load creates players.json, and CONFIG must be set
 * before the commands or the tick handler read it.
 */
package com.evtavia.disconnecttrigger

import com.evtavia.disconnecttrigger.commands.Commands
import com.evtavia.disconnecttrigger.config.Config
import com.evtavia.disconnecttrigger.event.JoinEvent
import com.evtavia.disconnecttrigger.input.KeyInput
import java.io.File
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561
import net.minecraft.class_310
import org.slf4j.Logger
import org.slf4j.LoggerFactory

const val MOD_ID = "DisconnectTrigger"

class DisconnectTrigger: ClientModInitializer {

    companion object {
        val CONFIG_FOLDER: String = FabricLoader.getInstance().configDir.toString() + "/$MOD_ID/"
        val logger: Logger = LoggerFactory.getLogger(MOD_ID)
        /**
         * Stays unset until onInitializeClient assigns it, and any read before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var CONFIG: Config

        fun sendMessage(text: class_2561) {
            // Returns silently when the player field is null, so the message is dropped rather
            // than queued.
            val player = class_310.method_1551().field_1724 ?: return
            player.method_7353(text, false)
        }
    }

    override fun onInitializeClient() {
        createFolder()

        CONFIG = Config().load()

        KeyInput.registerKeybinds()

        Commands.register()

        JoinEvent.register()
    }

    fun createFolder() {
        val file = File(CONFIG_FOLDER)
        if (!file.exists()) file.mkdirs()
    }
}
