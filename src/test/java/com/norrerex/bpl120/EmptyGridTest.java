/*
 * Checks that a team screen is left with no grid cells when its database node is absent or the
 * database file can't be read. It reuses TeamScreensTest's helpers to point the stub database at a
 * file, start the screen and read its cells.
 */
package com.norrerex.bpl120;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norrerex.bpl120.Player_m.Team.Dhaka;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

/** A team screen whose players can't be had shows an empty grid and goes on running. */
@RunWith(RobolectricTestRunner.class)
public class EmptyGridTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void nodeMissingFromTheDatabase() throws Exception {
        // Only a Chennai node exists, so the node that Dhaka is expected to read (Punjab in
        // TeamScreensTest) has no children.
        TeamScreensTest.useDatabase(folder, "{\"Chennai\": {\"p1\": {\"name\": \"Chennai 1\"}}}");

        Activity activity = TeamScreensTest.open(Dhaka.class);

        assertEquals(Collections.emptyList(), TeamScreensTest.cells(activity));
    }

    @Test
    public void databaseFileThatCantBeRead() {
        // Nothing is created at this path, so the stub's FileReader throws and the listener gets
        // onCancelled.
        System.setProperty("database.file", new File(folder.getRoot(), "missing.json").getPath());

        Activity activity = TeamScreensTest.open(Dhaka.class);

        assertEquals(Collections.emptyList(), TeamScreensTest.cells(activity));
    }
}
