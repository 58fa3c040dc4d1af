/*
 * Registers a client key binding and, at the end of each client tick, closes the current
 * connection with a fixed reason when that binding reports a press.
 */
package com.evtavia.disconnecttrigger.input

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_2561
import net.minecraft.class_304
import net.minecraft.class_3675

object KeyInput {
    lateinit var keyDisconnect: class_304

    /**
     * Assigns the lateinit keyDisconnect before setupKeybinds registers the tick listener that
     * reads it.
     */
    fun registerKeybinds() {
        // 345 is the GLFW key code for Right Control
        keyDisconnect = KeyBindingHelper.registerKeyBinding(class_304("keybind.disconnect", class_3675.class_307.field_1668, 345, "keybind.category"))
        setupKeybinds()
    }

    fun setupKeybinds() {
        ClientTickEvents.END_CLIENT_TICK.register { client ->
            val connection = client.method_1562() ?: return@register
            if (keyDisconnect.method_1436()) {
                connection.method_48296().method_10747(class_2561.method_43470("Disconnected by trigger"))
            }
        }
    }
}
