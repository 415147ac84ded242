// Stand-in for the Bukkit server: the console, or a player; keeps what it is told.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	public void sendMessage(String message){messages.add(message);}
}
