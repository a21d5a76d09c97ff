/*
 * Fields are typed Object, so readers must cast them, and each field's runtime type depends on
 * which constructor ran. The four-argument form stores the given list, config, helper and
 * resolver, and the no-argument form fills every slot with a new empty container.
 */
package unnamed;

import android.content.ContentResolver;
import android.util.SparseArray;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import androidx.collection.ArrayMap;

/**
 * Holds four values; the no-argument form starts with two empty maps and two empty sparse arrays.
 */
public final class ResolverCache {
    public final Object loaderState;

    public final Object sparseCache;

    public final Object longCache;

    public final Object pendingList;

    public ResolverCache(ArrayList pending, LoaderConfig loaderState, LoaderHelper sparseCache,
                         ContentResolver contentResolver) {
        this.loaderState = loaderState;
        this.sparseCache = sparseCache;
        // In this form the field named longCache holds the ContentResolver, and pendingList holds
        // the given ArrayList.
        this.longCache = contentResolver;
        this.pendingList = pending;
    }

    public ResolverCache() {
        this.loaderState = new ArrayMap<>();
        this.sparseCache = new SparseArray<>();
        this.longCache = new LongSparseArray<>();
        this.pendingList = new ArrayMap<>();
    }
}
