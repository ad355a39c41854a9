/*
 * Opens riddle kinds from GameFragment in a bare FragmentActivity, replays the intent it starts
 * into GameActivity and checks level, question, option colours and marks for fixed riddles. The
 * answer is found by its text, since option order is not assumed. Time is advanced with
 * TestSupport.idle: a right answer moves on after about one second, while a wrong answer and a tip
 * clear after about two.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.GameActivity;
import flc.ast.fragment.GameFragment;

/**
 * The riddle kinds (GameFragment, in a plain host since no tab reaches it) and the riddle game
 * (GameActivity) on stubs/assets/riddles.json.
 */
@RunWith(RobolectricTestRunner.class)
public class RiddleGameTest {

    private static final int GREEN = Color.parseColor("#28C04E");
    private static final int RED = Color.parseColor("#C02828");
    /**
     * OPTIONS[i] and MARKS[i] are the text and mark of the same option, A to D, so the index from
     * answerIndex serves both.
     */
    private static final int[] OPTIONS = {R.id.tvGameOptionA, R.id.tvGameOptionB, R.id.tvGameOptionC, R.id.tvGameOptionD};
    private static final int[] MARKS = {R.id.ivGameOptionALog, R.id.ivGameOptionBLog, R.id.ivGameOptionCLog, R.id.ivGameOptionDLog};

    /** Opens the kind with this button from GameFragment and starts the game it asks for. */
    private static GameActivity open(int kindButton) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameFragment()).commitNow();
        host.findViewById(kindButton).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The click must start GameActivity; building it from that intent passes on whatever the
        // fragment put in it for the chosen kind.
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        TestSupport.idle(100);
        return game;
    }

    private static TextView tv(GameActivity g, int id) {
        return g.findViewById(id);
    }

    /** Index of the option showing the answer; checks the four options are distinct. */
    private static int answerIndex(GameActivity g, String answer) {
        // A set of the four texts catches duplicates, since its size is 4 only when all differ; at
        // stays -1 if none matches, failing the second check.
        Set<String> shown = new HashSet<>();
        int at = -1;
        for (int i = 0; i < 4; i++) {
            String s = tv(g, OPTIONS[i]).getText().toString();
            shown.add(s);
            if (s.equals(answer)) {
                at = i;
            }
        }
        assertEquals(4, shown.size());
        assertTrue("answer among the options", at >= 0);
        return at;
    }

    @Test
    public void kindOpensGameRightAnswerAdvancesAfterOneSecond() {
        GameActivity g = open(R.id.ivGameKind2);
        assertEquals("动物", tv(g, R.id.tvGameTitle).getText().toString());
        assertEquals("1", tv(g, R.id.tvGameNowLevel).getText().toString());
        assertEquals("Which animal carries its house on its back?", tv(g, R.id.tvGameProblem).getText().toString());
        int right = answerIndex(g, "Snail");
        g.findViewById(OPTIONS[right]).performClick();
        assertEquals(GREEN, tv(g, OPTIONS[right]).getCurrentTextColor());
        assertEquals(View.VISIBLE, g.findViewById(MARKS[right]).getVisibility());
        // At 900 ms the level is still 1 and by 1100 ms it is 2, so the advance falls between
        // them, about a second after the tap.
        TestSupport.idle(900);
        assertEquals("1", tv(g, R.id.tvGameNowLevel).getText().toString());
        TestSupport.idle(200);
        assertEquals("2", tv(g, R.id.tvGameNowLevel).getText().toString());
        assertEquals("Which animal has a trunk but never travels?", tv(g, R.id.tvGameProblem).getText().toString());
        answerIndex(g, "Elephant");
        // The new question starts with every option white and every mark hidden.
        for (int i = 0; i < 4; i++) {
            assertEquals(Color.WHITE, tv(g, OPTIONS[i]).getCurrentTextColor());
            assertEquals(View.GONE, g.findViewById(MARKS[i]).getVisibility());
        }
    }

    @Test
    public void wrongMarksAndRestoresAfterTwoSecondsTipHighlightsAnswer() {
        GameActivity g = open(R.id.ivGameKind1);
        int right = answerIndex(g, "Piano");
        // (right + 1) % 4 takes the next option round the four, e.g. right 3 gives 0, so it is
        // never the answer.
        int wrong = (right + 1) % 4;
        g.findViewById(OPTIONS[wrong]).performClick();
        assertEquals(RED, tv(g, OPTIONS[wrong]).getCurrentTextColor());
        assertEquals(View.VISIBLE, g.findViewById(MARKS[wrong]).getVisibility());
        // Taps during the feedback are ignored.
        g.findViewById(OPTIONS[right]).performClick();
        // It stays white because the tap was ignored.
        assertEquals(Color.WHITE, tv(g, OPTIONS[right]).getCurrentTextColor());
        // After 2.1 s the wrong option is back to white, its mark hidden, and the level unchanged.
        TestSupport.idle(2100);
        assertEquals(Color.WHITE, tv(g, OPTIONS[wrong]).getCurrentTextColor());
        assertEquals(View.GONE, g.findViewById(MARKS[wrong]).getVisibility());
        assertEquals("1", tv(g, R.id.tvGameNowLevel).getText().toString());

        g.findViewById(R.id.ivGameTip).performClick();
        // The tip turns only the answer green.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == right ? GREEN : Color.WHITE, tv(g, OPTIONS[i]).getCurrentTextColor());
        }
        TestSupport.idle(2100);
        assertEquals(Color.WHITE, tv(g, OPTIONS[right]).getCurrentTextColor());
    }

    @Test
    public void lastLevelStaysPut() {
        GameActivity g = open(R.id.ivGameKind6);
        // Each level the tip reveals the answer in green and that option is tapped; the expected
        // level is min(level + 1, 6), so after the sixth answer it stays at 6 instead of moving
        // past the last.
        for (int level = 1; level <= 6; level++) {
            g.findViewById(R.id.ivGameTip).performClick();
            for (int id : OPTIONS) {
                if (tv(g, id).getCurrentTextColor() == GREEN) {
                    g.findViewById(id).performClick();
                }
            }
            TestSupport.idle(1100);
            assertEquals(String.valueOf(Math.min(level + 1, 6)), tv(g, R.id.tvGameNowLevel).getText().toString());
        }
    }
}
