// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;

public class Player
{
    private final PlayerInventory inventory = new PlayerInventory();
    /**
     * Fixed at construction; Bukkit players have setGameMode.
     */
    private final GameMode gameMode;

    public Player(GameMode gameMode) { this.gameMode = gameMode; }

    public PlayerInventory getInventory() { return inventory; }
    public GameMode getGameMode() { return gameMode; }
}
