// Stand-in for Vault's Economy, with an in-memory economy behind it.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
    final Map<Player, Double> balances = new HashMap<>();
    public double getBalance(Player player) {return balances.getOrDefault(player, 0.0);}
    /**
     * Never refuses and returns nothing; Vault's returns an EconomyResponse.
     */
    public void withdrawPlayer(Player player, double amount) {balances.merge(player, -amount, Double::sum);}
    public void depositPlayer(Player player, double amount) {withdrawPlayer(player, -amount);}
}
