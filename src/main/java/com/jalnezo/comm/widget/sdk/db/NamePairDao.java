package com.jalnezo.comm.widget.sdk.db;

import unnamed.NamePair;

/**
 * widget_style: the style JSON of each widget; name is the serial id, value the JSON.
 */
public abstract class NamePairDao {

    public abstract NamePair findByName(String name);

    /**
     * Inserts the row, or replaces the one with the same name.
     */
    public abstract void save(NamePair pair);

    public abstract void deleteByName(String name);

    /**
     * Removes the rows whose serial id no longer belongs to a favourite.
     */
    public abstract void clearAll();
}
