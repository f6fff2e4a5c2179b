/*
 * Opens the one team screen named by the team property under Robolectric and prints what it
 * renders: each grid cell, the grid's column count and the class of each banner child. It asserts
 * nothing.
 */
package com.norrerex.bpl120;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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
        // The team name is appended to the screen package, so it must match a class name exactly,
        // as Other_Team does. An unknown name fails in Class.forName, and a class that isn't an
        // Activity fails in asSubclass.
        Class<? extends Activity> screen = Class.forName("com.norrerex.bpl120.Player_m.Team." + team)
                .asSubclass(Activity.class);
        Activity activity = TeamScreensTest.open(screen);
        RecyclerView grid = activity.findViewById(R.id.recyclerview_player);
        System.out.println("team: " + team);
        List<String> cells = TeamScreensTest.cells(activity);
        System.out.println("cells: " + cells.size());
        for (int i = 0; i < cells.size(); i++) {
            System.out.println("cell " + i + ": " + cells.get(i));
        }
        // The cast assumes a GridLayoutManager, as TeamScreensTest asserts.
        System.out.println("columns: " + ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        for (int i = 0; i < banner.getChildCount(); i++) {
            System.out.println("banner_container: " + banner.getChildAt(i).getClass().getName());
        }
    }
}
