/*
 * Hands out new "Please wait..." progress dialogs through one shared instance; callers show and
 * dismiss each one themselves.
 */
package sipl.watermelon.base.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog {

    private static final CustomProgressDialog instance = new CustomProgressDialog();

    public static CustomProgressDialog getInstance() {
        return instance;
    }

    /**
     * A new "Please wait..." dialog, not shown yet.
     */
    public Dialog customProgressDialog(Context ctx) {
        ProgressDialog dialog = new ProgressDialog(ctx);
        dialog.setMessage("Please wait...");
        // Back and outside touches cannot close it, so only the caller's dismiss ends it.
        dialog.setCancelable(false);
        return dialog;
    }
}
