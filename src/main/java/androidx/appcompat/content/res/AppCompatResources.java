/*
 * getColorStateList is the entry point: on API 23 and later it asks the Context directly; below
 * that it tries the cache, then inflates the XML against the Context's theme, and caches only what
 * inflation produced. Plain colors and failed parses skip the cache and go to ContextCompat. Every
 * read and write of CACHE holds CACHE_LOCK, since neither WeakHashMap nor SparseArray is
 * thread-safe. getDrawable just forwards to ResourceManagerInternal.
 */
package androidx.appcompat.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

/**
 * Resolves ColorStateLists and drawables by resource id. Below API 23 it inflates color XML itself
 * and caches the result per Context and id. The Context keys are weak, so the cache does not keep
 * a Context alive.
 */
public final class AppCompatResources {
    private static final Object CACHE_LOCK = new Object();
    /**
     * Maps each Context to a SparseArray of entries keyed by resource id; the map starts with
     * capacity 0 and grows on first insert.
     */
    private static final WeakHashMap<Context, SparseArray<CacheEntry>> CACHE = new WeakHashMap<>(0);
    /**
     * One TypedValue per thread, reused so later lookups on that thread allocate nothing.
     */
    private static final ThreadLocal<TypedValue> TYPED_VALUE_HOLDER = new ThreadLocal<>();

    /**
     * Pairs an inflated list with the Configuration read when it was stored, so a later change of
     * that Configuration can be detected on lookup.
     */
    private static class CacheEntry {
        final ColorStateList colorStateList;
        final Configuration configuration;

        CacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (CACHE_LOCK) {
            SparseArray<CacheEntry> sparseArray = CACHE.get(context);
            // An absent or empty per-Context array counts as a miss without a lookup.
            if (sparseArray != null && sparseArray.size() > 0) {
                CacheEntry cacheEntry = sparseArray.get(resId);
                if (cacheEntry != null) {
                    // An entry is valid only for the Configuration it was inflated under. On a
                    // mismatch it is removed and null is returned, so the caller inflates it
                    // again.
                    if (cacheEntry.configuration.equals(context.getResources().getConfiguration())) {
                        return cacheEntry.colorStateList;
                    }
                    sparseArray.remove(resId);
                }
            }
            return null;
        }
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        // From API 23 the platform resolves themed color lists itself, so neither the cache nor
        // the inflater is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        // A hit returns the same ColorStateList instance for as long as the Configuration stays
        // equal.
        ColorStateList cachedColorStateList = getCachedColorStateList(context, resId);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        ColorStateList inflated = inflateColorStateList(context, resId);
        // Null means either a plain color value or XML that failed to parse. Both go to
        // ContextCompat and are not cached.
        if (inflated == null) {
            return ContextCompat.getColorStateList(context, resId);
        }
        addToCache(context, resId, inflated);
        return inflated;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        // A plain color value has no XML to parse; returning null sends it to the fallback.
        if (isColorResource(context, resId)) {
            return null;
        }
        Resources resources = context.getResources();
        // A missing id has already thrown Resources.NotFoundException in isColorResource, before
        // this call.
        XmlResourceParser xml = resources.getXml(resId);
        try {
            return ColorStateListInflaterCompat.createFromXml(resources, xml, context.getTheme());
        } catch (Exception e) {
            // Any exception, parse errors included, is logged and turned into null, so the caller
            // falls back instead of failing.
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    private static boolean isColorResource(Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue typedValue = getTypedValue();
        // true resolves references, so the type checked is that of the final value.
        resources.getValue(resId, typedValue, true);
        // For example, a resource defined as #FF0000 resolves to one of the color int types and
        // returns true, while a selector XML file resolves to its file path string and returns
        // false.
        return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    private static void addToCache(Context context, int resId, ColorStateList colorStateList) {
        synchronized (CACHE_LOCK) {
            SparseArray<CacheEntry> sparseArray = CACHE.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                CACHE.put(context, sparseArray);
            }
            // append replaces an existing entry for the same id, and records the Configuration as
            // it is at insert time.
            sparseArray.append(resId, new CacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    private static TypedValue getTypedValue() {
        // The returned object is overwritten by the next call on this thread, so no caller may
        // keep it across lookups.
        TypedValue typedValue = TYPED_VALUE_HOLDER.get();
        if (typedValue != null) {
            return typedValue;
        }
        TypedValue typedValue2 = new TypedValue();
        TYPED_VALUE_HOLDER.set(typedValue2);
        return typedValue2;
    }
}
