/*
 * Tests the start screen launched by the package's launch intent, as a launcher would. Start opens
 * the quiz, an EXIT extra finishes it (and LastPageActivity) at once, and Back opens the App Hub.
 * Every path must finish the start screen.
 */
package com.allalia.eeveeareyou.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.allalia.eeveeareyou.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartScreenTest extends AppTestBase {

    /**
     * JUnit makes a new instance per test, so the extra that exitExtraFinishesAtOnce adds to this
     * intent never reaches another test.
     */
    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.allalia.eeveeareyou");

    @Test
    public void startOpensTheQuiz() {
        MainActivity main = start(MainActivity.class, launch);
        // Checks the label actually shown, as taken from the layout.
        assertEquals("Start", ((TextView) main.findViewById(R.id.start_btn)).getText().toString());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.start_btn).performClick();
        started(main, AllQuestionActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitExtraFinishesAtOnce() {
        assertTrue(start(MainActivity.class, launch.putExtra("EXIT", true)).isFinishing());
        // A bare intent with the same extra must also finish LastPageActivity.
        assertTrue(start(LastPageActivity.class, new Intent().putExtra("EXIT", true)).isFinishing());
    }

    @Test
    public void backOpensTheAppHubAndFinishes() {
        MainActivity main = start(MainActivity.class, launch);
        main.onBackPressed();
        started(main, AppAdsActivity.class);
        assertTrue(main.isFinishing());
    }
}
