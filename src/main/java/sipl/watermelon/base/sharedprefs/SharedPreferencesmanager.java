/*
 * Reads and clears string values kept in three private SharedPreferences files: "Login" holds the
 * session keys, "Pass" the password values and "Attendance" the attendance values. Every method is
 * static and opens the named file from the given Context on each call, so the class itself keeps
 * no state. Getters return "" when a key is missing, so a caller cannot tell a missing key from a
 * stored empty string. Each remove method empties one whole file with a synchronous commit and
 * leaves the other two files as they are.
 */
package sipl.watermelon.base.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesmanager {


    /**
     * True only when the "Login" file holds the key "Initialized", whatever its value. After
     * removeSession this turns false, because clear drops that key along with the rest.
     */
    public static boolean getSharedPreferencesExitances(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        return sharedPreferences.contains("Initialized");
    }

    public static String getRecruiterCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        return sharedPreferences.getString("RecruiterCode", "");
    }

    public static String getIMEINo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        return sharedPreferences.getString("IMEINo", "");
    }

    public static String getRecruiterName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        return sharedPreferences.getString("RecruiterName", "");
    }

    /**
     * Reads from the "Pass" file, not "Login", so removeSession leaves this value in place; only
     * removePassSession clears it.
     */
    public static String getPassword(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pass", Context.MODE_PRIVATE);
        return sharedPreferences.getString("Password", "");
    }

    public static String getEncryptPassword(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pass", Context.MODE_PRIVATE);
        return sharedPreferences.getString("EncryptPass", "");
    }

    public static void removeSession(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // commit writes to disk before it returns, so a read made right afterwards sees the empty
        // file; its boolean result is ignored here.
        editor.commit();
    }

    public static void removePassSession(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pass", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public static String getAttendaces(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Attendance", Context.MODE_PRIVATE);
        return sharedPreferences.getString("Attendaces", "");
    }
    public static String getAttendacesDate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Attendance", Context.MODE_PRIVATE);
        return sharedPreferences.getString("AttendacesDate", "");
    }

    public static void removeSharedPreferenceAttendance(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("Attendance", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

}
