/*
 * Cancels any command containing a colon sent by a player who is neither op nor holds the bypass
 * permission, warns them, and logs the command to the plugin config under a timestamp key.
 */
package core;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		System.out.println("AntiColon enabled");
		Bukkit.getPluginManager().registerEvents(this, this);
		registerConfig();
	}
	@Override
	public void onDisable() {
		System.out.println("AntiColon disabled");
	}
	
	private void registerConfig() {
		// Writes the bundled default config only when none exists yet, then reloads the file from
		// disk.
		this.saveDefaultConfig();
		this.reloadConfig();
		
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void preventColon(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		Date now = new Date();
		// The time part uses semicolons rather than colons, so two blocked commands in the same
		// second share a key and the later one overwrites the earlier.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH;mm;ss");
		if (!player.hasPermission("anticolon.bypass") && !player.isOp()) {
			if (event.getMessage().contains(":")) {
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You cannot use colons in commands");
				// Each entry is written to disk straight away by the following save.
				getConfig().set(format.format(now), player.getName() + " > " + event.getMessage());
				saveConfig();
			}
		}
	}
}
