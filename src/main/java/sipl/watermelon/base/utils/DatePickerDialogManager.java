package sipl.watermelon.base.utils;

import android.content.Context;
import android.widget.EditText;

/**
 * The bank details screen's name for the app's date picker.
 */
public class DatePickerDialogManager extends CustomDatePicker {

    public DatePickerDialogManager(Context context) {
        super(context);
    }

    public void showDatePickerDialog(EditText target) {
        getCurrentDatePickDialog(target);
    }
}
