/*
 * Looks up one employee's pending bank details by a typed employee code and opens BankDetails for
 * the first record returned. getControl reads the incoming UserID extra and the stored recruiter
 * code, binds the views, and wires the search button. The search button runs validate first and,
 * if it passes, getEmployeeBnakDetails. The request goes to the same endpoint the report list
 * uses, with the typed code as EmpCode. The first element of the response either carries an
 * "Error" key, which triggers an alert, or has its fields copied into the intent extras.
 */
package sipl.watermelon.base.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import sipl.watermelon.R;
import sipl.watermelon.base.datafillfunction.CommonDBFuction;
import sipl.watermelon.base.models.BankAccountInfo;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class EmpolyeeUpdateBankAccountDetailsActivity extends AppCompatActivity {
    public final String TAG = EmpolyeeUpdateBankAccountDetailsActivity.class.getSimpleName();
    ProgressDialog pDialog;
    EditText txtUpdateEmp;
    CommonDBFuction comDBFun;
    Dialog pd;
    BankAccountInfo info;
    AlertDialog alertDialog;
    ImageButton btnSearchCode;
    List<BankAccountInfo> bankDetailsList;
    String UserID="",UserCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empolyee_update_bank_account_details);
        try{
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            getControl();
        }catch (Exception e)
        {
            // Setup failures are swallowed, so the search button may be left unwired.
            e.getMessage();
        }
    }

    /**
     * Redirect on Previous Activity on Back Press.
     */
    @Override
    public void onBackPressed() {
        // Back always goes to the dashboard and finishes this screen, rather than returning to the
        // previous one.
        gotoActivity(EmpolyeeUpdateBankAccountDetailsActivity.this, DashBoardActivity.class);
    }

    /**
     * For Back Button press
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow reuses the back handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Redirect Intent to Next Activity.
     */
    private void gotoActivity(Context context, Class classname) {
        Intent intent = new Intent(context, classname);
        startActivity(intent);
        // Finishing removes this screen from the back stack.
        finish();
    }
    public void getControl()
    {
        Intent i1=getIntent();
        // Reads the UserID extra; if the extra is missing, UserID is left null.
        UserID=i1.getStringExtra("UserID");
        comDBFun=new CommonDBFuction();
        UserCode = SharedPreferencesmanager.getRecruiterCode(EmpolyeeUpdateBankAccountDetailsActivity.this);
        info = new BankAccountInfo();

        pd = CustomProgressDialog.getInstance().customProgressDialog(this);

        txtUpdateEmp=(EditText)findViewById(R.id.txtUpdateEmp);
        btnSearchCode=(ImageButton)findViewById(R.id.btnSearchCode);
        btnSearchCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The request is sent only after validation; any exception thrown on the click
                    // is shown in the exception dialog instead of being logged.
                    if (validate() == true) {
                        getEmployeeBnakDetails();
                    }
                }
                catch (Exception ex)
                {
                    CustomAlertDialog.getInstance().customExceptionDialog(EmpolyeeUpdateBankAccountDetailsActivity.this,ex.getMessage());
                }
            }
        });

    }

    public  boolean validate()
    {
        // The text is trimmed, so input of only spaces counts as empty, shows the toast and
        // returns false.
        if(txtUpdateEmp.getText().toString().trim().equals(""))
        {
            Toast.makeText(EmpolyeeUpdateBankAccountDetailsActivity.this,"Please enter Employee Code",Toast.LENGTH_SHORT).show();
            return  false;
        }
        return  true;
    }
    public void getEmployeeBnakDetails()
    {
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(EmpolyeeUpdateBankAccountDetailsActivity.this)) {


            HashMap<String, String> params = new HashMap<String, String>();
            params.put("Token", "YOUR_API_TOKEN");
            // The code is trimmed before sending, so " E12 " is sent as "E12".
            params.put("EmpCode", txtUpdateEmp.getText().toString().trim());
            params.put("RecruiterCode",UserCode);

            // The progress dialog is dismissed first thing in both callbacks.
            if (null != pd) { pd.show();  }
            CustomVolley.getInstance().getVolley(EmpolyeeUpdateBankAccountDetailsActivity.this, "https://api.example/api/RMSWebAPI//GetPendingBankDetailEmployeeList", params, TAG, new CustomVolley.IRequestCallbacks() {
                @Override
                public void onStringResponse(String response) {
                if (null != pd) {
                    if (pd.isShowing())
                        pd.dismiss();
                }

                if (response != null && !response.isEmpty())
                {
                    try {
                        JSONArray jsonArray=new JSONArray(response);

                        // Only the first element is checked for the error marker.
                        if (jsonArray.getJSONObject(0).has("Error"))
                        {
                            // The alert shows a fixed "Error" text rather than anything taken from
                            // the response.
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpolyeeUpdateBankAccountDetailsActivity.this, "Error Status", "Error", false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                @Override
                                public void onCustomClick() {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                        else
                        {
                            BankAccountInfo info = new BankAccountInfo();
                            Intent i1=new Intent(EmpolyeeUpdateBankAccountDetailsActivity.this,BankDetails.class);

                            // Only the first record is forwarded, even if the array holds more.
                            // getString turns a numeric EmpID into text, so the extra is a String,
                            // matching what the report list sends.
                            i1.putExtra("EmpID",jsonArray.getJSONObject(0).getString("EmpID"));
                            i1.putExtra("EmpCode",jsonArray.getJSONObject(0).getString("EmpCode"));
                            i1.putExtra("EmpName",jsonArray.getJSONObject(0).getString("EmpName"));
                            i1.putExtra("DOB",jsonArray.getJSONObject(0).getString("DOB"));
                            i1.putExtra("EMail",jsonArray.getJSONObject(0).getString("EMail"));
                            i1.putExtra("FatherName",jsonArray.getJSONObject(0).getString("FatherName"));
                            i1.putExtra("Mobile",jsonArray.getJSONObject(0).getString("Mobile"));
                            i1.putExtra("BankStatusColor",jsonArray.getJSONObject(0).getString("BankStatusColor"));

                            // If any of these keys is missing, getString throws, the catch below
                            // logs it, and no screen is opened.
                            i1.putExtra("ClientBankID",jsonArray.getJSONObject(0).getString("ClientBankID"));
                            i1.putExtra("BankID",jsonArray.getJSONObject(0).getString("BankID"));
                            i1.putExtra("BankAccountNo",jsonArray.getJSONObject(0).getString("BankAccountNo"));
                            i1.putExtra("IFSCCode",jsonArray.getJSONObject(0).getString("IFSCCode"));
                            i1.putExtra("AccountOpeningDate",jsonArray.getJSONObject(0).getString("AccountOpeningDate"));
                            i1.putExtra("BankName",jsonArray.getJSONObject(0).getString("BankName"));
                            i1.putExtra("BankStatus",jsonArray.getJSONObject(0).getString("BankStatus"));

                            // This screen stays open, so back from BankDetails returns to the
                            // search.
                            startActivity(i1);

                        }
                    }
                    catch (Exception ex)
                    {
                        Log.e("Error",ex.getMessage());

                    }
                }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error only closes the progress dialog, with no message to the
                    // user.
                    if (null != pd) {
                        if (pd.isShowing())
                            pd.dismiss();
                    }
                }
            });
        }
    }
}
