/*
 * Tests LastPageActivity, the result screen. Its animation shows the six pictures in a fixed
 * order, one every 500 ms with a sound each, then settles on a random pick whose name matches its
 * picture. Its buttons and popup menu share, open store links (through the chooser when there is
 * no browser), restart the quiz or send EXIT to the start screen.
 */
package com.allalia.eeveeareyou.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalia.eeveeareyou.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ResultTest extends AppTestBase {

    private static final String SHARE_TEXT = "Which Eevee Are You? App by #Example Studio \nhttps://eevee.example/app";
    private static final String MORE_APPS = "https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en";
    /**
     * LinkedHashMap keeps insertion order, which is the order the frames must appear in, and maps
     * each name to the drawable its picture must come from.
     */
    private static final Map<String, Integer> PICTURES = new LinkedHashMap<>();
    static {
        PICTURES.put("Sylveon", R.drawable.sylveon);
        PICTURES.put("Vaporeon", R.drawable.vaporeon);
        PICTURES.put("Umbreon", R.drawable.umbreon);
        PICTURES.put("Espeon", R.drawable.espeon);
        PICTURES.put("Glaceon", R.drawable.glaceon);
        PICTURES.put("Leafeon", R.drawable.leafeon);
    }

    /** The result screen as the ninth question opens it; frames are drawn only as the clock moves. */
    private LastPageActivity result() {
        ShadowChoreographer.setPaused(true);
        return start(LastPageActivity.class, new Intent());
    }

    /** The name shown, checked to match the picture beside it. */
    private static String shown(LastPageActivity last) {
        String name = ((TextView) last.findViewById(R.id.result_tv)).getText().toString();
        ImageView picture = last.findViewById(R.id.result_img);
        // getCreatedFromResId is the resource the shadow drawable was loaded from, and the name is
        // the assertion message; a name missing from PICTURES makes get return null and intValue
        // throw.
        assertEquals(name, PICTURES.get(name).intValue(), shadowOf(picture.getDrawable()).getCreatedFromResId());
        return name;
    }

    private static void advance(int millis) {
        // idleFor moves the main looper's clock forward and runs every message due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void framesFlipEvery500msWithTheSoundThenThePickShows() {
        LastPageActivity last = result();
        // The layout's fraglast view must be the very view the activity keeps in mAdView.
        assertSame(last.findViewById(R.id.fraglast), last.mAdView);
        // Per frame: 100 ms in, its sound has started; 400 ms more reaches the 500 ms flip, so six
        // frames take 3000 ms.
        for (String name : PICTURES.keySet()) {
            assertEquals(name, shown(last));
            advance(100);
            assertTrue(lastPlayerStarted());
            advance(400);
        }
        // A new player per frame, so six frames make six players.
        assertEquals(6, players.size());
        // The sixth frame's name is the final pick and must still match its picture; 500 more ms
        // let the last 400 ms sound end.
        shown(last);
        advance(500);
        // Each frame's player is released once its sound is done.
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void thePickIsAnyOfTheSixUnderItsOwnName() {
        LastPageActivity last = result();
        Set<String> picks = new HashSet<>();
        // Each initialize() picks again; if the six were equally likely, the chance of missing one
        // in 200 draws would be about 6·(5/6)^200, below 1e-15.
        for (int i = 0; i < 200; i++) {
            last.initialize();
            picks.add(shown(last));
        }
        assertEquals(PICTURES.keySet(), picks);
    }

    @Test
    public void shareButtonAndPopupShareSendTheChooserWithTheShareText() {
        LastPageActivity last = result();
        last.findViewById(R.id.share_btn).performClick();
        assertShared(shadowOf(last).getNextStartedActivity());
        // Clicking the menu view opens the popup; the item click is then passed straight to
        // onMenuItemClick, which must report it handled.
        last.findViewById(R.id.menu).performClick();
        assertTrue(last.onMenuItemClick(new RoboMenuItem(R.id.sharefragment)));
        assertShared(shadowOf(last).getNextStartedActivity());
    }

    private static void assertShared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsAndRateUsOpenTheirLinks() {
        LastPageActivity last = result();
        last.findViewById(R.id.more_app_btn).performClick();
        assertViews(MORE_APPS, shadowOf(last).getNextStartedActivity());
        // moreappfragment must open the same developer page as the button, and rateusfragment the
        // app's own link, the one in SHARE_TEXT.
        last.onMenuItemClick(new RoboMenuItem(R.id.moreappfragment));
        assertViews(MORE_APPS, shadowOf(last).getNextStartedActivity());
        last.onMenuItemClick(new RoboMenuItem(R.id.rateusfragment));
        assertViews("https://eevee.example/app", shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void withNoBrowserMoreAppsAndRateUsOfferTheirLinksInTheChooser() throws Exception {
        LastPageActivity last = result();
        // noBrowser comes after the activity is up, so only the later clicks meet the activity
        // checks.
        noBrowser();
        last.findViewById(R.id.more_app_btn).performClick();
        assertEquals(MORE_APPS, chosenLink(last));
        last.onMenuItemClick(new RoboMenuItem(R.id.moreappfragment));
        assertEquals(MORE_APPS, chosenLink(last));
        last.onMenuItemClick(new RoboMenuItem(R.id.rateusfragment));
        assertEquals("https://eevee.example/app", chosenLink(last));
    }

    private static void assertViews(String link, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void onceMoreOpensTheQuiz() {
        LastPageActivity last = result();
        last.findViewById(R.id.once_more_btn).performClick();
        started(last, AllQuestionActivity.class);
        // Once more must also finish the result screen.
        assertTrue(last.isFinishing());
    }

    @Test
    public void backIconSendsExitToTheStartScreen() {
        LastPageActivity last = result();
        last.findViewById(R.id.mainback).performClick();
        // started checks the target and returns the intent, so its EXIT extra can be read.
        assertTrue(started(last, MainActivity.class).getBooleanExtra("EXIT", false));
        assertTrue(last.isFinishing());
    }
}
