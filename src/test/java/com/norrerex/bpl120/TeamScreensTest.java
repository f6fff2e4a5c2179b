/*
 * Runs each test once per screen and node pair. One test checks that the screen lists its own
 * node's four players in order, in a three-column grid with one AdView banner. The other checks
 * that closing the screen destroys the banner. The static helpers write a database file, start a
 * screen and drain the main looper, then read the cells; EmptyGridTest and ShowTeam reuse them.
 */
package com.norrerex.bpl120;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewApi;
import com.google.gson.Gson;
import com.norrerex.bpl120.Player_m.Team.Chattogram;
import com.norrerex.bpl120.Player_m.Team.Comilla;
import com.norrerex.bpl120.Player_m.Team.Dhaka;
import com.norrerex.bpl120.Player_m.Team.Khulna;
import com.norrerex.bpl120.Player_m.Team.Other_Team;
import com.norrerex.bpl120.Player_m.Team.Rajshahi;
import com.norrerex.bpl120.Player_m.Team.Rangpur;
import com.norrerex.bpl120.Player_m.Team.Syhelt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Each team screen shows its own node's players, in order, in a three-column grid under a banner. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TeamScreensTest {
    /**
     * Each run is labelled by the node its screen is expected to read.
     */
    @Parameters(name = "{1}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {Chattogram.class, "Chennai"}, {Comilla.class, "Delhi"}, {Dhaka.class, "Punjab"},
                {Khulna.class, "Kolkata"}, {Other_Team.class, "Hyderabad"}, {Rajshahi.class, "Mumbai"},
                {Rangpur.class, "Rajasthan"}, {Syhelt.class, "Bangalore"}});
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Class<? extends Activity> screen;
    private final String node;

    public TeamScreensTest(Class<? extends Activity> screen, String node) {
        this.screen = screen;
        this.node = node;
    }

    @Test
    public void showsItsNodesPlayersInAThreeColumnGridUnderTheBanner() throws Exception {
        // Every node holds players of its own, so a screen that reads another node shows other names.
        Map<String, Map<String, Map<String, String>>> database = new LinkedHashMap<>();
        // Gives every node children p1 to p4 named after it, so Delhi gets "Delhi 1" to "Delhi 4".
        for (Object[] each : screens()) {
            Map<String, Map<String, String>> players = new LinkedHashMap<>();
            for (int i = 1; i <= 4; i++) {
                players.put("p" + i, Collections.singletonMap("name", each[1] + " " + i));
            }
            database.put((String) each[1], players);
        }
        useDatabase(folder, new Gson().toJson(database));

        Activity activity = open(screen);

        // The order follows the stub's key sort: p1 to p4 aren't integers, so they compare as text
        // and come out 1 to 4.
        assertEquals(Arrays.asList(node + " 1", node + " 2", node + " 3", node + " 4"), cells(activity));
        RecyclerView grid = activity.findViewById(R.id.recyclerview_player);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void destroysItsBannerWhenClosed() throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        ViewGroup banner = controller.get().findViewById(R.id.banner_container);
        // Records the calls that the banner hands on to the ad SDK.
        List<String> calls = new ArrayList<>();
        // Replaces the AdView's private mAdViewApi with a proxy that records each method name and
        // returns null, so the banner's calls can be seen.
        Field api = AdView.class.getDeclaredField("mAdViewApi");
        api.setAccessible(true);
        api.set(banner.getChildAt(0), Proxy.newProxyInstance(AdViewApi.class.getClassLoader(),
                new Class<?>[] {AdViewApi.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));

        // The screen must call destroy on its banner here for "destroy" to reach the proxy.
        controller.destroy();

        assertTrue(calls.contains("destroy"));
    }

    static void useDatabase(TemporaryFolder folder, String json) throws Exception {
        // newFile fails if database.json already exists in the folder, so this works once per
        // test. The property stays set for later tests.
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("database.file", file.getPath());
    }

    /** Starts the screen as Android does and lets the database answer arrive. */
    static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Idling runs the Handler post queued by the stub DatabaseReference, so onDataChange or
        // onCancelled has run before the cells are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<String> cells(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview_player);
        List<String> cells = new ArrayList<>();
        // Counts only laid-out children, and the cast relies on each cell's root view being a
        // TextView.
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        return cells;
    }
}
