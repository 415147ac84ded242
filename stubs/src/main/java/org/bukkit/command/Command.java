// Stand-in for the Bukkit server: a command from plugin.yml.
package org.bukkit.command;

public class Command {
	private final String name;
	public Command(String name){this.name = name;}
	@Override
	public String toString(){return "Command(" + name + ")";}
}
