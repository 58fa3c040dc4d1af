/*
 * Drives the mod through the example host, typing lines and checking what the player is shown, the
 * players file and freshly loaded configs. The host starts once before all tests and the tests run
 * in method-name order, so state carries over: names stored earlier stay stored, and a disconnect
 * that ends one test leaves the next off a server, which is why later tests type "connect" first.
 */
package com.evtavia.disconnecttrigger

import com.evtavia.disconnecttrigger.config.Config
import com.evtavia.disconnecttrigger.manager.PlayerManager
import host.ExampleHost
import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestMethodOrder

/** The jobs as typed into the example host, which starts the mod once for all of them. */
@TestMethodOrder(MethodOrderer.MethodName::class)
class DisconnectTriggerTest {
    companion object {
        // Under target/, the tests' working directory
        private val players = File("run/config/DisconnectTrigger/players.json")

        @JvmStatic
        @BeforeAll
        fun start() {
            // Removes any earlier run so the players file starts absent and test 1 sees only what
            // start wrote.
            File("run").deleteRecursively()
            ExampleHost.start("Me")
        }
    }

    /**
     * Joins the output of every line, each of which ends with one client tick.
     */
    private fun type(vararg lines: String) = lines.flatMap { ExampleHost.line(it) }

    @Test
    fun `1 start makes an empty players file and loads a saved one`() {
        assertEquals("", players.readText())
        assertEquals(emptyList<String>(), DisconnectTrigger.CONFIG.players)
        players.writeText("""{"players": ["Alex"]}""")
        assertEquals(listOf("Alex"), Config().load().players)
    }

    @Test
    fun `2 add stores, saves and says so once`() {
        // The local player Me is in the tab list after connect but is not offered.
        assertEquals(listOf("Alex Bo"), type("connect", "join Alex", "join Bo", "tab /disconnecttrigger add "))
        assertEquals(listOf("Steve was added to the list"), type("/disconnecttrigger add Steve"))
        assertTrue("Steve" in players.readText())
        players.delete()
        // With the file deleted, a duplicate add must not save, so the file stays absent.
        assertEquals(listOf("Steve is already in the list"), type("/disconnecttrigger add Steve"))
        assertFalse(players.exists())
        // The add node runs nothing without a name, so the dispatcher reports the command
        // incomplete.
        assertEquals(listOf("Incomplete command: disconnecttrigger add"), type("/disconnecttrigger add"))
    }

    @Test
    fun `3 remove takes a stored name off and says so for one not stored`() {
        type("connect", "/disconnecttrigger add Kim")
        // Suggestions for remove are the stored names, space-joined, including whatever earlier
        // tests left.
        assertEquals(listOf(PlayerManager.getPlayers().joinToString(" ")), type("tab /disconnecttrigger remove "))
        assertEquals(listOf("Kim was removed from the list"), type("/disconnecttrigger remove Kim"))
        assertFalse("Kim" in players.readText())
        assertEquals(listOf("Kim is not in the list"), type("/disconnecttrigger remove Kim"))
    }

    @Test
    fun `4 a listed player in the tab list disconnects at the tick`() {
        type("connect", "/disconnecttrigger add Carl")
        assertEquals(emptyList<String>(), type("join Dave"))
        assertEquals(listOf("Disconnected: Disconnected by trigger"), type("join Carl"))
    }

    @Test
    fun `5 the disconnect key is listed and disconnects in game only`() {
        assertEquals(listOf("DisconnectTrigger: Disconnect = 345"), type("keys"))
        // Test 4 ended disconnected, so the key is refused until connect.
        assertEquals(listOf("Not connected"), type("key 345"))
        assertEquals(listOf("Disconnected: Disconnected by trigger"), type("connect", "key 345"))
    }

    @Test
    fun `6 an empty or broken players file loads as an empty list`() {
        // Both texts must load as an empty list rather than fail.
        for (text in listOf("", "not json")) {
            players.writeText(text)
            assertEquals(emptyList<String>(), Config().load().players)
        }
    }
}
