// Stand-in for the Bukkit server: game modes.
package org.bukkit;

public enum GameMode {SURVIVAL, CREATIVE}
