/*
 * Shared base for the activity tests: it runs them under Robolectric and feeds the shadow
 * MediaPlayer. It offers helpers to launch an activity through its lifecycle, read the intent it
 * started, fake a device with no browser and unwrap a chooser's link. The players list belongs to
 * each test instance and fills as the app creates players, so its last entry is the newest one.
 */
package com.allalia.eeveeareyou.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's set-up: Robolectric's MediaPlayer is given sounds to play, and every player the app
 * makes is kept so that a test can see it play.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpMedia() {
        // Every data source gets the same info, 400 ms long with 0 ms preparation delay, so any
        // sound prepares at once and ends 400 ms after it starts, before ResultTest's 500 ms frame
        // flip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // Set in @Before so that each test's list collects only the players made during that test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity
        // already has its layout and listeners.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent that the activity started last, checked to be for the given activity. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        // Idling first lets intents started from posted work, such as a dialog button's handler,
        // reach the queue before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, intent is null and this line throws NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    boolean lastPlayerStarted() {
        // Only the newest player is checked; if the app made none, get(-1) throws
        // IndexOutOfBoundsException.
        return shadowOf(players.get(players.size() - 1)).getState() == ShadowMediaPlayer.State.STARTED;
    }

    /** A device with no browser: no app can view a link, but the system's chooser is there. */
    static void noBrowser() throws Exception {
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // that no activity resolves, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The chooser is registered under the android package with an ACTION_CHOOSER filter in the
        // default category, which implicit starts require, so a chooser intent resolves while a
        // plain ACTION_VIEW does not.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        packages.addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(chooser, choose);
    }

    /** The link that the activity last offered through the chooser. */
    static String chosenLink(Activity from) {
        // The chooser must be the next started intent; the wrapped intent is read from
        // EXTRA_INTENT, where Intent.createChooser puts it.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }
}
