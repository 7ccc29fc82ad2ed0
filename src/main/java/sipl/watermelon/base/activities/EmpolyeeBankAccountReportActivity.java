/*
 * Lists employees whose bank details are pending for the recruiter code stored in shared
 * preferences, and opens the BankDetails screen for a tapped row. onCreate sets up the action bar,
 * then calls getControls to bind the views and the click listener, then getEmployeeList to send
 * the request. The response callback turns each JSON row into a BankAccountInfo in the list field.
 * That list backs the adapter and is also read by the click handler. Back, from either the system
 * button or the home arrow, starts the dashboard and finishes this screen.
 */
package sipl.watermelon.base.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.adapters.CustomBankDetailsAdapter;
import sipl.watermelon.base.models.BankAccountInfo;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class EmpolyeeBankAccountReportActivity extends AppCompatActivity {
    public final String TAG = EmpolyeeBankAccountReportActivity.class.getSimpleName();
    ListView EmployeeList;
    TextView txtview;
    CustomBankDetailsAdapter empAdapter;
    Dialog pd;
    AlertDialog alertDialog;
    /**
     * Shared by the response callback, which fills it, and the click listener, which reads it by
     * position; the adapter is built over this same list, so a tapped position indexes the
     * matching entry.
     */
    List<BankAccountInfo> list = new ArrayList<>();
    /**
     * Hold the values of the most recently tapped row; each click overwrites them before they are
     * copied into the outgoing intent.
     */
    String EmpID = "",ClientBankID = "",BankID = "",BankAccountNo = "",IFSCCode = "",AccountOpeningDate = "",BankName = "",EmpName = "",
            EmpCode = "",FatherName = "",Mobile = "",UserCode="",RecruiterCode="";
    /**
     * Reassigned to a fresh object for every parsed row.
     */
    BankAccountInfo info = new BankAccountInfo();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empolyee_bank_account_report);

        try{
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            // Must run before getEmployeeList, because the request uses UserCode and pd set here,
            // and the callback writes to EmployeeList and txtview.
            getControls();

            Intent intent=getIntent();
            if(intent!=null)
            {
                if(intent.getStringExtra("RecruiterCode")!=null)
                    RecruiterCode=intent.getStringExtra("RecruiterCode");
            }
            getEmployeeList();
        }catch (Exception e)
        {
            // Any setup failure is swallowed here, leaving the screen as far as it got.
            e.getMessage();
        }

    }

    /**
     *  For Back Button
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow is routed to the same handler as the system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Redirect on Previous Activity on Back Press.
     */
    @Override
    public void onBackPressed() {
        // Back does not return to whatever screen opened this one; it always opens the dashboard.
        gotoActivity(EmpolyeeBankAccountReportActivity.this, DashBoardActivity.class);
    }
    private void gotoActivity(Context context, Class classname) {
        Intent intent = new Intent(context, classname);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from the dashboard does not
        // return here.
        finish();
    }

    public void getControls()
    {
        pd = CustomProgressDialog.getInstance().customProgressDialog(this);
        // The stored recruiter code is sent as RecruiterCode in the request and forwarded as the
        // UserID extra on a tap.
        UserCode = SharedPreferencesmanager.getRecruiterCode(this);

        EmployeeList = (ListView) findViewById(R.id.EmployeeList);
        txtview = (TextView) findViewById(R.id.txtview);
        EmployeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row values come from the text views in the row layout, so these view ids must
                // exist in the layout the adapter inflates.
                ClientBankID = ((TextView)view.findViewById(R.id.txtClientBankID)).getText().toString().trim();
                BankID = ((TextView)view.findViewById(R.id.txtBankID)).getText().toString().trim();
                BankAccountNo = ((TextView)view.findViewById(R.id.txtBankAccountNo)).getText().toString().trim();
                IFSCCode = ((TextView)view.findViewById(R.id.txtIFSCCode)).getText().toString().trim();
                AccountOpeningDate = ((TextView)view.findViewById(R.id.txtAccountOpeningDate)).getText().toString().trim();
                BankName = ((TextView)view.findViewById(R.id.txtBankName)).getText().toString().trim();
                EmpName = ((TextView)view.findViewById(R.id.txtEmpName)).getText().toString().trim();
                EmpCode = ((TextView)view.findViewById(R.id.txtEmpCode)).getText().toString().trim();
                FatherName = ((TextView)view.findViewById(R.id.txtFatherName)).getText().toString().trim();
                Mobile = ((TextView)view.findViewById(R.id.txtMobile)).getText().toString().trim();

                // EmpID is taken from the list entry at the tapped position rather than from the
                // row view; getInt parsed it, so it is converted to text here.
                EmpID = String.valueOf(list.get(i).EmpID);

                Intent i1=new Intent(EmpolyeeBankAccountReportActivity.this,BankDetails.class);

                // These extra keys are what BankDetails receives from this screen; unlike the
                // search screen, this one sends UserID but not DOB, EMail, BankStatusColor or
                // BankStatus.
                i1.putExtra("UserID",UserCode);

                i1.putExtra("EmpID",EmpID);
                i1.putExtra("ClientBankID",ClientBankID);
                i1.putExtra("BankID",BankID);
                i1.putExtra("BankAccountNo",BankAccountNo);
                i1.putExtra("IFSCCode",IFSCCode);
                i1.putExtra("AccountOpeningDate",AccountOpeningDate);
                i1.putExtra("EmpName",EmpName);
                i1.putExtra("EmpCode",EmpCode);
                i1.putExtra("FatherName",FatherName);
                i1.putExtra("Mobile",Mobile);
                i1.putExtra("BankName",BankName);

                // This screen is not finished here, so back from BankDetails returns to the list.
                startActivity(i1);
            }
        });
    }

    public void getEmployeeList()
    {
        // Without a connection no request is made and nothing is shown.
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(EmpolyeeBankAccountReportActivity.this))
        {



            HashMap<String, String> params = new HashMap<String, String>();
            params.put("Token", "YOUR_API_TOKEN");
            // EmpCode is sent empty here, while the search screen sends the typed code to the same
            // endpoint.
            params.put("EmpCode", "");
            params.put("RecruiterCode",UserCode);

            // Shown before the request and dismissed at the start of both callbacks, so it closes
            // on success and on a network error.
            if (null != pd) {
                pd.show();
            }
            CustomVolley.getInstance().getVolley(EmpolyeeBankAccountReportActivity.this, "https://api.example/api/RMSWebAPI//GetPendingBankDetailEmployeeList", params, TAG, new CustomVolley.IRequestCallbacks() {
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

                        // The length test comes first so getJSONObject(0) is never called on an
                        // empty array; an empty array and a first element with an "Error" key both
                        // produce the same "No Record Found" alert.
                        if (jsonArray.length() == 0 || jsonArray.getJSONObject(0).has("Error"))
                        {
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpolyeeBankAccountReportActivity.this,"Status","No Record Found",false,null,null,"ok", new CustomAlertDialog.CustomClickListener() {
                                @Override
                                public void onCustomClick() {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                        else
                        {
                            if(jsonArray.length()>0)
                            {
                                for(int i=0;i<jsonArray.length();i++)
                                {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // A new object per row keeps list entries distinct; reusing
                                    // one instance would make every row show the last record.
                                    info = new BankAccountInfo();
                                    // getInt and getString throw JSONException when a key is
                                    // missing. For example, if the third row lacks "BankName", two
                                    // rows stay in the list, the loop stops, and the adapter is
                                    // never set.
                                    info.EmpID = jsonObject.getInt("EmpID");
                                    info.EmpCode = jsonObject.getString("EmpCode");
                                    info.EmpName = jsonObject.getString("EmpName");
                                    info.DOB = jsonObject.getString("DOB");
                                    info.EMail = jsonObject.getString("EMail");
                                    info.Mobile = jsonObject.getString("Mobile");
                                    info.ClientBankID = jsonObject.getString("ClientBankID");
                                    info.BankStatusColor = jsonObject.getString("BankStatusColor");
                                    info.BankID = jsonObject.getString("BankID");
                                    info.BankAccountNo = jsonObject.getString("BankAccountNo");
                                   info.IFSCCode = jsonObject.getString("IFSCCode");
                                    info.AccountOpeningDate = jsonObject.getString("AccountOpeningDate");
                                    info.BankName = jsonObject.getString("BankName");
                                    info.BankStatus = jsonObject.getString("BankStatus");
                                    info.FatherName = jsonObject.getString("FatherName");

                                   list.add(info);
                                }

                                // The adapter is attached and the placeholder text hidden only
                                // when at least one row was parsed.
                                if(list.size()>0)
                                {
                                    empAdapter = new CustomBankDetailsAdapter(EmpolyeeBankAccountReportActivity.this,list);
                                    EmployeeList.setAdapter(empAdapter);
                                    txtview.setVisibility(View.GONE);
                                }


                            }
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
                    // A network error only closes the progress dialog; no message is shown to the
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
