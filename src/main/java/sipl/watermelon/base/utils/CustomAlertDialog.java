/*
 * Builds alert dialogs through one shared instance. customAlertDialog assembles the title,
 * message, cancelability and up to two buttons, and onClick wraps each listener for the platform's
 * click interface. The two shortcut methods each build a dialog with a single "ok" button and show
 * it at once.
 */
package sipl.watermelon.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CustomAlertDialog {

    private static final CustomAlertDialog instance = new CustomAlertDialog();

    public interface CustomClickListener {
        void onCustomClick();
    }

    public static CustomAlertDialog getInstance() {
        return instance;
    }

    /**
     * Builds the dialog without showing it. A null button text leaves that button out; a button
     * runs its listener and closes the dialog.
     */
    public AlertDialog customAlertDialog(Context ctx, String title, String message, boolean cancelable,
                                         String negativeText, CustomClickListener negativeListener,
                                         String positiveText, CustomClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, onClick(negativeListener));
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, onClick(positiveListener));
        }
        return builder.create();
    }

    private DialogInterface.OnClickListener onClick(final CustomClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener leaves the click with only the dialog's own dismissal; both
                // shortcut methods pass null here.
                if (listener != null) {
                    listener.onCustomClick();
                }
            }
        };
    }

    /**
     * Not cancelable, so only its ok button closes it; the null negative text leaves that button
     * out.
     */
    public void customNetworkDialog(Context ctx) {
        customAlertDialog(ctx, "Alert!", "There is no internet connection. \n Please check internet connection.", false,
                null, null, "ok", null).show();
    }

    /**
     * The caller's message is shown as given, under the fixed "Error Status" title.
     */
    public void customExceptionDialog(Context ctx, String message) {
        customAlertDialog(ctx, "Error Status", message, false, null, null, "ok", null).show();
    }
}
