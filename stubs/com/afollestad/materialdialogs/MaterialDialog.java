// Stand-in for material-dialogs' dialog builder: shows a plain android.app.AlertDialog with the
// given title, content, buttons, colours and gravities.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

public class MaterialDialog extends AlertDialog {

    MaterialDialog(Context context) {
        super(context);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Typeface titleFont;
        private Typeface contentFont;
        private int titleColor;
        private int contentColor;
        private int positiveColor;
        private int negativeColor;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private int contentGravity = Gravity.START;
        private int buttonsGravity = Gravity.CENTER;
        private int titleGravity = Gravity.START;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder typeface(Typeface titleFont, Typeface contentFont) {
            this.titleFont = titleFont;
            this.contentFont = contentFont;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder contentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder positiveColor(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        public Builder negativeColor(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder onPositive(SingleButtonCallback onPositive) {
            this.onPositive = onPositive;
            return this;
        }

        public Builder onNegative(SingleButtonCallback onNegative) {
            this.onNegative = onNegative;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity.gravity;
            return this;
        }

        public Builder buttonsGravity(GravityEnum gravity) {
            this.buttonsGravity = gravity.gravity;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            this.titleGravity = gravity.gravity;
            return this;
        }

        public MaterialDialog show() {
            final MaterialDialog dialog = new MaterialDialog(context);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(titleColor);
            titleView.setTypeface(titleFont);
            titleView.setGravity(titleGravity);
            dialog.setCustomTitle(titleView);
            dialog.setMessage(content);
            dialog.setButton(BUTTON_POSITIVE, positiveText, click(dialog, onPositive, DialogAction.POSITIVE));
            dialog.setButton(BUTTON_NEGATIVE, negativeText, click(dialog, onNegative, DialogAction.NEGATIVE));
            dialog.show();
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null) {
                message.setTextColor(contentColor);
                message.setTypeface(contentFont);
                message.setGravity(contentGravity);
            }
            style(dialog.getButton(BUTTON_POSITIVE), positiveColor);
            style(dialog.getButton(BUTTON_NEGATIVE), negativeColor);
            return dialog;
        }

        private void style(Button button, int color) {
            button.setTextColor(color);
            button.setGravity(buttonsGravity);
        }

        private static DialogInterface.OnClickListener click(final MaterialDialog dialog,
                final SingleButtonCallback callback, final DialogAction action) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (callback != null) callback.onClick(dialog, action);
                }
            };
        }
    }
}
