/*
 * Robolectric tests of the App Hub, reached as a user reaches it: start screen, then Back. They
 * check the action-bar title, that all 33 rows show the name and Glide-loaded logo from
 * AppAdsActivity's arrays and open their link, and the chooser fallback when no browser exists.
 * They also check the close, Back and up-arrow paths through the confirmation dialog. Each test
 * first tears Glide down so that earlier loads cannot leak in.
 */
package com.allalia.eeveeareyou.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalia.eeveeareyou.R;
import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;

/** Native graphics, so that the logo that Glide draws has the picture's real colours. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHubTest extends AppTestBase {

    /**
     * Glide is one per process; loads left from an earlier test wait for a main looper that
     * Robolectric has reset since, and new loads of the same logo would join them.
     */
    @Before
    public void startGlideAfresh() throws Exception {
        // tearDown is not public, hence getDeclaredMethod and setAccessible; invoke(null) works
        // because it is static.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** The App Hub as the start screen's Back opens it. */
    private AppAdsActivity hub() {
        // Back on MainActivity only records the AppAdsActivity intent; the hub is then built from
        // that same intent, so it gets whatever extras Back puts on it.
        MainActivity main = start(MainActivity.class, new Intent());
        main.onBackPressed();
        return start(AppAdsActivity.class, started(main, AppAdsActivity.class));
    }

    @Test
    public void listsEveryAppWithItsNameAndLogoAndATapOpensItsLink() throws InterruptedException {
        AppAdsActivity hub = hub();
        // The title is a custom action-bar view that must be a TextView.
        assertEquals("APP HUB", ((TextView) hub.getSupportActionBar().getCustomView()).getText().toString());
        RecyclerView grid = hub.findViewById(R.id.app_ad_recyclerview);
        // The loop reads appName, appLogo and appLink at each of the 33 positions, so each array
        // needs at least that many entries.
        assertEquals(33, grid.getAdapter().getItemCount());
        for (int i = 0; i < 33; i++) {
            // Only rows near the visible area are laid out, so each position is scrolled to and
            // the looper idled; otherwise findViewHolderForAdapterPosition could give no row.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            assertEquals(AppAdsActivity.appName[i], ((TextView) row.itemView.findViewById(R.id.app_name_tv)).getText().toString());
            // The decoded resource is sampled at (24, 24), the same point centre() samples on its
            // 48x48 drawing, so the logo is checked by one pixel colour.
            Bitmap logo = BitmapFactory.decodeResource(hub.getResources(), AppAdsActivity.appLogo[i]);
            assertEquals(logo.getPixel(24, 24), centre(row.itemView.findViewById(R.id.app_logo_iv)));

            // getNextStartedActivity also removes the intent it returns, so each row's check sees
            // only the intent from its own click.
            row.itemView.performClick();
            Intent open = shadowOf(hub).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(AppAdsActivity.appLink[i], open.getDataString());
        }
    }

    /** The centre pixel of what Glide puts into the view, once its background load is done. */
    private static int centre(ImageView view) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, because Glide decodes off
        // the main thread and posts the result to the main looper, which runs here only when
        // idled. If the drawable is still null afterwards, setBounds throws NullPointerException
        // and the test fails.
        for (int wait = 0; view.getDrawable() == null && wait < 500; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable drawable = view.getDrawable();
        // Drawing into a fixed 48x48 bitmap makes the sample point independent of the view's
        // measured size.
        Bitmap drawn = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(drawn));
        return drawn.getPixel(24, 24);
    }

    @Test
    public void withNoBrowserATapOffersTheLinkInTheChooser() throws Exception {
        AppAdsActivity hub = hub();
        // With no browser, the hub is expected to wrap its ACTION_VIEW in a chooser, which
        // chosenLink unwraps.
        noBrowser();
        RecyclerView grid = hub.findViewById(R.id.app_ad_recyclerview);
        // Row 0 needs no scroll; it is laid out when the activity is set up.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(AppAdsActivity.appLink[0], chosenLink(hub));
    }

    @Test
    public void closeOpensTheStartScreen() {
        AppAdsActivity hub = hub();
        // clickMenuItem returns whether the activity handled the item, so true means action_close
        // was taken.
        assertTrue(shadowOf(hub).clickMenuItem(R.id.action_close));
        // Here started serves only as the check that MainActivity was the target; its returned
        // intent is not needed.
        started(hub, MainActivity.class);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void backAsksAndYesFinishes() {
        AppAdsActivity hub = hub();
        hub.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Yes must finish the hub without starting anything, so no intent may be queued.
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void upArrowAsksAndNoOpensTheStartScreen() {
        AppAdsActivity hub = hub();
        // android.R.id.home is the action-bar up arrow; it must raise the same dialog as Back.
        assertTrue(shadowOf(hub).clickMenuItem(android.R.id.home));
        answer(DialogInterface.BUTTON_NEGATIVE);
        started(hub, MainActivity.class);
        assertTrue(hub.isFinishing());
    }

    private static void answer(int button) {
        // The latest dialog is the one just opened, so answer must follow the call that showed it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Idling runs any work the button's handler posts to the main looper before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
