/*
 * Walks the whole quiz from the start screen. On each of nine question fragments it tries all
 * three answers, checking the question text, the shared custom typeface, that a sound starts and
 * that the next fragment appears. Answers 1 and 2 are undone with Back, so answer 3 leads on; on
 * screen 9 each answer must open LastPageActivity and finish the quiz.
 */
package com.allalia.eeveeareyou.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.allalia.eeveeareyou.R;

import org.junit.Test;

public class QuizTest extends AppTestBase {

    @Test
    public void anyAnswerPlaysTheSoundAndMovesOnBackReturnsAndTheNinthOpensTheResult() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.start_btn).performClick();
        AllQuestionActivity quiz = start(AllQuestionActivity.class, started(main, AllQuestionActivity.class));

        // Trace for screen s: after answers 1 and 2, Back returns to s; after answer 3, screen s+1
        // stays on top, and the next outer pass starts there.
        for (int screen = 1; screen <= 9; screen++) {
            for (int answer = 1; answer <= 3; answer++) {
                View view = current(quiz, screen).getView();
                // Ids are found by built names such as text4 or q4ans2; getIdentifier gives 0 for
                // an unknown name, and findViewById then finds nothing.
                TextView question = view.findViewById(id(quiz, "text" + screen));
                assertFalse(question.getText().toString().isEmpty());
                TextView button = view.findViewById(id(quiz, "q" + screen + "ans" + answer));
                // assertSame needs one shared Typeface object, and the comparison with a fresh
                // TextView's default proves it is not the default one.
                assertSame(button.getTypeface(), question.getTypeface());
                assertNotEquals(new TextView(quiz).getTypeface(), question.getTypeface());

                button.performClick();
                // The sound must have started by the time performClick returns, with no idling.
                assertTrue(lastPlayerStarted());
                // Screen 9 has no next question, so continue skips the fragment checks; the
                // remaining answers are clicked on the already finishing activity.
                if (screen == 9) {
                    started(quiz, LastPageActivity.class);
                    assertTrue(quiz.isFinishing());
                    continue;
                }
                // The fragment transaction commits asynchronously, so the looper is idled before
                // the new fragment is looked up.
                shadowOf(Looper.getMainLooper()).idle();
                current(quiz, screen + 1);
                // Back must pop to screen s, which shows that each step went onto the back stack.
                if (answer < 3) {
                    quiz.onBackPressed();
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
    }

    private static Fragment current(AllQuestionActivity quiz, int screen) {
        Fragment fragment = quiz.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        // Matching the simple class name maps screen numbers to FragmentQuestion1 to
        // FragmentQuestion9 without importing them.
        assertEquals("FragmentQuestion" + screen, fragment.getClass().getSimpleName());
        return fragment;
    }

    private static int id(AllQuestionActivity quiz, String name) {
        return quiz.getResources().getIdentifier(name, "id", quiz.getPackageName());
    }
}
