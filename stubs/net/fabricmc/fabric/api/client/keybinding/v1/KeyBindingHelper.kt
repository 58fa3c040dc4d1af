// Stand-in for Fabric API's key binding helper: adds the binding to those the game lists.
package net.fabricmc.fabric.api.client.keybinding.v1

import net.minecraft.class_304

object KeyBindingHelper {
    fun registerKeyBinding(key: class_304): class_304 {
        class_304.all += key
        return key
    }
}
