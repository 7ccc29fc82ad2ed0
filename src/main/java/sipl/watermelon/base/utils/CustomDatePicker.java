package sipl.watermelon.base.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker that starts at today and writes the picked date into its field as d-MMM-yyyy,
 * the form the app's other date fields use.
 */
public class CustomDatePicker {

    private final Context context;

    public CustomDatePicker(Context context) {
        this.context = context;
    }

    public void getCurrentDatePickDialog(final EditText target) {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                target.setText(new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
