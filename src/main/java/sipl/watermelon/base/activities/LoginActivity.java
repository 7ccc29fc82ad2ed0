/*
 * Signs a user in either against a remote login service or, when offline, against credentials kept
 * on the device from the last successful online login. A tap on the login button runs validation,
 * then picks getLogin when a connection is reported and loginLocal otherwise. getLogin gathers the
 * typed code and password with device details (device ID, Wi-Fi IP, Android release) and sends
 * them through CustomVolley. On a success status it replaces the stored login row and the "Login"
 * and "Pass" preferences before opening DashBoardActivity. Every alert shares the alertDialog
 * field, and both paths finish this activity once the dashboard opens.
 */
package sipl.watermelon.base.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.models.LoginDetailInfo;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.sqlite.DatabaseHandlerDelete;
import sipl.watermelon.base.sqlite.DatabaseHandlerInsert;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;
import sipl.watermelon.base.utils.SecretKey;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used as the log tag in getMobileVersion and passed to CustomVolley along with the login
     * request.
     */
    public static final String TAG = LoginActivity.class.getSimpleName();
    Button btnLogin = null;
    EditText txtUserID = null, txtPassword = null;
    TextView txtAppVersion;
    /**
     * Holds whichever alert was built last; each alert's ok listener dismisses this field, so it
     * points at the alert on screen only while one alert is shown at a time.
     */
    AlertDialog alertDialog;
    /**
     * Set by getMobileVersion only when a Build.VERSION_CODES constant matches the running SDK
     * level; it stays null if none matches.
     */
    String MobileAndroidVersion;
    /**
     * Result of the last addRecordInLoginTable call; only a value above zero lets the success path
     * store preferences and open the dashboard.
     */
    long insertCount;
    /**
     * Progress dialog built once in getControls, shown before the login request and dismissed in
     * both request callbacks.
     */
    Dialog pd;


    /**
     * getControls must run first because the user ID field is filled right after it, with the
     * recruiter code read from the local database.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getControls();
        txtUserID.setText(new DatabaseHandlerSelect(this).funGetCurrentRecruiterCode());

        btnLogin.setOnClickListener(this);
    }


    /**
     * Looks up the views and builds the progress dialog. The version label reads this app's own
     * versionName from PackageManager; if the lookup fails, the error is only logged and the label
     * keeps its layout text.
     */
    private void getControls() {
        //-----Progeress Bar----//
        pd = CustomProgressDialog.getInstance().customProgressDialog(this);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        txtUserID = (EditText) findViewById(R.id.txtUserId);
        txtPassword = (EditText) findViewById(R.id.txtPassword);
        txtAppVersion = (TextView) findViewById(R.id.txtAppVersion);

        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            txtAppVersion.setText("App Version-" + pInfo.versionName);

        } catch (PackageManager.NameNotFoundException er) {
            Log.e("Error", er.getMessage());
        }
    }

    /**
     * Validation runs first so neither path sees an empty field. The connectivity check then
     * routes to the network login, or to the offline check in loginLocal when there is no
     * connection.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                if (validation()) {
                    if (CustomNetworkConnectivity.getInstance().checkInternetConnection(LoginActivity.this)) {
                        getLogin();
                    } else
                        loginLocal();
                }
                break;
        }
    }

    /**
     * Builds a string such as "10 : Q : sdk=29" for the log, but returns only the part before the
     * first colon, the release text "10". Static fields ignore the object passed to getInt. A
     * field whose value can't be read keeps -1 and so never matches SDK_INT.
     */
    public String getMobileVersion() {//We have used reflection API to get SDK version code with its Name
        int SDK_INT = 0;
        Field[] fields = Build.VERSION_CODES.class.getFields();
        StringBuilder builder = new StringBuilder();
        builder.append(Build.VERSION.RELEASE);
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException er) {
                er.printStackTrace();
            } catch (IllegalAccessException er) {
                er.printStackTrace();
            } catch (NullPointerException er) {
                er.printStackTrace();
            }

            if (fieldValue == Build.VERSION.SDK_INT) {
                SDK_INT = fieldValue;
                builder.append(" : ").append(fieldName).append(" : ");
                builder.append("sdk=").append(SDK_INT);
                // Splitting on ':' keeps only Build.VERSION.RELEASE, since the code name and sdk
                // parts are appended after the first colon.
                MobileAndroidVersion = builder.toString().split(":")[0].trim();
            }
        }

        Log.d(TAG, "OS: " + builder.toString());
        return MobileAndroidVersion;
    }

    /**
     * Offline sign-in. The typed password is trimmed and compared, ignoring case, with the saved
     * password. The user code is then checked in the local login table together with the saved
     * encrypted password. The dashboard opens only when both match; a failed table check shows an
     * invalid-credentials alert.
     */
    private void loginLocal() {
        String Password = SharedPreferencesmanager.getPassword(LoginActivity.this);
        if (Password.equalsIgnoreCase(txtPassword.getText().toString().trim())) {
            boolean Result = new DatabaseHandlerSelect(LoginActivity.this).checkLoginDetail(txtUserID.getText().toString().trim(), SharedPreferencesmanager.getEncryptPassword(LoginActivity.this));
            if (Result) {
                gotoActivity(LoginActivity.this, DashBoardActivity.class);
            } else {
                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(LoginActivity.this, "Alert!", "Invalid Employee code or Password!", false,
                        null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                            @Override
                            public void onCustomClick() {
                                alertDialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        } else {
            // A typed password that differs from the saved one shows the connection alert, not the
            // invalid-credentials one.
            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(LoginActivity.this, "Alert!", "Please Check Internet Connection!", false, null,
                    null, "ok", new CustomAlertDialog.CustomClickListener() {
                        @Override
                        public void onCustomClick() {
                            alertDialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
    }

    /**
     * The returned value is sent as IMEINo in getLogin.
     */
    public String getDeviceId_2() {//Reading the device ID may throw a security exception; an empty ID is used then.
        String deviceId = "";
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (SecurityException er) {
            er.getMessage();
        }
        return deviceId;
    }

    /**
     * Finishing after starting the target removes the login screen from the back stack, so Back
     * from the next screen does not return here.
     */
    private void gotoActivity(Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        startActivity(intent);
        finish();
    }

    /**
     * Checks the raw, untrimmed text, so a field holding only spaces passes here yet is sent or
     * compared as empty after trim(). The user ID is checked first, so at most one toast shows and
     * focus moves to the first empty field.
     */
    public boolean validation() {
        if (txtUserID.getText().toString().isEmpty()) {
            txtUserID.requestFocus();
            Toast.makeText(LoginActivity.this, "Please Enter User ID!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtPassword.getText().toString().isEmpty()) {
            txtPassword.requestFocus();
            Toast.makeText(LoginActivity.this, "Please Enter Password!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public String getWifiIPAddress() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        return Formatter.formatIpAddress(ip);
    }

    /**
     * Connectivity is checked again because this public method can be reached without onClick;
     * when offline it only shows the network dialog. DeviceID is sent empty, while the telephony
     * ID goes as IMEINo.
     */
    public void getLogin() {
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(LoginActivity.this)) {
            HashMap<String, String> mLogin = new HashMap<String, String>();
            mLogin.put("Token", "YOUR_API_TOKEN");
            mLogin.put("UserCode", txtUserID.getText().toString().trim());
            mLogin.put("Password", txtPassword.getText().toString().trim());
            mLogin.put("DeviceID", "");
            mLogin.put("IMEINo", getDeviceId_2());
            mLogin.put("IPAddress", getWifiIPAddress());
            mLogin.put("MobileAndroidVersion", getMobileVersion());

            //--Show Progess--//
            if (pd != null)
                pd.show();
            //--Show Progess--//

            CustomVolley.getInstance().getVolley(LoginActivity.this, "https://api.recruitment.example/api/WaterMelonRMSWebAPI//Login_New", mLogin, TAG, new CustomVolley.IRequestCallbacks() {
                // Expects a JSON array whose first object decides the outcome: an "Error" key
                // means no record, otherwise its Status picks the branch. A null or empty response
                // only dismisses the progress dialog.
                @Override
                public void onStringResponse(String response) {

                    //---Stop Progess---//
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    //---Stop Progess---//

                    if (response != null && !response.isEmpty()) {
                        try {
                            JSONArray jArray = new JSONArray(response);
                            // An empty array makes getJSONObject(0) throw, which lands in the
                            // catch below and shows the exception text.
                            if (jArray.getJSONObject(0).has("Error")) {
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(LoginActivity.this, "Error Status", "Not Record Found", false, null, null,
                                        "ok", new CustomAlertDialog.CustomClickListener() {
                                            @Override
                                            public void onCustomClick() {
                                                alertDialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                                return;
                            }

                            JSONObject jresult = jArray.getJSONObject(0);

                            // Result is read before Status, so the alert text is ready for
                            // statuses 0 and 2; a missing key throws JSONException and reaches the
                            // catch. Any Status other than 0, 1 or 2 falls through with nothing
                            // shown.
                            String Result = jresult.getString("Result");
                            if (jresult.getInt("Status") == 0) {
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(LoginActivity.this, "Alert!", Result, false, null, null,
                                        "ok", new CustomAlertDialog.CustomClickListener() {
                                            @Override
                                            public void onCustomClick() {
                                                alertDialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                                return;
                            } else if (jresult.getInt("Status") == 2) {
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(LoginActivity.this, "Alert!", Result, false,
                                        null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                            @Override
                                            public void onCustomClick() {
                                                alertDialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                                return;
                            } else if (jresult.getInt("Status") == 1) {
                                //----------Delete Login Detail----------//
                                new DatabaseHandlerDelete(LoginActivity.this).deleteLogin("LoginDetail");

                                //----------Delete Password Detail----------//
                                SharedPreferencesmanager.removePassSession(LoginActivity.this);

                                // The stored login row and the saved password session were cleared
                                // just above, so only rows from this response remain. Each array
                                // element becomes one LoginDetailInfo, and the loop keeps going
                                // after the dashboard has been started.
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jObject = jArray.getJSONObject(i);
                                    LoginDetailInfo loginDetailInfo = new LoginDetailInfo();
                                    loginDetailInfo.RecruiterCode = jObject.getString("RecruiterCode");
                                    loginDetailInfo.RecruiterName = jObject.getString("RecruiterName");
                                    loginDetailInfo.IMEINo = jObject.getString("IMEINo");
                                    loginDetailInfo.RecruiterID = jObject.getInt("RecruiterID");
                                    // The password from the response is encrypted with a key from
                                    // SecretKey.generateKey() and kept as the string form of
                                    // encryptMsg's result. That same string is saved as
                                    // EncryptPass and used for the table check below.
                                    loginDetailInfo.Password = SecretKey.encryptMsg(jObject.getString("Password"), SecretKey.generateKey()).toString();

                                    //----------Insert Login Detail----------//
                                    insertCount = new DatabaseHandlerInsert(getApplicationContext()).addRecordInLoginTable(loginDetailInfo);
                                    // Preferences are written only after the insert reports
                                    // success; commit() writes synchronously, so the values are
                                    // stored before the dashboard starts.
                                    if (insertCount > 0) {
                                        //----------REcruiter Detail----------//
                                        SharedPreferences sp = getSharedPreferences("Login", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putBoolean("Initialized", true);
                                        editor.putString("IMEINo", loginDetailInfo.IMEINo);
                                        editor.putString("RecruiterCode", loginDetailInfo.RecruiterCode);
                                        editor.putString("RecruiterName", loginDetailInfo.RecruiterName);
                                        editor.commit();

                                        //----------Login Detail----------//
                                        SharedPreferences preferences = getSharedPreferences("Pass", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = preferences.edit();
                                        // Both the encrypted value and the typed, trimmed password
                                        // are kept in the "Pass" preferences.
                                        editor1.putString("EncryptPass", loginDetailInfo.Password);
                                        editor1.putString("Password", txtPassword.getText().toString().trim());
                                        editor1.commit();
                                        // Reading the row back with the same code and encrypted
                                        // password confirms the insert before the dashboard opens;
                                        // if the check fails, the screen stays as it is with no
                                        // message.
                                        boolean sentValue = new DatabaseHandlerSelect(LoginActivity.this).checkLoginDetail(loginDetailInfo.RecruiterCode, loginDetailInfo.Password);
                                        if (sentValue) {
                                            gotoActivity(LoginActivity.this, DashBoardActivity.class);
                                        }
                                    }
                                }
                            }
                        } catch (Exception er) {
                            // Any parse or storage failure, such as a missing key or an empty
                            // array, is shown as the exception text in an alert.
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(LoginActivity.this, "Alert!", er.toString(), false, null, null,
                                    "ok", new CustomAlertDialog.CustomClickListener() {
                                        @Override
                                        public void onCustomClick() {
                                            alertDialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                        }
                    }
                }

                // Network or server errors dismiss the progress dialog and show Volley's error
                // text in an alert.
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(LoginActivity.this, "Alert!", error.toString(), false, null, null,
                            "ok", new CustomAlertDialog.CustomClickListener() {
                                @Override
                                public void onCustomClick() {
                                    alertDialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }
            });

        } else {
            CustomAlertDialog.getInstance().customNetworkDialog(LoginActivity.this);
        }
    }
}
