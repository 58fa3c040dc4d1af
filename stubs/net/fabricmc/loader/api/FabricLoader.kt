// Stand-in for Fabric Loader: the config folder of a development run, run/config under the working directory.
package net.fabricmc.loader.api

import java.nio.file.Path
import java.nio.file.Paths

object FabricLoader {
    val configDir: Path = Paths.get("run", "config").toAbsolutePath()

    fun getInstance() = this
}
