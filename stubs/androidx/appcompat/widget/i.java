// Stand-in for appcompat's internal drawable manager: hands drawables on to androidx.core.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class i {
    private static final i INSTANCE = new i();

    public static i a() {
        return INSTANCE;
    }

    public Drawable a(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
