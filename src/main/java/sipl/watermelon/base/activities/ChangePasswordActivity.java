/*
 * Changes the current recruiter's password. onCreate reads optional CandidateID and RecruiterCode
 * extras and takes the user code from shared preferences. The button handler validates the three
 * fields and, if online, sends the old and new passwords with the user code and the Wi-Fi IP
 * through CustomVolley, showing a progress dialog until the reply. A reply of UPD updates the
 * stored password locally and opens login, INV clears the form, and an Error key shows an alert.
 * Back, from the key or the action-bar arrow, returns to DashBoardActivity and finishes this
 * screen.
 */
package sipl.watermelon.base.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.sqlite.DatabaseHandlerUpdate;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;
import sipl.watermelon.base.utils.SecretKey;

public class ChangePasswordActivity extends AppCompatActivity {

    public static final String TAG = ChangePasswordActivity.class.getSimpleName();
    EditText txtOldChangePassword, txtNewChangePassword, txtConfirmChangePassword;
    Button btnChangePassword;
    String CandidateID = "";
    String RecruiterCode = "";
    /**
     * Replaced in onCreate by the recruiter code from shared preferences, which is the value the
     * server receives as UserCode.
     */
    String UserCode = " ";
    AlertDialog alertDialog;
    /**
     * The progress dialog is built once in onCreate inside the try. Every use checks for null
     * because an earlier exception can skip its creation.
     */
    Dialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Views and the click listener are wired before extras and preferences are read. The
        // listener reads UserCode and pd only when clicked, by which time onCreate has set them.
        getControl();
        try {

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            Intent in = getIntent();
            if (in != null) {
                if (in.getStringExtra("CandidateID") != null) {
                    CandidateID = in.getStringExtra("CandidateID");
                }
                if (in.getStringExtra("RecruiterCode") != null) {
                    RecruiterCode = in.getStringExtra("RecruiterCode");
                }
            }
            UserCode = SharedPreferencesmanager.getRecruiterCode(this);
            pd = CustomProgressDialog.getInstance().customProgressDialog(this);
        } catch (Exception ex) {
            CustomAlertDialog.getInstance().customExceptionDialog(this, ex.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Every back press, including the home arrow routed here from onOptionsItemSelected,
        // starts DashBoardActivity as a new activity and finishes this one rather than popping the
        // stack.
        gotoActivity(ChangePasswordActivity.this, DashBoardActivity.class);
    }

    private void gotoActivity(Context currentActivity, Class destinationActivity) {
        Intent i = new Intent(currentActivity, destinationActivity);
        startActivity(i);
        finish();
    }

    // Get Wifi-Connection IP_Address
    public String getWifiIPAddress() {
        // getIpAddress returns the IPv4 address packed into an int, which
        // Formatter.formatIpAddress turns into dotted text.
        WifiManager wifiMan = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = Formatter.formatIpAddress(ipAddress);
        return ip;
    }

    private void getControl() {
        txtOldChangePassword = (EditText) findViewById(R.id.txtOldChangePassword);
        txtNewChangePassword = (EditText) findViewById(R.id.txtNewChangePassword);
        txtConfirmChangePassword = (EditText) findViewById(R.id.txtConfirmChangePassword);
        btnChangePassword = (Button) findViewById(R.id.btnChangePassword);

        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // ValidateForm shows its own toast on failure, so a false result simply ends
                    // the click.
                    if (ValidateForm()) {
                        // Both values are trimmed, matching the trimmed comparisons ValidateForm
                        // made.
                        String OldPassword = txtOldChangePassword.getText().toString().trim();
                        String NewPassword = txtNewChangePassword.getText().toString().trim();
                        // Without a connection the click ends here, with no request sent and no
                        // message shown.
                        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(ChangePasswordActivity.this)) {

                            // network access
                            HashMap<String, String> param = new HashMap<String, String>();
                            param.put("Token", "YOUR_API_TOKEN");
                            param.put("UserCode", UserCode);
                            param.put("EncryptedOldPassWord", OldPassword);
                            param.put("EncryptedPassWord", NewPassword);
                            param.put("IPAddress", getWifiIPAddress());

                            if (pd != null) {
                                pd.show();
                            }

                            // Both callbacks dismiss the progress dialog shown above before doing
                            // anything else, so it closes whatever the outcome.
                            CustomVolley.getInstance().getVolley(ChangePasswordActivity.this, "https://api.rms.example/api/RMSWebAPI//ChangePassword", param, TAG, new CustomVolley.IRequestCallbacks() {

                                @Override
                                public void onStringResponse(String response) {
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();
                                    }


                                    // A null or empty body leaves the screen unchanged apart from
                                    // the dismissed progress dialog.
                                    if (response != null && !response.isEmpty()) {
                                        try {
                                            JSONArray jarray = new JSONArray(response);

                                            // Only the first array element is read. An Error key
                                            // there takes priority over Msg and stops further
                                            // handling.
                                            if (jarray.getJSONObject(0).has("Error")) {
                                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(ChangePasswordActivity.this, "Error Status", "Error", false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                    @Override
                                                    public void onCustomClick() {
                                                        alertDialog.dismiss();
                                                    }
                                                });
                                                alertDialog.show();
                                                return;
                                            }

                                            JSONObject responseObject = jarray.getJSONObject(0);


                                            // Msg values other than UPD and INV fall through with
                                            // no feedback. A missing Msg throws a JSONException
                                            // that is caught and only logged below.
                                            if (responseObject.getString("Msg").equalsIgnoreCase("UPD")) {

                                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(ChangePasswordActivity.this, "Status", "Update Successfully", false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                    @Override
                                                    public void onCustomClick() {

                                                        // Here You Assign Your NewPassword, encrypted as login stores and compares it
                                                        DatabaseHandlerUpdate databaseHandlerUpdate = new DatabaseHandlerUpdate(ChangePasswordActivity.this);
                                                        DatabaseHandlerSelect databaseHandlerSelect = new DatabaseHandlerSelect(ChangePasswordActivity.this);
                                                        try {
                                                            // The new password is encrypted with a key from
                                                            // SecretKey.generateKey() before the local update.
                                                            // If encryption or the update throws, the exception
                                                            // dialog shows and the return skips navigation to
                                                            // login.
                                                            String EncryptPass = SecretKey.encryptMsg(NewPassword, SecretKey.generateKey());
                                                            databaseHandlerUpdate.updateRecruiterPassword(EncryptPass, databaseHandlerSelect.funGetCurrentUserID());
                                                            // commit writes synchronously, so both saved values
                                                            // are in place before LoginActivity starts.
                                                            getSharedPreferences("Pass", Context.MODE_PRIVATE).edit().putString("EncryptPass", EncryptPass).putString("Password", NewPassword).commit();
                                                        } catch (Exception ex) {
                                                            CustomAlertDialog.getInstance().customExceptionDialog(ChangePasswordActivity.this, ex.getMessage());
                                                            return;
                                                        }

                                                        // Login is started without finish(), so this screen
                                                        // stays on the back stack beneath it.
                                                        Intent intent1 = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                                                        Toast.makeText(ChangePasswordActivity.this, "Password Update Successfully", Toast.LENGTH_SHORT).show();
                                                        ClearFrom();
                                                        startActivity(intent1);
                                                    }
                                                });
                                                alertDialog.show();

                                            } else if (responseObject.getString("Msg").equalsIgnoreCase("INV")) {

                                                Toast.makeText(ChangePasswordActivity.this, "Old Password is Invalid.", Toast.LENGTH_SHORT).show();
                                                // All three fields are cleared, not just the old
                                                // password, so the user must re-enter everything.
                                                txtOldChangePassword.getText().clear();
                                                txtNewChangePassword.getText().clear();
                                                txtConfirmChangePassword.getText().clear();
                                            }

                                        } catch (Exception ex) {
                                            Log.e("Error", ex.getMessage());
                                        }

                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();
                                    }


                                }
                            });

                        }
                    }

                } catch (Exception ex) {
                    ex.getMessage();
                }

            }
        });
    }


    /**
     * Checks run in order: old, new and confirm must be non-empty, then new must match confirm,
     * then the strength check. The first failure shows one toast and returns false. For example,
     * new Abc123 with confirm Abc124 stops at the mismatch toast.
     */
    private boolean ValidateForm() {
        if (txtOldChangePassword.getText().toString().trim().equals("")) {
            Toast.makeText(ChangePasswordActivity.this, "Please Enter Old Password", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtNewChangePassword.getText().toString().trim().equals("")) {
            Toast.makeText(ChangePasswordActivity.this, "Please Enter New Password", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtConfirmChangePassword.getText().toString().trim().equals("")) {
            Toast.makeText(ChangePasswordActivity.this, "Please Enter Confirm Password", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!txtNewChangePassword.getText().toString().trim().equals(txtConfirmChangePassword.getText().toString().trim())) {
            Toast.makeText(ChangePasswordActivity.this, "New Password And Confirm Password Should Be Same", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!CheckPasswordStrength(txtNewChangePassword.getText().toString().trim())) {
            return false;
        }

        return true;
    }

    /**
     * Digits, lower-case and upper-case letters are counted only when the password has at least
     * six characters. A shorter one leaves every count at zero, so it fails. For example, Abc123
     * gives 3 digits, 2 lower and 1 upper and passes, while abc123 has no upper-case letter and
     * fails.
     */
    private boolean CheckPasswordStrength(String Password) {

        int length = Password.length();
        int digit = 0;
        int LowerCase = 0;
        int Uppercase = 0;
        if (length >= 6) {

            for (int i = 0; i < length; i++) {
                char ch = Password.charAt(i);
                //check whether particular character is digit
                if (Character.isDigit(ch)) {
                    digit++;
                }

                if (Character.isLowerCase(ch)) {
                    LowerCase++;
                }
                if (Character.isUpperCase(ch)) {
                    Uppercase++;
                }
            }
        }

        if (digit < 1 || LowerCase < 1 || Uppercase < 1) {
            Toast.makeText(ChangePasswordActivity.this, "Password must be 6 to 15 character(s) With combination "
                    + "of atleast one numeric and one upper case letter, white spaces not allowed.", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }


    /**
     * Empties all three fields before moving on to login.
     */
    protected void ClearFrom() {
        txtOldChangePassword.setText("");
        txtNewChangePassword.setText("");
        txtConfirmChangePassword.setText("");
    }
}
