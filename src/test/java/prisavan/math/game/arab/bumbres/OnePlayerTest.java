/*
 * Exercises OnePlayer under Robolectric, where its countdown and the 700 ms delay before the next
 * question only run when idle advances the main looper's clock. Tests start the quiz with the same
 * key and level extras MainActivity sends, read operands and answers back from the Arabic-Indic
 * digits on screen, and inspect fields such as correctIndex, wrongAnswers and round directly. The
 * last two tests read the score table through DBhelper to check what a finished quiz saved.
 */
package prisavan.math.game.arab.bumbres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class OnePlayerTest {

    @Before
    public void registerTapSound() {
        // ShadowMediaPlayer needs media info registered for a data source before it can play it;
        // this gives the tap sound's resource URI a 100 ms duration and no preparation delay, so
        // soundPlayer.isPlaying can be asserted after a tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + "prisavan.math.game.arab.bumbres/" + R.raw.buttonsound), new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** OnePlayer as MainActivity starts it, not yet created. */
    private ActivityController<OnePlayer> quiz(int key, int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnePlayer.class)
                .putExtra("key", key).putExtra("level", level);
        // buildActivity without setup leaves the activity uncreated, so a test can replace fields
        // like random before onCreate draws the first question.
        return Robolectric.buildActivity(OnePlayer.class, intent);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String arabic(int n) {
        StringBuilder label = new StringBuilder();
        for (char digit : String.valueOf(n).toCharArray()) {
            // Shifts each ASCII digit to the Arabic-Indic digit at the same offset from zero, e.g.
            // 24 becomes ٢٤, matching how the screen labels numbers.
            label.append((char) ('٠' + digit - '0'));
        }
        return label.toString();
    }

    private static int number(TextView view) {
        int n = 0;
        for (char digit : view.getText().toString().toCharArray()) {
            // Reverse of arabic: each character's offset from Arabic-Indic zero is one decimal
            // digit, so ١٥ parses as 15.
            n = n * 10 + digit - '٠';
        }
        return n;
    }

    private static Button[] answers(OnePlayer quiz) {
        return new Button[]{quiz.findViewById(R.id.r1), quiz.findViewById(R.id.r2),
                quiz.findViewById(R.id.r3), quiz.findViewById(R.id.r4)};
    }

    private static String text(int id, OnePlayer quiz) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static int background(Button button) {
        // Compares the drawable resource the background was inflated from, which is how the green,
        // red and normal button states are told apart.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachOperationShowsOneRightAnswerThatItsButtonAccepts() {
        String[] operators = {"+", "-", "x", "÷"};
        for (int key = 1; key <= 4; key++) {
            OnePlayer quiz = quiz(key, 3).setup().get();
            assertEquals(operators[key - 1], text(R.id.op, quiz));
            int a = number(quiz.findViewById(R.id.n1));
            int b = number(quiz.findViewById(R.id.n2));
            // Integer division matches the quiz because a division question shows a product as its
            // first operand, as the level 3 division test confirms.
            int[] results = {a + b, a - b, a * b, a / b};
            Button right = null;
            for (Button answer : answers(quiz)) {
                if (answer.getText().toString().equals(arabic(results[key - 1]))) {
                    assertNull("two right answers", right);
                    right = answer;
                }
            }
            // If no label matched, right is still null and this click throws, failing the test.
            right.performClick();
            assertEquals(0, quiz.wrongAnswers);
            assertEquals(R.drawable.gren, background(right));
        }
    }

    @Test
    public void rightTapTurnsGreenThenNextQuestionComesAfter700msWithFullCountdown() {
        OnePlayer quiz = quiz(1, 1).setup().get();
        // The countdown starts at 24 and loses one per second, so 9.5 s in it reads 15.
        idle(9500);
        assertEquals("١٥", text(R.id.timer, quiz));
        Button right = answers(quiz)[quiz.correctIndex];
        right.performClick();
        assertTrue(quiz.soundPlayer.isPlaying());
        assertEquals(R.drawable.gren, background(right));
        idle(600);
        assertEquals("١٥/١", text(R.id.level, quiz));
        // The question changes exactly 700 ms after the tap, and the new one restarts the
        // countdown at 24 with the button back on its normal background.
        idle(100);
        assertEquals("١٥/٢", text(R.id.level, quiz));
        assertEquals("٢٤", text(R.id.timer, quiz));
        assertEquals(R.drawable.boni, background(right));
    }

    @Test
    public void wrongTapTurnsRedAndCountsButKeepsTheQuestion() {
        OnePlayer quiz = quiz(2, 2).setup().get();
        String operand = text(R.id.n1, quiz);
        Button wrong = answers(quiz)[(quiz.correctIndex + 1) % 4];
        wrong.performClick();
        assertTrue(quiz.soundPlayer.isPlaying());
        assertEquals(R.drawable.red, background(wrong));
        assertEquals(1, quiz.wrongAnswers);
        idle(1000);
        assertEquals("١٥/١", text(R.id.level, quiz));
        assertEquals(operand, text(R.id.n1, quiz));
    }

    @Test
    public void timeoutCountsWrongAndShowsTheNextQuestion() {
        OnePlayer quiz = quiz(3, 2).setup().get();
        idle(5500);
        assertEquals("١٩", text(R.id.timer, quiz));
        assertEquals(0, quiz.wrongAnswers);
        // By 25.5 s the 24-second countdown has run out, which counts one wrong answer and moves
        // to question 2 without any tap.
        idle(20000);
        assertEquals(1, quiz.wrongAnswers);
        assertEquals("١٥/٢", text(R.id.level, quiz));
    }

    @Test
    public void backLeavesTheQuizStopsTheCountdownAndShowsNoUnloadedAd() {
        OnePlayer quiz = quiz(1, 2).setup().get();
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        // After back, 30 s of clock would have timed out a running countdown; no wrong answer and
        // no new question show that it was stopped.
        idle(30000);
        assertEquals(0, quiz.wrongAnswers);
        assertEquals("١٥/١", text(R.id.level, quiz));
    }

    @Test
    public void divisionAtLevel3LabelsOperandsFrom110To144() {
        ActivityController<OnePlayer> controller = quiz(4, 3);
        // Set before setup so the first question already comes from the script; once the script
        // runs out, every draw returns 0.
        controller.get().random = new Random() {
            // 10 x 11 = 110, then 12 x 12 = 144; each answer sits on r1.
            final int[] script = {5, 6, 0, 0, 0, 0, 7, 7};
            int next;

            @Override
            public int nextInt(int bound) {
                return next < script.length ? script[next++] : 0;
            }
        };
        OnePlayer quiz = controller.setup().get();
        assertEquals("١١٠", text(R.id.n1, quiz));
        assertEquals("١٠", text(R.id.n2, quiz));
        assertEquals("١١", text(R.id.r1, quiz));
        quiz.findViewById(R.id.r1).performClick();
        idle(700);
        assertEquals("١٤٤", text(R.id.n1, quiz));
        assertEquals("١٢", text(R.id.n2, quiz));
        assertEquals("١٢", text(R.id.r1, quiz));
    }

    private static int savedScore(OnePlayer quiz, int slot) {
        try (Cursor cursor = new DBhelper(quiz).getReadableDatabase().rawQuery(
                "SELECT wrong FROM score WHERE position = ?", new String[]{String.valueOf(slot)})) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void endOfQuizStopsTheCountdownSavesAndShowsTheWrongAnswers() {
        OnePlayer quiz = quiz(4, 2).setup().get();
        for (int question = 1; question <= 15; question++) {
            if (question % 5 == 0) {
                // Questions 5, 10 and 15 each get one wrong tap before the right one, so three
                // wrong answers are expected.
                answers(quiz)[(quiz.correctIndex + 2) % 4].performClick();
            }
            answers(quiz)[quiz.correctIndex].performClick();
            idle(700);
        }
        String timer = text(R.id.timer, quiz);
        idle(30000);
        assertEquals(timer, text(R.id.timer, quiz));
        // Key 4 at level 2 is stored in slot 11; savedScore also asserts that the slot holds
        // exactly one row.
        assertEquals(3, savedScore(quiz, 11));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("عدد الاجوبة الخاطئة هو : ٣", dialogText(dialog, R.id.text_dialog));
        assertEquals("انتهى الاختبار", dialogText(dialog, R.id.a));
    }

    @Test
    public void resultDialogReplaysTheQuizOrClosesIt() {
        OnePlayer quiz = quiz(1, 1).setup().get();
        answers(quiz)[(quiz.correctIndex + 1) % 4].performClick();
        // Jumping round past 15 makes the next right answer end the quiz after its 700 ms delay.
        quiz.round = 16;
        answers(quiz)[quiz.correctIndex].performClick();
        idle(700);
        assertEquals(1, savedScore(quiz, 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.replay).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("١٥/١", text(R.id.level, quiz));
        assertEquals(0, quiz.wrongAnswers);
        // Replay restarts the countdown too: 2.5 s later it reads 22.
        idle(2500);
        assertEquals("٢٢", text(R.id.timer, quiz));

        quiz.startDialog();
        // Calling startDialog directly saves the current score of 0 over the earlier 1 in the same
        // slot, still as a single row.
        assertEquals(0, savedScore(quiz, 1));
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(quiz.isFinishing());
    }
}
