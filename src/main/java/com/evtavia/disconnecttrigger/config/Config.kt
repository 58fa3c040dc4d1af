/*
 * Persists the tracked player names as pretty-printed JSON in players.json inside CONFIG_FOLDER.
 * load returns a fresh Config instead of filling this one, so callers must keep the returned
 * object. Any read failure is logged and then falls back to an empty list.
 */
package com.evtavia.disconnecttrigger.config

import com.google.gson.GsonBuilder
import com.evtavia.disconnecttrigger.DisconnectTrigger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class Config {
    val players: MutableList<String> = mutableListOf()

    fun save() {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val file = File(DisconnectTrigger.CONFIG_FOLDER + "players.json")

        try {
            OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8).use {
                // Gson serialises the whole object, so the file takes the form {"players": [...]}.
                gson.toJson(this, it)
            }
        } catch (e: Exception) {
            DisconnectTrigger.logger.error("Error saving players", e)
        }
    }

    fun load(): Config {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val file = File(DisconnectTrigger.CONFIG_FOLDER + "players.json")

        // A missing file is created empty so that later saves have a target, and creation throws
        // if CONFIG_FOLDER does not exist.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                DisconnectTrigger.logger.error("Error creating players file", e)
            }
        }

        return try {
            InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { reader ->
                gson.fromJson(reader, Config::class.java) ?: Config()
            }
        } catch (e: Exception) {
            DisconnectTrigger.logger.error("Error loading players", e)
            Config()
        }
    }
}
