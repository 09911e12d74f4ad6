/*
 * Tests Lottery by sending System.out into an in-memory buffer before each test and restoring it
 * afterwards, so assertions can read the printed text. Input comes from replacing the static
 * Lottery.s1 scanner with one that reads a fixed string, set before the tested method reads it.
 * The tests cover a full round through main, re-prompting when reading the range and number sets,
 * the draw, match counting and prize messages.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LotteryTest {

    /**
     * Taken when the test instance is built, before captureOutput swaps streams, so it still holds
     * the real console.
     */
    private final PrintStream original = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void captureOutput(){
        // Autoflush means each println reaches the buffer before output() reads it.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreOutput(){
        System.setOut(original);
    }

    private String output(){
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void mainPlaysARound(){

        // Two players, range 7, then one set each. Six distinct numbers drawn from 1..7 leave out
        // only one value, so the set 1 to 6 matches 5 or 6 and wins either £1,000 or the jackpot.
        Lottery.s1 = new Scanner("2\n7\n1 2 3 4 5 6\n1 2 3 4 5 6\n");
        Lottery.main(new String[0]);

        String text = output();
        assertTrue(text.contains("Player 1 Numbers: [1, 2, 3, 4, 5, 6]"));
        assertTrue(text.contains("Player 2 Numbers: [1, 2, 3, 4, 5, 6]"));
        assertTrue(text.contains("Generated lottery numbers"));
        for (int p = 1; p <= 2; p++){
            assertTrue(text.matches("(?s).*Player " + p + "  won (\u00a31,000|the jackpot).*"), text);
        }

    }

    @Test
    void getRangeAsksAgainUntilAboveSix(){

        // 5 is rejected as not above 6, and abc raises InputMismatchException; 10 is then
        // returned.
        Lottery.s1 = new Scanner("5\nabc\n10\n");

        assertEquals(10, new Lottery().getRange());
        assertTrue(output().contains("Error: enter a number above 6"));
        assertTrue(output().contains("Error: java.util.InputMismatchException"));

    }

    @Test
    void addSetRejectsBadNumbersAndStartsOverOnNonNumber(){

        // The second 7 is a duplicate, 50 is out of range, and x starts the set over, leaving 1 to
        // 6.
        Lottery.s1 = new Scanner("7 7 50 x 1 2 3 4 5 6");
        Set<Integer>[] setArray = new Set[]{new HashSet<Integer>()};
        new Lottery().addSet(1, setArray, 49);

        assertEquals(Set.of(1, 2, 3, 4, 5, 6), setArray[0]);
        assertTrue(output().contains("Error: set cannot contain multiple of same number"));
        assertTrue(output().contains("Error: number must be between 1 and 49"));

    }

    @Test
    void getLotNumsDrawsSixDistinctInRange(){

        Lottery lottery = new Lottery();
        lottery.getLotNums(7);

        assertEquals(6, lottery.getLotteryNums().size());
        assertTrue(lottery.getLotteryNums().stream().allMatch(n -> n >= 1 && n <= 7));

    }

    @Test
    void intersectionCountsMatchesAndKeepsPlayerSet(){

        Set<Integer>[] setArray = new Set[]{new HashSet<>(Set.of(1, 2, 3, 4, 5, 6))};
        // The sets share 2, 4 and 6, giving 3 matches.
        int[] matches = new Lottery().intersection(setArray, new HashSet<>(Set.of(2, 4, 6, 8, 10, 12)), 1);

        assertEquals(3, matches[0]);
        assertEquals(Set.of(1, 2, 3, 4, 5, 6), setArray[0]);

    }

    @Test
    void calculateWinningsPaysEachPrize(){

        new Lottery().calculateWinnings(new int[]{2, 3, 4, 5, 6}, 5);

        // Lines are compared exactly, so the spacing in these strings must match Lottery's output.
        String[] lines = output().split("\\R");
        assertEquals("Player 1  didn't win anything, try again", lines[0]);
        assertEquals("Player 2 won \u00a325", lines[1]);
        assertEquals("Player 3  won \u00a3100", lines[2]);
        assertEquals("Player 4  won \u00a31,000", lines[3]);
        assertEquals("Player 5  won the jackpot of \u00a31,000,000!", lines[4]);

    }
}
