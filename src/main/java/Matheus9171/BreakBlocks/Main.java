/*
 * Counts each player's block breaks in the enabled worlds and runs the configured commands from
 * the console whenever a count hits a multiple of Interval. onEnable must run first, loading the
 * command and world lists that onBreak reads. onBreak updates the counts map and passes each new
 * total to runcommands, which may remove the entry.
 */
package Matheus9171.BreakBlocks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    ArrayList<String> listOfCommands = new ArrayList<>();
    ArrayList<String> listOfWorlds = new ArrayList<>();

    @Override
    public void onEnable() {

        getServer().getPluginManager().registerEvents(this, this);

        getConfig().options().copyDefaults(true);

        saveDefaultConfig();

        // Splitting on ";" turns "say hi;kick %player%" into two commands.
        this.listOfCommands = new ArrayList<String>(Arrays
                .asList(this.getConfig().getString("Commands").split(";")));

        this.listOfWorlds = new ArrayList<String>(Arrays
                .asList(this.getConfig().getString("Enabled_Worlds").split(";")));
    }

    public static ArrayList<String> broke = new ArrayList<String>();

    Map<String, Integer> counts = new HashMap<String, Integer>();

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();

        // The world name is lowercased first, so Enabled_Worlds entries match only if written in
        // lowercase.
        if (this.listOfWorlds.contains(p.getWorld().getName().toLowerCase())){


            String name = p.getName();

            if (counts.containsKey(name)){

                int count = counts.get(name);

                count++;

                counts.put(name, count);

                runcommands(name, counts.get(name), p);

                if (this.getConfig().getBoolean("Message.Activate")){

                    String conta = Integer.toString(count);

                    // The message uses the local count, so it shows the reached total even if
                    // runcommands just reset the entry.
                    p.sendMessage(this.getConfig().getString("Message.broke").replaceAll("&", "§").replaceAll("%broke%", conta));
                }

            }else{
                counts.put(name, 1);

                runcommands(name, 1, p);

                if (this.getConfig().getBoolean("Message.Activate")){

                    p.sendMessage(this.getConfig().getString("Message.broke").replaceAll("&", "§").replaceAll("%broke%", "1"));

                }
            }
        }

    }



    public void runcommands(String name, int numero,  Player p){


        // With Interval 50, the commands run at breaks 50, 100 and 150. An Interval of 0 makes
        // this modulo throw ArithmeticException.
        if (numero % this.getConfig().getInt("Interval") == 0){
            for (String s : this.listOfCommands){


                getServer().dispatchCommand(getServer().getConsoleSender(), s.replaceAll("%player%", p.getName()));
            }

            if (this.getConfig().getBoolean("ResetOnReach")){

                // With the entry gone, the next break takes onBreak's else branch and restarts at
                // 1.
                counts.remove(p.getName());

                return;
            }
        }else if (this.getConfig().getInt("Interval") != numero){return;}

    }
}
