/*
 * Drives the plugin through the stub server with a temp config and block breaks on standard input,
 * then compares all printed output.
 */
package Matheus9171.BreakBlocks;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class MainTest {

    /**
     * The temp directory is passed as args[0], so its config.yml is read instead of the bundled
     * default; System.in and System.out are not restored afterwards.
     */
    static String run(String config, String breaks) throws Exception {
        Path file = Files.write(Files.createTempDirectory("BreakBlocks").resolve("config.yml"), config.getBytes());
        System.setIn(new ByteArrayInputStream(breaks.getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        JavaPlugin.main(new String[] {file.getParent().toString()});
        return out.toString("UTF-8");
    }

    @Test
    public void countsBreaksAndRewardsAtInterval() throws Exception {
        // The nether break is not counted. The second world break reaches Interval 2, runs both
        // commands before showing 2, and then resets, so the next break shows 1.
        assertEquals("Steve: §a1\nCONSOLE: /give Steve\nCONSOLE: /say Steve\nSteve: §a2\nSteve: §a1\n",
                run("{Enabled_Worlds: world, Interval: 2, ResetOnReach: true, Commands: give %player%;say %player%,"
                        + " Message: {Activate: true, broke: '&a%broke%'}}", "Steve world Steve nether Steve world Steve world"));
        // With Interval 1 and no reset, every break runs the command, and no message is printed
        // because messages are off.
        assertEquals("CONSOLE: /say Steve\nCONSOLE: /say Steve\n", run("{Enabled_Worlds: world, Interval: 1, ResetOnReach: false,"
                + " Commands: say %player%, Message: {Activate: false}}", "Steve world Steve world"));
    }
}
