// Stand-in for material-dialogs' gravity values.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    END(Gravity.END);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
