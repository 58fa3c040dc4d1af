@file:JvmName("DisconnectTriggerKt")

package com.evtavia.disconnecttrigger

/**
 * Also used as the config subfolder name and the logger name.
 */
const val MOD_ID = "DisconnectTrigger"
