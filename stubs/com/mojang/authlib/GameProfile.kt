// Stand-in for authlib's GameProfile: a player's name.
package com.mojang.authlib

/**
 * Takes only a name, unlike authlib's, which also takes a UUID.
 */
class GameProfile(val name: String)
