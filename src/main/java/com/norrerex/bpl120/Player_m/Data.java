package com.norrerex.bpl120.Player_m;

/**
 * One player as stored under a team's database node; the database maps each child of the node onto
 * it by property name.
 */
public class Data {
    private String name;

    // The database needs a no-argument constructor to map a child onto this class.
    public Data() {
    }

    public String getName() {
        return name;
    }
}
