// Stand-in for the Minecraft client classes that the mod calls, under their intermediary names.
// Not the game: the example host (stubs/host) plays its part.
package net.minecraft

import com.mojang.authlib.GameProfile

/** The client; the player and network handler are null off a server. */
class class_310(private val session: class_320) {
    var field_1724: class_746? = null
    var networkHandler: class_634? = null

    fun method_1562() = networkHandler
    fun method_1548() = session

    companion object {
        lateinit var instance: class_310
        fun method_1551() = instance
    }
}

class class_320(private val username: String) {
    fun method_1676() = username
}

/** The network handler of a joined server, with its tab list. */
class class_634 {
    val players = mutableListOf<class_640>()
    private val connection = class_2535()

    fun method_2880(): Collection<class_640> = players
    fun method_48296() = connection
}

class class_640(private val profile: GameProfile) {
    fun method_2966() = profile
}

/** The connection; the host acts on a disconnect after the tick. */
class class_2535 {
    var reason: class_2561? = null

    /**
     * Only records the reason; the game also closes the connection.
     */
    fun method_10747(reason: class_2561) {
        this.reason = reason
    }
}

/** The local player; the host prints its chat lines. */
class class_746 {
    val chat = mutableListOf<class_2561>()

    /**
     * Overlay is ignored; the game shows such text above the hotbar instead of in chat.
     */
    fun method_7353(text: class_2561, overlay: Boolean) {
        chat += text
    }
}

/** Text: a literal, or a key looked up in the loaded language (the raw key when missing) with `%s` filled. */
class class_2561 private constructor(private val render: () -> String) {
    override fun toString() = render()

    companion object {
        /** The loaded language, key to text. */
        var language = mapOf<String, String>()

        fun method_43470(text: String) = class_2561 { text }
        fun method_43469(key: String, vararg args: Any) = class_2561 { (language[key] ?: key).format(*args) }
    }
}

/** A key binding: counts presses of its key code until `method_1436` reads them. */
class class_304(val name: String, val type: class_3675.class_307, val code: Int, val category: String) {
    private var presses = 0

    fun method_1436(): Boolean {
        if (presses == 0) return false
        presses--
        return true
    }

    companion object {
        /** The bindings the game lists in its controls. */
        val all = mutableListOf<class_304>()

        fun press(code: Int) = all.filter { it.code == code }.forEach { it.presses++ }
    }
}

class class_3675 {
    enum class class_307 { field_1668 }
}
