/*
 * Drives the dashboard through Robolectric to check each screen reached from the navigation drawer
 * and from the Settings list: drawer choice and closing, the three settings screens, language
 * subscriptions feeding the post list, the media auto-download flags, theme previews and
 * notification search. Each test starts a fresh DashboardActivity and moves between screens by
 * clicking drawer rows or settings rows, idling the main looper so fragment transactions and list
 * layouts finish before any assertion reads them. The language and notification tests write their
 * data first and only then open the screen. Saved choices are read back from the current
 * ParseInstallation.
 */
package org.lanlatra.sgsposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.adapters.LanguageListAdapter;
import org.lanlatra.sgsposts.adapters.NotificationListAdapter;
import org.lanlatra.sgsposts.database.DatabaseOpenHelper;
import org.lanlatra.sgsposts.fragments.LanguageFragment;
import org.lanlatra.sgsposts.fragments.MediaFragment;
import org.lanlatra.sgsposts.fragments.NotificationFragment;
import org.lanlatra.sgsposts.fragments.SettingsFragment;
import org.lanlatra.sgsposts.fragments.ThemesFragment;
import org.lanlatra.sgsposts.models.NotificationDetails;
import org.lanlatra.sgsposts.parsehandlers.LanguagesAccessor;
import org.lanlatra.sgsposts.util.ParseUtility;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends TestSupport {

    /**
     * A click only posts the fragment transaction to the main looper, so idling first makes the
     * container hold the fragment just chosen instead of the one before it.
     */
    private static Fragment screen(DashboardActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out; the drawer's
     * four rows are all bound once the activity is set up, so any position 0 to 3 works here.
     */
    private static void chooseDrawerRow(DashboardActivity activity, int position) {
        RecyclerView drawerList = activity.findViewById(R.id.drawerList);
        drawerList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Drawer row 2 is the Settings screen, as the first test asserts, so every call goes back to
     * Settings before clicking the given row; the position also serves as the item id because no
     * row view is passed.
     */
    private static void openSetting(DashboardActivity activity, int position) {
        chooseDrawerRow(activity, 2);
        ListView settings = activity.findViewById(R.id.list_settings);
        settings.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the drawer's slide finish: it moves on as the window is drawn.
     */
    private static void settleDrawer(DashboardActivity activity) {
        // The slide advances only as the window is drawn, so the decor view is drawn into an
        // offscreen 480x800 bitmap; 20 rounds of 50 ms give the drawer up to one second of looper
        // time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * setSelection scrolls the wanted row into view before it is read.
     */
    private static View listRow(DashboardActivity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt takes an index among the visible rows, so the first visible position is
        // subtracted: position 5 with row 3 at the top is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void drawerListsTheScreensAndOpensTheChosenOne() {
        DashboardActivity activity = startDashboard();
        RecyclerView drawerList = activity.findViewById(R.id.drawerList);
        // Four drawer rows; by the clicks in these tests, 0 opens the feed, 1 notifications, 2
        // settings and 3 sign-in.
        assertEquals(4, drawerList.getAdapter().getItemCount());
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // Passing false opens the drawer at once, with no animation to wait for.
        drawer.openDrawer(GravityCompat.START, false);

        chooseDrawerRow(activity, 2);
        assertTrue(screen(activity) instanceof SettingsFragment);
        View chosen = drawerList.findViewHolderForAdapterPosition(2).itemView;
        // The chosen row is marked by the tab background colour, read from its ColorDrawable.
        assertEquals(activity.getColor(R.color.tabBackground), ((ColorDrawable) chosen.getBackground()).getColor());
        assertEquals("Settings", ((TextView) chosen.findViewById(R.id.item_name)).getText().toString());
        // Choosing a row also closes the drawer, which only shows after the slide has run.
        settleDrawer(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawer.openDrawer(GravityCompat.START, false);
        // The close button inside the drawer closes it as well.
        activity.findViewById(R.id.close).performClick();
        settleDrawer(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        chooseDrawerRow(activity, 1);
        assertTrue(screen(activity) instanceof NotificationFragment);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        DashboardActivity activity = startDashboard();
        // Settings rows 0, 1 and 2 open the language, media and theme screens, in that order.
        Class<?>[] screens = {LanguageFragment.class, MediaFragment.class, ThemesFragment.class};
        for (int i = 0; i < screens.length; i++) {
            openSetting(activity, i);
            assertEquals(screens[i], screen(activity).getClass());
        }
    }

    @Test
    public void languagesSaveOnlyAChangedChoiceAndTheFeedFollowsIt() throws Exception {
        // The time suffix gives a language no earlier run has used, so the only post in it is the
        // one saved below.
        String language = "hindi" + System.nanoTime();
        for (String name : new String[] {"english", language}) {
            ParseObject row = new ParseObject("Language");
            row.put("isActive", true);
            row.put("name", name);
            // The icon text is the first letter in upper case, for example "H" for the new
            // language.
            row.put("iconText", name.substring(0, 1).toUpperCase());
            row.put("iconColor", "FF8800");
            row.save();
        }
        savePost("In the new language", language, "text", 1);
        List<String> found = new ArrayList<>();
        for (ParseObject row : new LanguagesAccessor().getLanguages()) {
            found.add(row.getString("name"));
        }
        assertTrue(found.contains(language));
        // Subscribing to english alone leaves the new language switched off, so Save starts
        // disabled until a row changes.
        ParseUtility.subscribeWithChannels(Arrays.asList("english"));
        DashboardActivity activity = startDashboard();
        openSetting(activity, 0);
        ListView list = activity.findViewById(R.id.language_list);
        // The list's adapter is filled later from Parse, so the test waits for at least the two
        // saved languages.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        View save = activity.findViewById(R.id.save);
        assertFalse(save.isEnabled());

        // If the new language were not listed, position would stay -1 and the row lookups below
        // would fail.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = listRow(activity, R.id.language_list, i);
            // The list shows names with other capitals than the stored ones (english appears as
            // "English"), so the new language is matched ignoring case; the English row shows the
            // default label.
            if (((TextView) row.findViewById(R.id.language_name)).getText().toString().equalsIgnoreCase(language)) {
                position = i;
            } else if (((TextView) row.findViewById(R.id.language_name)).getText().toString().equals("English")) {
                assertEquals(View.VISIBLE, row.findViewById(R.id.default_text).getVisibility());
            }
        }
        // Each click can rebind the list, so the row is looked up again before every toggle.
        View toggle = listRow(activity, R.id.language_list, position).findViewById(R.id.switch_button);
        // Turning the language on changes the choice and enables Save.
        toggle.performClick();
        assertTrue(save.isEnabled());
        toggle = listRow(activity, R.id.language_list, position).findViewById(R.id.switch_button);
        toggle.performClick();
        // Turning it back off restores the first choice, so Save is disabled again.
        assertFalse(save.isEnabled());
        listRow(activity, R.id.language_list, position).findViewById(R.id.switch_button).performClick();
        // The third toggle turns the language on once more; Save writes the chosen names to the
        // installation's "languages" list.
        save.performClick();
        assertTrue(ParseInstallation.getCurrentInstallation().getList("languages").contains(language));

        chooseDrawerRow(activity, 0);
        // Back on the feed, the post saved only in the new language shows up.
        waitUntil(() -> titles(feed(activity)).contains("In the new language"));

        // An adapter built with no selection takes a later refresh.
        LanguageListAdapter adapter = new LanguageListAdapter(activity, new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), null, (RelativeLayout) save);
        // refreshData marks english as chosen; switchStates is static, so it is read from the
        // class rather than from this adapter.
        adapter.refreshData(Arrays.asList("english"), Arrays.asList("E"), Arrays.asList("FF8800"), Arrays.asList("english"));
        assertTrue(LanguageListAdapter.switchStates[0]);
    }

    @Test
    public void mediaAutoDownloadSavesBothBoxesInOrder() {
        DashboardActivity activity = startDashboard();
        openSetting(activity, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) listRow(activity, R.id.list_media, 1).findViewById(R.id.cb)).performClick();
        activity.findViewById(R.id.save).performClick();
        // By these assertions row 1 maps to AutoDownloadOnWifi and row 0 to
        // AutoDownloadOnMobileData.
        assertTrue(ParseInstallation.getCurrentInstallation().getBoolean("AutoDownloadOnWifi"));
        assertFalse(ParseInstallation.getCurrentInstallation().getBoolean("AutoDownloadOnMobileData"));

        openSetting(activity, 1);
        // Reopening the screen shows each box as saved, in the same row order.
        assertFalse(((CheckBox) listRow(activity, R.id.list_media, 0).findViewById(R.id.cb)).isChecked());
        assertTrue(((CheckBox) listRow(activity, R.id.list_media, 1).findViewById(R.id.cb)).isChecked());
    }

    @Test
    public void aTappedThemeOpensItsPreview() {
        DashboardActivity activity = startDashboard();
        openSetting(activity, 2);
        listRow(activity, R.id.list_themes, 1).performClick();
        // A tapped theme row starts ThemePreviewActivity rather than changing the screen in place.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from row 0.
        assertEquals(1, started.getIntExtra("position", -1));

        // Building the preview from the captured intent gives it the same position extra, which
        // selects img_theme_two for row 1.
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, started).setup().get();
        assertEquals(R.drawable.img_theme_two,
                shadowOf(((android.widget.ImageView) preview.findViewById(R.id.preview)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notificationsOfTheUserNarrowToTheSearchText() throws Exception {
        // Saving the current user gives it an object id to use as user_id in the rows below.
        ParseUser.getCurrentUser().save();
        android.database.sqlite.SQLiteDatabase database =
                new DatabaseOpenHelper(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Two rows belong to this user and one to another user; the list count of 2 shows that
        // only the user's rows are loaded.
        for (String[] row : new String[][] {{ParseUser.getCurrentUser().getObjectId(), "New video posted"},
                {ParseUser.getCurrentUser().getObjectId(), "Contest results"}, {"someone else", "New video for them"}}) {
            ContentValues values = new ContentValues();
            values.put("user_id", row[0]);
            values.put("message", row[1]);
            database.insert("table_notification", null, values);
        }
        DashboardActivity activity = startDashboard();
        chooseDrawerRow(activity, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.list_notification);
        assertEquals(2, list.getAdapter().getCount());

        EditText search = activity.findViewById(R.id.action_search);
        // "  VIDEO " matches "New video posted" only, so the search text is trimmed and compared
        // without regard to case, and the other user's video row stays out.
        search.setText("  VIDEO ");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("New video posted", ((TextView) listRow(activity, R.id.list_notification, 0).findViewById(R.id.text)).getText().toString());
        // Empty search text brings back both of the user's rows.
        search.setText("");
        assertEquals(2, list.getAdapter().getCount());

        // Rows handed to the adapter, even the same list twice, are what it shows and searches.
        NotificationListAdapter adapter = (NotificationListAdapter) list.getAdapter();
        NotificationDetails fresh = new NotificationDetails();
        fresh.setPostMessage("Fresh news");
        List<NotificationDetails> rows = new ArrayList<>(Arrays.asList(fresh));
        adapter.setData(rows);
        // Passing the same list a second time still leaves one row, not two.
        adapter.setData(rows);
        assertEquals(1, adapter.getCount());
        // A search of only a space trims to empty and keeps all rows.
        search.setText(" ");
        assertEquals(1, adapter.getCount());
    }
}
