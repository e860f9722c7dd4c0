// Stand-in for Bukkit's PluginCommand: a command of plugin.yml.
package org.bukkit.command;

public class Command {
    final String name;
    final String usage;
    CommandExecutor executor;
    public Command(String name, String usage) {this.name = name; this.usage = usage;}
    public String getName() {return name;}
    public void setExecutor(CommandExecutor executor) {this.executor = executor;}
    /**
     * Skips the plugin.yml permission test that Bukkit's PluginCommand makes before calling the
     * executor.
     */
    public void execute(CommandSender sender, String label, String[] args) {if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage);}
}
