/*
 * Lets a recruiter search for candidates by name, mobile number, designation, type, code, date
 * range and Aadhaar number, then open a match in CandidateRegistrationActivity. On create it posts
 * a master request whose reply fills the designation spinner, binds the form views and a fixed
 * candidate-type spinner, and reads the recruiter code from the intent and the user code from
 * shared preferences. The action-bar search item collects the form into a parameter map and sends
 * a GET through CustomVolley. The JSON array it gets back becomes CandidateInfo rows in a ListView
 * that replaces the form. designationInfos is shared by the loader, the spinner adapter and the
 * selection listener that maps a chosen name back to DesignationId.
 */
package sipl.watermelon.base.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.adapters.CandidateShortDescListDataAdapter;
import sipl.watermelon.base.models.CandidateInfo;
import sipl.watermelon.base.models.DesignationInfo;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomDatePicker;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

/**
 * onOptionsItemSelected switches on R.id values, which lint flags as non-constant; this annotation
 * silences that warning for the class.
 */
@SuppressLint("NonConstantResourceId")
public class SearchCandidateActivity extends AppCompatActivity {

    /**
     * Passed to CustomVolley as the tag for both requests.
     */
    public static final String TAG = SearchCandidateActivity.class.getSimpleName();
    /**
     * Stays 0 unless the launching intent carries a nonzero "Candidate_id" extra.
     */
    int CandidateID;
    List<String> listCandidateType = new ArrayList<>();
    LinearLayout LayoutRelative;
    LinearLayout listviewll;
    EditText txtCandidateNameSearch;
    EditText txtMobileNo;
    Spinner spnCandidateDesignation;
    Spinner spnCandidateType;
    EditText txtCandidateCodeSearch;
    EditText txtDateFrom;
    EditText txtDateTo;
    EditText txtAadharNo;
    ListView listViewSearch;
    /**
     * Parsed search rows are appended here, and the list adapter built after a search wraps this
     * same list.
     */
    List<CandidateInfo> list = new ArrayList<>();
    CandidateShortDescListDataAdapter adapter;
    MenuItem search;
    List<DesignationInfo> designationInfos = new ArrayList<>();
    /**
     * Comes from the intent and is forwarded unchanged to the registration screen. UserCode, from
     * shared preferences, is what the search request sends.
     */
    String RecruiterCode = "";
    CustomDatePicker dpm;
    /**
     * Sent as DesignationID and kept at "0" while the placeholder or an unmatched name is
     * selected.
     */
    String DesignationId = "0";
    String UserCode = " ";
    /**
     * Custom progress dialog shown while a request is in flight and dismissed in its callbacks.
     */
    Dialog pd;
    AlertDialog alertDialog;
    private ProgressDialog pDialog;
    private List<String> designationname = new ArrayList<>();
    private static boolean isSearchClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_candidate);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            // Fires the designation request first; designation() fills the spinner later, from the
            // reply.
            addRecordInDesignation();
            findViewById();
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.getStringExtra("RecruiterCode") != null) {
                    RecruiterCode = intent.getStringExtra("RecruiterCode");
                }
            }
            // Only a nonzero extra overwrites CandidateID, so a missing extra and an explicit 0
            // look the same.
            if (getIntent().getIntExtra("Candidate_id", 0) != 0) {
                CandidateID = getIntent().getIntExtra("Candidate_id", 0);
            }
            dpm = new CustomDatePicker(SearchCandidateActivity.this);
            pd = CustomProgressDialog.getInstance().customProgressDialog(SearchCandidateActivity.this);
            pDialog = new ProgressDialog(this);
            // Replaces the initial single-space value, so the search sends whatever code is stored
            // in preferences.
            UserCode = SharedPreferencesmanager.getRecruiterCode(SearchCandidateActivity.this);
        } catch (Exception ex) {
            // Any setup exception is shown to the user as a dialog with its message and is not
            // rethrown.
            CustomAlertDialog.getInstance().customExceptionDialog(this, ex.getMessage());
        }
    }

    private void findViewById() {
        LayoutRelative = findViewById(R.id.LayoutRelative);
        listviewll = findViewById(R.id.listviewll);
        txtCandidateNameSearch = findViewById(R.id.txtCandidateNameSearch);
        txtMobileNo = findViewById(R.id.txtMobileNo);
        spnCandidateDesignation = findViewById(R.id.spnCandidateDesignation);
        spnCandidateType = findViewById(R.id.spnCandidateType);
        txtCandidateCodeSearch = findViewById(R.id.txtCandidateCodeSearch);
        txtDateFrom = findViewById(R.id.txtDateFrom);
        txtDateTo = findViewById(R.id.txtDateTo);
        txtAadharNo = findViewById(R.id.txtAadharNo);
        listViewSearch = findViewById(R.id.listViewSearch);
        // Reads the tapped row from the adapter and passes its id, its candidate code and the
        // recruiter code to the registration screen.
        listViewSearch.setOnItemClickListener((adapterView, view, i, l) -> {
            Adapter listAdapter = adapterView.getAdapter();
            CandidateInfo candidateInfo = (CandidateInfo) listAdapter.getItem(i);
            Intent intent = new Intent(SearchCandidateActivity.this, CandidateRegistrationActivity.class);
            intent.putExtra("CandidateID", candidateInfo.Candidate_id);
            intent.putExtra("RecruiterCode", RecruiterCode);
            intent.putExtra("CandidateCode", candidateInfo.CandidateCode);
            startActivity(intent);
        });
        // Clearing first keeps repeated calls from adding the options twice. Entry 0 must match
        // the placeholder text that SearchCandidate turns into an empty CandidateType.
        listCandidateType.clear();
        listCandidateType.add("--Select CandidateType--");
        listCandidateType.add("OnBoarding");
        listCandidateType.add("Candidate");
        BindSpinner(listCandidateType, spnCandidateType);
        // Each date field opens a picker that writes the chosen date back into that field.
        txtDateFrom.setOnClickListener(view -> dpm.getCurrentDatePickDialog(txtDateFrom));
        txtDateTo.setOnClickListener(view -> dpm.getCurrentDatePickDialog(txtDateTo));

        spnCandidateDesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. Choosing it resets DesignationId to "0".
                DesignationId = "0";
                // Looks up the selected text by case-insensitive, trimmed name and not by
                // position. If two designations share a name, the last match wins. For example,
                // selecting "Manager" with a loaded entry {ID "5", name "manager"} sets
                // DesignationId to "5".
                if (position != 0) {
                    if (designationInfos.size() > 0) {
                        for (DesignationInfo info : designationInfos) {
                            if (info.DesignationName.equalsIgnoreCase(spnCandidateDesignation.getSelectedItem().toString().trim())) {
                                DesignationId = info.DesignationID;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search, menu);
        // Kept in a field so a successful search can hide the item.
        search = menu.findItem(R.id.action_search);
        search.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_search:
                try {
                    SearchCandidate();
                } catch (Exception exception) {
                    CustomAlertDialog.getInstance().customExceptionDialog(this, exception.getMessage());
                }
                return true;
            case android.R.id.home:
                // The home arrow reuses the back handling below, so it also lands on the
                // dashboard.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling it explicitly starts DashBoardActivity and finishes, so
        // leaving this screen always opens the dashboard.
        super.onBackPressed();
        startActivity(new Intent(this, DashBoardActivity.class));
        finish();
    }

    /**
     * Rebuilds the names with a placeholder at index 0, so spinner position p (p > 0) shows
     * designationInfos entry p-1. When no designations were loaded it does nothing and leaves the
     * spinner without an adapter.
     */
    public void designation() {
        if (designationInfos.size() > 0) {
            designationname.clear();
            designationname.add("--Select Designation--");
            for (DesignationInfo si : designationInfos) {
                designationname.add(si.DesignationName);
            }
            if (designationname.size() > 0) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout
                        .simple_list_item_1, designationname);
                spnCandidateDesignation.setAdapter(dataAdapter);
            }
        }
    }

    /**
     * Runs after a successful search. It clears the text fields except Aadhaar and leaves the type
     * spinner alone. It moves the designation spinner to index 1, the first loaded designation,
     * not the placeholder.
     */
    private void resetFrom() {
        txtCandidateCodeSearch.setText("");
        txtMobileNo.setText("");
        spnCandidateDesignation.setSelection(1);
        txtCandidateNameSearch.setText("");
        txtDateFrom.setText("");
        txtDateTo.setText("");
    }

    /**
     * Uses the platform's simple spinner layouts for the closed view and the dropdown. A failure
     * is only logged.
     */
    protected void BindSpinner(List<String> list, Spinner spn) {
        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(SearchCandidateActivity.this,
                    android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn.setAdapter(dataAdapter);
        } catch (Exception ex) {
            Log.i("Error", ex.getMessage());
        }
    }

    /**
     * Hides the search form; the caller makes the results container visible separately.
     */
    public void hideView() {
        LayoutRelative.setVisibility(View.GONE);
    }

    public void SearchCandidate() {
        // Without connectivity the method returns without sending anything or showing a message.
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(SearchCandidateActivity.this)) {
            HashMap<String, String> data = new HashMap<>();
            data.put("Token", "YOUR_API_TOKEN");
            data.put("UserCode", UserCode);
            data.put("CandidateName", txtCandidateNameSearch.getText().toString().trim());
            data.put("MobileNo", txtMobileNo.getText().toString().trim());
            data.put("DesignationID", DesignationId);
            // Maps the placeholder to an empty string, so only "OnBoarding" or "Candidate" is ever
            // sent as a real type.
            data.put("CandidateType", (spnCandidateType.getSelectedItem().toString().trim().equalsIgnoreCase("--Select CandidateType--")) ? "" : spnCandidateType.getSelectedItem().toString().trim());
            data.put("CandidateCode", txtCandidateCodeSearch.getText().toString().trim());
            data.put("DateFrom", txtDateFrom.getText().toString().trim());
            data.put("DateTo", txtDateTo.getText().toString().trim());
            data.put("AdhaarNo", txtAadharNo.getText().toString().trim());
            // Both callbacks below dismiss this dialog, whether the request succeeds or fails.
            if (pd != null) {
                pd.show();
            }
            // Sent as a GET carrying the form values as parameters.
            CustomVolley.getInstance().getVolley(this, "https://api.recruitment.example/api/RMSWebAPI//GetCandidateDescription_New", data, TAG, new CustomVolley.IRequestCallbacks() {
                @Override
                public void onStringResponse(String response) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    // A null or empty reply is ignored and no message is shown.
                    if (response != null && !response.isEmpty()) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // An empty array is no match, as is an error row.
                            JSONObject checkerror = jsonArray.optJSONObject(0);
                            if (checkerror == null || checkerror.has("Error")) {
                                Toast.makeText(SearchCandidateActivity.this, "Record Not Found.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject objSearch = jsonArray.getJSONObject(i);
                                    CandidateInfo info = new CandidateInfo();
                                    // getInt and getString throw when a key is missing. The catch
                                    // below only logs it, so rows parsed before the failure stay
                                    // in the list but the screen is not updated.
                                    info.Candidate_id = objSearch.getInt("CandidateID");
                                    info.CandidateCode = objSearch.getString("CandidateCode");
                                    info.Name = objSearch.getString("CandidateName");
                                    info.FatherName = objSearch.getString("FatherName");
                                    info.Phone = objSearch.getString("MobileNo");
                                    info.DesignationID = objSearch.getString("Designation");
                                    info.CandidateType = objSearch.getString("CandidateType");
                                    info.RegisteredDate = objSearch.getString("RegisteredDate");
                                    list.add(info);
                                }

                                // On results it clears and hides the form, shows the list and
                                // hides the search item, so the list view becomes the only
                                // content.
                                if (list.size() > 0) {
                                    resetFrom();
                                    hideView();
                                    listviewll.setVisibility(View.VISIBLE);
                                    adapter = new CandidateShortDescListDataAdapter(getApplicationContext(), list);
                                    listViewSearch.setAdapter(adapter);
                                    search.setVisible(false);
                                } else {
                                    Toast.makeText(SearchCandidateActivity.this, "Record Not Found.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("Error", ex.getMessage());
                        }
                    }
                }

                @Override
                public void onErrorResponse(VolleyError e) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }

                }
            });
        }
    }

    /**
     * Posts the master request with CallType "7" and turns the reply rows into DesignationInfo
     * entries for the spinner.
     */
    public void addRecordInDesignation() {
        HashMap<String, String> data = new HashMap<>();
        data.put("Token", "YOUR_API_TOKEN");
        data.put("CallType", "7");
        if (pd != null) {
            pd.show();
        }
        CustomVolley.getInstance().postVolley(this, "https://api.recruitment.example/api/RMSWebAPI//Master", data, TAG, new CustomVolley.IRequestCallbacks() {
            @Override
            public void onStringResponse(String response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // getJSONObject(0) throws on an empty array, which skips both the loop and
                        // designation() through the silent catch below.
                        JSONObject checkerror = jsonArray.getJSONObject(0);
                        // The error dialog does not stop the loop that follows. Rows without
                        // DesignationID or DesignationName make getString throw and end parsing in
                        // the catch.
                        if (checkerror.has("Error")) {
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(SearchCandidateActivity.this, "Error Status", "Error", false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                @Override
                                public void onCustomClick() {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject designationObject = jsonArray.getJSONObject(i);
                            DesignationInfo designation = new DesignationInfo();
                            designation.DesignationID = designationObject.getString("DesignationID");
                            designation.DesignationName = designationObject.getString("DesignationName");
                            designationInfos.add(designation);
                        }
                        // Called only after every row has been added, so the spinner is built once
                        // from the full list.
                        designation();
                    } catch (Exception e) {
                        // Parse failures are discarded, leaving the designation spinner without
                        // entries.
                        e.getMessage();
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError e) {
            }
        });

    }
}
