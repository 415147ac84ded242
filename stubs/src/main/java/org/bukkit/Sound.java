// Stand-in for the Bukkit server: sounds.
package org.bukkit;

public enum Sound {ENDERMAN_TELEPORT}
