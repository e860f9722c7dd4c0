/*
 * Runs the plugin end to end on the stub Server, which plays lines of the form "player action
 * args" and prints what each player is told. Before each test a shop named food is built, holding
 * a diamond that costs 5 to buy and gives 3 to sell. Tests then check the printed text or the YAML
 * saved to disk.
 */
package me.LordeRix.GUIShops;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GUIShopsTest {
    final File file = new File("plugins/GUIShops/config.yml");
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void createShopSellingDiamonds() throws Exception {
        // This must come before the Server is built, because the plugin reads this file while
        // starting; a leftover file would carry shops over from the previous test.
        file.delete();
        System.setOut(new PrintStream(out));
        server = new Server();
        act("admin perm GUIShops.Admin", "admin /GUIShopCreate food", "admin hold DIAMOND 1", "admin /GUIShopAdd food 5 3", "bob perm GUIShops.Open");
    }

    String act(String... lines) {
        // Cleared so that the returned text holds only what these lines printed.
        out.reset();
        for(String line : lines) server.act(line);
        return out.toString();
    }

    String saved() {return YamlConfiguration.loadConfiguration(file).saveToString();}

    @Test
    void createStoresTheDefaultItem() {
        assertTrue(saved().contains("'0':\n      Item:\n        type: POTATO"));
    }

    @Test
    void addStoresTheHeldItemWithPricesAtTheFirstFreeIndex() {
        assertTrue(saved().endsWith("'1':\n      Item:\n        type: DIAMOND\n        amount: 1\n      Buy-Price: 5\n      Sell-Price: 3\n"));
    }

    @Test
    void openShowsThePrices() {
        assertTrue(act("bob /GUIShopOpen food").contains("1: DIAMOND x1 [, \u00a76Left Click To Buy: 5, , \u00a7aRight Click To Sell: 3]"));
    }

    @Test
    void leftClickBuys() {
        act("admin /GUIShopCreate Craft", "bob pay 8", "bob click 0 left", "bob /GUIShopOpen food");
        // Bob pays 8 and buys the diamond for 5, leaving 3.0, and the diamond lands in slot 0 of
        // his inventory.
        assertEquals("[bob] balance 3.0\n[bob] opens Crafting\n[bob] 0: DIAMOND x1\n", act("bob click 37 left", "bob click 7 left", "bob click 1 left", "bob look"));
    }

    @Test
    void rightClickSells() {
        act("admin /GUIShopCreate Craft", "bob hold DIAMOND 1", "bob /GUIShopOpen food");
        // Selling the held diamond for 3 lifts bob from 0 to 3.0 and leaves his inventory empty.
        assertEquals("[bob] \u00a7aYour balance has increased by: \u00a7f3\n[bob] balance 3.0\n[bob] opens Crafting\n", act("bob click 7 right", "bob click 1 right", "bob look", "bob click 0 right"));
    }

    @Test
    void refusesToBuyWithoutTheMoneyOrRoomOrSellWithoutTheItem() {
        act("bob pay 4", "bob /GUIShopOpen food");
        assertTrue(act("bob click 1 left", "bob click 1 right").matches("(?s).*Enough Money.*do not have the item.*"));
        for(int i = 0; i < 36; i++) act("bob click 0 left");
        // The test expects the earlier clicks to fill all 36 slots at no cost, so with 4 plus 1
        // coins the buy is refused for lack of room and the balance stays at 5.0.
        assertTrue(act("bob pay 1", "bob click 1 left", "bob look").matches("(?s).*Full.*balance 5.0\n.*"));
    }

    @Test
    void removeClickTakesTheItemOut() {
        act("admin /gsr food", "admin click 36 left", "admin click 1 left");
        assertTrue(saved().endsWith("- Remove me with /gsr <shop name>\n"));
    }

    @Test
    void deleteRemovesTheShop() {
        act("admin /GUIShopDelete food");
        assertEquals("", saved());
    }

    @Test
    void reloadReadsTheFile() throws Exception {
        Files.writeString(file.toPath(), Files.readString(file.toPath()).replace("Buy-Price: 5", "Buy-Price: 7"));
        assertTrue(act("admin /GUIShopReload", "bob /GUIShopOpen food").matches("(?s)\\[bob] opens.*Buy: 7.*"));
    }

    @Test
    void commandsNeedTheirPermission() {
        // A refused command makes its executor return false, so the sender sees only the usage
        // text.
        assertEquals("[bob] /GUIShopDelete\n[carol] /GUIShopOpen\n", act("bob /GUIShopDelete food", "carol /GUIShopOpen food"));
    }
}
