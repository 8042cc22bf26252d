package khec.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.class_2168;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.class_9015;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Runs the mod as its host joins it: fabric.mod.json, onInitialize(), the event, the dispatcher. */
class CommandsTest {
    /**
     * Static because loadMod runs once per class, so every test sees the same captured start-up
     * text.
     */
    private static String startOutput;

    /**
     * Filled by the source's feedback consumer; JUnit's default per-test instance makes this list
     * and errors start empty in each test.
     */
    private final List<String> feedback = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final class_3222 player = new class_3222("Player");
    private MinecraftServer server;
    private class_2168 source;

    @BeforeAll
    static void loadMod() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush is on, so every println the mod makes reaches the buffer before it is read.
        System.setOut(new PrintStream(captured, true));
        try {
            MinecraftServer.loadMods();
        } finally {
            System.setOut(out);
        }
        startOutput = captured.toString();
    }

    @BeforeEach
    void startServer() {
        // The mod's callback stays registered on the static event, so each new server gets its own
        // command tree and an empty scoreboard.
        server = new MinecraftServer();
        source = new class_2168(server, player, feedback::add, errors::add);
    }

    /**
     * For example, "money=100" creates money and sets the player to 100, while "mailbox0007"
     * creates the objective and gives the player no score.
     */
    private void objectives(String... specs) {
        server.addObjectives(player, specs);
    }

    private int score(String objective, class_9015 holder) {
        class_269 scoreboard = server.method_3845();
        // The lookup creates a score of 0 for a holder that has none, so an unset holder reads 0;
        // the objective itself must exist.
        return scoreboard.method_1180(holder, scoreboard.method_1170(objective)).method_55409();
    }

    private int score(String objective) {
        return score(objective, player);
    }

    private int run(String command) throws CommandSyntaxException {
        return server.execute(command, source);
    }

    private void assertRefused(String command, String error) throws CommandSyntaxException {
        // Cleared first, so each refusal is checked on its own message alone.
        errors.clear();
        assertEquals(0, run(command), command);
        assertEquals(List.of(error), errors, command);
    }

    @Test
    void startPrintsBothBannersBeforeAnyCommandThenTheEventRegistersThem() throws Exception {
        int registering = startOutput.indexOf("========== REGISTERING KH ECONOMY COMMANDS ==========");
        assertTrue(registering >= 0, startOutput);
        assertTrue(startOutput.indexOf("========== KH ECONOMY COMMANDS REGISTERED ==========") > registering, startOutput);
        // loadMods constructs no server, so the registration event cannot fire while output is
        // captured.
        assertFalse(startOutput.contains("COMMAND CALLBACK TRIGGERED"), startOutput);
        objectives("money=12");
        // The command succeeds only because constructing the server in startServer fired the event
        // that registered it.
        assertEquals(1, run("/balance"));
    }

    @Test
    void mailSendMovesMoneyToTheMailbox() throws Exception {
        objectives("money=100", "mailbox0007");
        assertEquals(1, run("/mailSend 7 30"));
        assertEquals(List.of("Sent $30 to mailbox 7"), feedback);
        assertEquals(70, score("money"));
        // The mailbox's money is kept under the holder "#mailbox", not the player: 100 − 30 leaves
        // 70.
        assertEquals(30, score("mailbox0007", class_9015.method_55422("#mailbox")));
    }

    @Test
    void balanceReportsTheCallersMoney() throws Exception {
        objectives("money=42");
        // No leading slash; the server strips "/" only when present.
        assertEquals(1, run("balance"));
        assertEquals(List.of("Your balance: $42"), feedback);
    }

    @Test
    void amountCommandOverwritesTheScore() throws Exception {
        objectives("pay");
        assertEquals(1, run("/pay 5"));
        assertEquals(1, run("/pay 3"));
        // Setting, not adding: 5 and then 3 leaves 3, not 8.
        assertEquals(3, score("pay"));
        assertEquals("Set pay amount to: 3", feedback.get(1));
    }

    @Test
    void triggerCommandAddsOne() throws Exception {
        objectives("lotteryBet=4");
        assertEquals(1, run("/lotteryBet"));
        assertEquals(1, run("/lotteryBet"));
        // Adding, not setting: 4 + 1 + 1 = 6.
        assertEquals(6, score("lotteryBet"));
        assertEquals("Lottery bet placed!", feedback.get(0));
    }

    @Test
    void treasurerSetsAnAmount() throws Exception {
        objectives("TreasurerJob=1", "setTaxRate=2");
        assertEquals(1, run("/setTaxRate 7"));
        assertEquals(7, score("setTaxRate"));
        assertEquals(List.of("Tax rate set to: 7"), feedback);
    }

    @Test
    void treasurerTriggersAnEvent() throws Exception {
        objectives("TreasurerJob=1", "eventRaffle");
        assertEquals(1, run("/eventRaffle"));
        assertEquals(1, score("eventRaffle"));
        assertEquals(List.of("Raffle event triggered!"), feedback);
    }

    @Test
    void mailSendRefusalsChangeNeitherScoreAndAnEqualBalanceEmpties() throws Exception {
        // Only the player gets a score here; the "#mailbox" holder has none yet and reads 0.
        objectives("mailbox0007=0");
        class_9015 mailbox = class_9015.method_55422("#mailbox");
        assertRefused("/mailSend 7 5", "Money objective not found!");
        objectives("money=20");
        assertRefused("/mailSend 7 21", "Insufficient funds!");
        assertRefused("/mailSend 8 5", "Mailbox 8 not found!");
        assertEquals(20, score("money"));
        assertEquals(0, score("mailbox0007", mailbox));
        // An amount equal to the whole balance is accepted: 20 − 20 leaves 0.
        assertEquals(1, run("/mailSend 7 20"));
        assertEquals(0, score("money"));
        assertEquals(20, score("mailbox0007", mailbox));
    }

    @Test
    void objectiveNamesAreUsedExactlyAndAMissingOneIsReported() throws Exception {
        // Each name is paired with a differently cased or shortened one, so the asserts below show
        // which exact objective each command writes.
        objectives("blackJackHit", "blackjackHit", "setArcherMultiplier", "setarcherMult", "TreasurerJob=1");
        assertEquals(1, run("/blackJackHit"));
        assertEquals(1, run("/setArcherMultiplier 4"));
        assertEquals(1, score("blackjackHit"));
        assertEquals(0, score("blackJackHit"));
        assertEquals(4, score("setarcherMult"));
        assertEquals(0, score("setArcherMultiplier"));
        assertRefused("/buyMinerStock 2", "buyMinerStock objective not found!");
        assertRefused("/lotteryBet", "lotteryBet objective not found!");
        assertRefused("/eventMining", "eventMining objective not found!");
    }

    @Test
    void treasurerChecksRefuseBeforeTheTarget() throws Exception {
        assertRefused("/setTaxRate 7", "Permission system not found!");
        assertRefused("/eventMining", "Treasurer system not found!");
        // With TreasurerJob present but 0, the refusals differ from those above, and the seeded
        // scores must stay unchanged.
        objectives("TreasurerJob=0", "setTaxRate=4", "eventMining=2");
        assertRefused("/setTaxRate 7", "You don't have permission to use this command!");
        assertRefused("/setXPMultiplier 3", "You don't have permission to use this command!");
        assertRefused("/eventMining", "Only the Treasurer can use this command!");
        assertRefused("/checkWinner", "Only the Treasurer can use this command!");
        assertEquals(4, score("setTaxRate"));
        assertEquals(2, score("eventMining"));
    }

    @Test
    void aSourceWithNoPlayerGetsTheErrorMessage() throws Exception {
        objectives("money=100", "mailbox0007", "pay", "lotteryBet", "TreasurerJob=1", "eventRaffle");
        // method_9207 throws for a null player; each command must turn that into one error
        // starting with "Error" and return 0, not propagate it.
        source = new class_2168(server, null, feedback::add, errors::add);
        for (String command : List.of("/mailSend 7 5", "/balance", "/pay 5", "/lotteryBet", "/eventRaffle")) {
            errors.clear();
            assertEquals(0, run(command), command);
            assertTrue(errors.size() == 1 && errors.get(0).startsWith("Error"), command + ": " + errors);
        }
        assertEquals(100, score("money"));
        assertTrue(feedback.isEmpty());
    }

    @Test
    void argumentsOutOfBoundsAreRefusedBeforeAnyHandler() {
        objectives("money=100", "mailbox0007", "pay=2");
        // These bounds are enforced while the dispatcher parses arguments, so the exception
        // escapes run and no handler writes anything.
        for (String command : List.of("/mailSend 0 5", "/mailSend 99 5", "/mailSend 7 0", "/pay 0")) {
            assertThrows(CommandSyntaxException.class, () -> run(command), command);
        }
        assertTrue(feedback.isEmpty() && errors.isEmpty());
        assertEquals(100, score("money"));
        assertEquals(2, score("pay"));
    }
}
