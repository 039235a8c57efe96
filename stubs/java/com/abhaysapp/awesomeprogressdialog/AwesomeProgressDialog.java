/*
 * Stand-in for com.abhaysapp.awesomeprogressdialog.AwesomeProgressDialog, which no registry
 * serves. A small working replacement written from the app's calls: a dialog with a spinner and
 * the title, and only the members the app uses.
 */
package com.abhaysapp.awesomeprogressdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AwesomeProgressDialog {
    private final Dialog dialog;
    private final TextView titleView;

    public AwesomeProgressDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setPadding(32, 0, 0, 0);
        layout.addView(titleView);
        dialog.setContentView(layout);
    }

    public void addTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Only the spinner style exists here, so every style name shows it.
     */
    public void setStyle(String style) {
    }

    public void isCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
