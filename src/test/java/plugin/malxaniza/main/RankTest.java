/*
 * Drives the RankMe /rank command through Server.handle and compares what players and the console
 * print. start clears the plug-in's config and messages files, writes a PermissionsEx file with
 * one vip group, enables the plug-in and joins Alice as op and Bob without op. run captures
 * System.out only while its own lines run, so each assertion sees just the replies to those lines.
 */
package plugin.malxaniza.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job of /rank, typed by players on the stand-in server that has enabled the plug-in. */
class RankTest {
	static final Path CONFIG = Path.of("plugins/RankMe/config.yml");
	static final Path MESSAGES = Path.of("plugins/RankMe/messages.yml");
	/**
	 * The messages.yml prefix after '&' codes become '§' codes; editedMessagesShowWithoutReload
	 * changes its name part.
	 */
	static final String P = "§b§lRankMe§8 |§7 ";
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Each enable in start then writes the defaults again, so edits made by one test never
		// carry into the next.
		Files.deleteIfExists(CONFIG);
		Files.deleteIfExists(MESSAGES);
		Files.createDirectories(Path.of("plugins/PermissionsEx"));
		// vip is the only group, so god is unknown in addRanksAndBroadcasts, and '&a[VIP]' shows
		// as §a[VIP].
		Files.writeString(Path.of("plugins/PermissionsEx/permissions.yml"), "groups:\n  vip:\n    prefix: '&a[VIP]'\n");
		server = new Server();
		server.enable(getClass().getClassLoader());
		// Server puts each joiner at x = 10 times the number of players already present: Alice at
		// 0, Bob at 10.
		run("join Alice", "join Bob", "op Alice");
	}

	String run(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Players and Server print their replies to System.out; finally restores the console even
		// if a line throws.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines) {
				server.handle(line);
			}
		} finally {
			System.setOut(console);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enableWritesDefaultsAndKeepsEditedMessages() throws Exception {
		assertEquals("Settings:\n  Broadcast: true\n", Files.readString(CONFIG));
		// In YAML single quotes '' is one quote, giving the "don't" seen in
		// everythingElseNeedsPermission.
		assertTrue(Files.readString(MESSAGES).contains("\n  invaildperms: '&7You don''t have permission to do this!'\n"));
		Files.writeString(MESSAGES, "Messages:\n  prefix: 'P '\n");
		server.enable(getClass().getClassLoader());
		assertEquals("Messages:\n  prefix: 'P '\n", Files.readString(MESSAGES));
	}

	@Test
	void stopLogsDisabledLine() {
		List<String> log = new ArrayList<>();
		Logger.getLogger("RankMe").addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		assertFalse(server.handle("stop"));
		assertEquals(List.of("RankMehas been disabled! 1.0"), log);
	}

	@Test
	void rankAloneShowsOwnPrefixWithoutPermission() {
		// PermissionsEx keeps users in a static map across tests, so each test ranks a name that
		// no other test uses.
		run("join Carol", "Alice /rank add Carol vip");
		// Carol is not op, yet bare /rank answers; the leading \n requires some line before the
		// rank line.
		assertTrue(run("Carol /rank").contains("\n[Carol] §7Rank§8: §b§a[VIP]\n"));
	}

	@Test
	void everythingElseNeedsPermission() {
		String refused = "[Bob] " + P + "§7You don't have permission to do this!\n";
		// A non-op is refused even for unknown arguments, instead of being shown the usage.
		assertEquals(refused.repeat(3), run("Bob /rank help", "Bob /rank add Bob vip", "Bob /rank a b c d"));
		assertEquals("[console] Only players can use this command.\n", run("console /rank add Bob vip"));
	}

	@Test
	void addRanksAndBroadcasts() {
		run("join Dave");
		String told = P + "§7The player §bDave §7has been ranked to §bvip§7.\n";
		// The target hears first, then the ranker, then each player in join order, which Server's
		// LinkedHashMap keeps.
		assertEquals("[Dave] " + P + "§7You have been ranked to §bvip.\n[Alice] " + P + "§7You ranked the §bDave §7to rank §bvip§7.\n"
				+ "[Alice] " + told + "[Bob] " + told + "[Dave] " + told, run("Alice /rank add Dave vip"));
		// The rank is checked first: Nobody is offline too, but only the unknown group is
		// reported.
		assertEquals("[Alice] " + P + "§7The rank §bgod §7does not seem to exist.\n", run("Alice /rank add Nobody god"));
		assertEquals("[Alice] " + P + "§7That Nobody does not seem to be online!\n", run("Alice /rank add Nobody vip"));
	}

	@Test
	void removeTakesTheGroupAway() {
		run("join Erin", "Alice /rank add Erin vip");
		assertEquals("[Erin] " + P + "§7Your §bvip§7 rank has been removed by §bAlice§7.\n[Alice] " + P + "§bErin's§7 rank §bvip§7 has been removed successfully.\n",
				run("Alice /rank remove Erin vip"));
		assertTrue(run("Erin /rank").contains("\n[Erin] §7Rank§8: §b\n"));
	}

	@Test
	void getShowsGroupPrefix() {
		run("join Fay", "Alice /rank add Fay vip");
		assertEquals("[Alice] " + P + "§bFay's group is§b §a[VIP]\n", run("Alice /rank get Fay"));
		// get takes exactly one name.
		assertEquals("[Alice] " + P + "To many characters §b/rank help\n", run("Alice /rank get Fay x"));
		assertEquals("[Alice] " + P + "§7That Nobody does not seem to be online!\n", run("Alice /rank get Nobody"));
	}

	@Test
	void prefixShowsPrefix() {
		run("join Gus", "Alice /rank add Gus vip");
		assertEquals(("[Alice] " + P + "§bGus§7's rank is §a[VIP]\n").repeat(2), run("Alice /rank prefix Gus", "Alice /rank prefix Gus x"));
	}

	@Test
	void reloadSwitchesBroadcastToEffects() throws Exception {
		run("Alice /rank add Bob vip");
		Files.writeString(CONFIG, "Settings:\n  Broadcast: false\n");
		assertEquals("[Alice] " + P + "Config file has been reloaded. May take up to 5 seconds to update!\n", run("Alice /rank reload"));
		run("join Hal");
		// With Broadcast false the broadcast gives way to effects: Hal joins third, so he stands
		// at (20, 64, 0), and they span one block either side of him on each axis.
		assertEquals("[Hal] " + P + "§7You have been ranked to §bvip.\n[Alice] " + P + "§7You ranked the §bHal §7to rank §bvip§7.\n"
				+ "4400 INSTANT_SPELL effects from (19.0, 63.0, -1.0) to (21.0, 65.0, 1.0)\n", run("Alice /rank add Hal vip"));
	}

	@Test
	void helpListsCommands() {
		String help = run("Alice /rank help");
		assertEquals(10, help.lines().count());
		assertTrue(help.contains("\n[Alice] §b/Rank §7[get] §8◯ §fGet a players rank.\n"));
	}

	@Test
	void otherArgumentsAnswerUsageUnderEveryAlias() {
		String usage = "[Alice] " + P + " §7Usage§8: §b/rank §7help\n";
		// Server.enable registers plugin.yml's aliases, so all three labels reach the same
		// executor.
		assertEquals(usage.repeat(3), run("Alice /rank a b c d", "Alice /rankme a b c d", "Alice /ranks a b c d"));
		// No P and the label as typed: this matches Server sending plugin.yml's usage when
		// onCommand returns false.
		assertEquals("[Alice] /rank help\n[Alice] /ranks help\n", run("Alice /rank add Bob", "Alice /ranks remove"));
	}

	@Test
	void editedMessagesShowWithoutReload() throws Exception {
		Files.writeString(MESSAGES, Files.readString(MESSAGES).replace("RankMe&8", "Ranks&8"));
		// The edit shows without /rank reload, so messages.yml changes apply at once.
		assertEquals("[Alice] §b§lRanks§8 |§7  §7Usage§8: §b/rank §7help\n", run("Alice /rank a b c d"));
	}
}
