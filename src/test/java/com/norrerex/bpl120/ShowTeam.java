package com.norrerex.bpl120;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start, not a test: `mvn -q test -Dtest=ShowTeam -Dteam=Dhaka` opens that team screen
 * with the database file that -Ddatabase.file names (stubs/database.json by default) and prints
 * what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowTeam {
    @Test
    public void show() throws Exception {
        String team = System.getProperty("team", "Dhaka");
        Class<? extends Activity> screen = Class.forName("com.norrerex.bpl120.Player_m.Team." + team)
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerview_player);
        System.out.println("team: " + team);
        System.out.println("cells: " + grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("cell " + i + ": " + ((TextView) grid.getChildAt(i)).getText());
        }
        System.out.println("columns: " + ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        for (int i = 0; i < banner.getChildCount(); i++) {
            System.out.println("banner_container: " + banner.getChildAt(i).getClass().getName());
        }
    }
}
