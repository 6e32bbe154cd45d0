// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;

public class Player extends OfflinePlayer {

	/**
	 * Starts in survival; a real player's mode comes from the server.
	 */
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name) {
		super(name);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}
}
