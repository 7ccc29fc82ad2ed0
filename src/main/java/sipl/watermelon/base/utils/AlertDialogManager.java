package sipl.watermelon.base.utils;

import android.content.Context;

/**
 * Kept by the bank details screen, which shows its dialogs through CustomAlertDialog.
 */
public class AlertDialogManager {

    public AlertDialogManager(Context context) {
    }
}
