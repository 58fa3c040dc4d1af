// Example host: a stand-in that plays the game's part, not Minecraft. It starts the client mods
// named in fabric.mod.json, then runs typed lines, one client tick after each (see README).
package host

import com.google.gson.JsonParser
import com.mojang.authlib.GameProfile
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.CommandSyntaxException
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v2.*
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.*

object ExampleHost {
    private val source = object : FabricClientCommandSource {}
    private var dispatcher = CommandDispatcher<FabricClientCommandSource>()

    private fun json(path: String) = JsonParser.parseReader(javaClass.classLoader.getResourceAsStream(path)!!.reader()).asJsonObject

    /** Loads the mod's language and starts each client entrypoint, as the game does at launch. */
    fun start(username: String) {
        val mod = json("fabric.mod.json")
        class_2561.language = json("assets/${mod["id"].asString}/lang/en_us.json").entrySet().associate { it.key to it.value.asString }
        class_310.instance = class_310(class_320(username))
        for (entrypoint in mod["entrypoints"].asJsonObject["client"].asJsonArray) {
            (Class.forName(entrypoint.asString).getDeclaredConstructor().newInstance() as ClientModInitializer).onInitializeClient()
        }
    }

    /** Acts on one typed line, then runs one client tick; returns what the player is shown. */
    fun line(input: String): List<String> {
        val client = class_310.method_1551()
        val handler = client.method_1562()
        val argument = input.substringAfter(' ')
        val out = mutableListOf<String>()
        when {
            input == "keys" -> class_304.all.mapTo(out) {
                "${class_2561.method_43469(it.category)}: ${class_2561.method_43469(it.name)} = ${it.code}"
            }
            input == "connect" -> {
                // A tab list that holds the local player, and a new dispatcher for the commands
                client.networkHandler = class_634().apply { players += class_640(GameProfile(client.method_1548().method_1676())) }
                client.field_1724 = class_746()
                dispatcher = CommandDispatcher()
                ClientCommandRegistrationCallback.EVENT.listeners.forEach { it.register(dispatcher, null) }
            }
            // Keys reach the bindings only in game, as a screen takes them on the title screen
            handler == null -> out += "Not connected"
            input.startsWith("join ") -> handler.players += class_640(GameProfile(argument))
            input.startsWith("key ") -> class_304.press(argument.toInt())
            input.startsWith("tab /") -> out += dispatcher.getCompletionSuggestions(argument.drop(1), source)?.join()?.list.orEmpty().joinToString(" ")
            input.startsWith("/") -> try {
                dispatcher.execute(input.drop(1), source)
            } catch (e: CommandSyntaxException) {
                out += e.message!!
            }
            else -> out += "Unknown line: $input"
        }
        // One end tick per line, where the game ticks twenty times a second.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(client) }
        client.field_1724?.chat?.let { chat -> chat.mapTo(out) { it.toString() }; chat.clear() }
        client.method_1562()?.method_48296()?.reason?.let {
            out += "Disconnected: $it"
            client.networkHandler = null
            client.field_1724 = null
        }
        return out
    }
}

fun main(args: Array<String>) {
    ExampleHost.start(args.firstOrNull() ?: "Player")
    generateSequence(::readlnOrNull).forEach { line -> ExampleHost.line(line).forEach(::println) }
}
