/*
 * Lets a user submit a reference (name, mobile number, city, preferred location, job category) to
 * a remote service, and lists the references already stored there. Setup shows the form tab and
 * starts the city master request. That request's success handler starts the designation request,
 * so the two spinners fill one after the other. The save menu item runs validate, then
 * refSaveDataInRMS, which sends the collected fields through saveDataForEmpReferenceAct.
 * Confirming a successful save clears the form and reloads the list through getRefDetailsFromLive,
 * the same loader the list tab uses. That loader rebuilds listReference and hands it to the nested
 * RefRecAdapter. All four requests share the progress dialog pd: each shows it before sending and
 * each callback dismisses it.
 */
package sipl.watermelon.base.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.datafillfunction.CommonDBFuction;
import sipl.watermelon.base.models.EmployeeReferenceInfo;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class EmpolyeeReferenceActivity extends AppCompatActivity {

    /**
     * Passed as the tag argument to every CustomVolley request made in this activity.
     */
    public static final String TAG = EmpolyeeReferenceActivity.class.getSimpleName();
    AppCompatEditText txtRefName, txtRefMobileNo;
    AutoCompleteTextView txtCity;
    LinearLayout lay_view;
    CommonDBFuction CommDBFun = null;
    /**
     * Filled by getDesignation with "DesignationID:DesignationName" entries, with the "Job
     * Category" placeholder at index 0. When saving, only the part before the first colon is sent.
     */
    List<String> designationList = new ArrayList<>();
    /**
     * Entries are "CityID:CityName:StateCode". CityID is read as a double, so an id of 12 is
     * stored as "12.0".
     */
    List<String> cityList = new ArrayList<>();
    /**
     * City names only, with the "Preferred Location" placeholder at index 0. It backs both the
     * city suggestions and the preferred-location spinner. It is filled only when the city
     * response arrives, after the suggestion adapter has been built on it.
     */
    List<String> onlyCityValueList = new ArrayList<>();
    /**
     * Rebuilt on each list response. This same instance is what RefRecAdapter displays.
     */
    List<EmployeeReferenceInfo> listReference = new ArrayList<>();
    ProgressDialog pDialog;
    AlertDialog alertDialog;
    /**
     * The one progress dialog shown and dismissed around every request here.
     */
    Dialog pd;
    Spinner spnPreferredLocation, spnJobCategory;
    LinearLayout linerEmp_Ref, linearEmp_list, linearEmpForm, linearEmpList;
    TextView tvemp_ref, emp_refList;
    View viewEmpRef, viewEmpList;
    TableLayout tblBackListList;
    RecyclerView recycler_reference;
    RefRecAdapter refRecAdapter;
    LinearLayoutManager linearLayoutManager;
    LinearLayout llNoRecordFound;
    /**
     * True only when the current city text came from tapping a suggestion. Any later edit to the
     * text resets it.
     */
    boolean isClickedFromList = false;
    /**
     * The last suggestion tapped. validate requires the city text to equal it exactly.
     */
    String citySelected = "";
    /**
     * Set from the launching intent's "RecruiterCode" extra when present; stays empty otherwise.
     */
    String RecruiterCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empolyee_reference);
        try {
            // Must run first: every statement after it uses views it binds, and it creates pd,
            // which the master request shows.
            findViewById();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            // Start on the form tab with the same colours the form-tab click handler applies.
            linearEmpForm.setVisibility(View.VISIBLE);
            tvemp_ref.setTextColor(Color.WHITE);
            emp_refList.setTextColor(Color.BLACK);
            viewEmpRef.setBackgroundColor(Color.WHITE);
            viewEmpList.setBackgroundColor(Color.TRANSPARENT);
            linearEmpList.setVisibility(View.GONE);
            // Starts the city request. Designations load only after that request succeeds.
            getPrefferedCityMasterData();

            Intent intent = getIntent();
            if (intent != null) {
                if (intent.getStringExtra("RecruiterCode") != null) {
                    RecruiterCode = intent.getStringExtra("RecruiterCode");
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_dropdown_item_1line, onlyCityValueList);
            // A threshold of 1 offers suggestions as soon as one character is typed.
            txtCity.setThreshold(1);
            txtCity.setAdapter(adapter);
            txtCity.addTextChangedListener(new TextWatcher() {

                // count above 1 means several characters arrived in one edit, such as a paste, so
                // the list is opened at once. Any edit clears the picked-from-list flag, so
                // retyping after a pick no longer counts as a pick.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (count > 1)
                        txtCity.showDropDown();
                    isClickedFromList = false;
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void afterTextChanged(Editable s) {

                }
            });
            txtCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // adapter.getItem reads from the filtered suggestions currently shown, so index
                // matches the tapped row.
                public void onItemClick(AdapterView<?> av, View v, int index, long arg) {
                    isClickedFromList = true;
                    citySelected = adapter.getItem(index);
                }
            });
            // Only a city picked from the suggestion list is kept once the field loses focus
            txtCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus && !isClickedFromList)
                        txtCity.getText().clear();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu supplies the action_save item handled below.
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save:
                try {
                    // validate shows its own message on failure; nothing is sent unless it returns
                    // true.
                    if (validate()){
                        refSaveDataInRMS();
                    }
                } catch (Exception e) {
                    // If a master request never filled the spinners, getSelectedItem returns null
                    // and building the request throws. That exception surfaces in this dialog.
                    CustomAlertDialog.getInstance().customExceptionDialog(this, e.getMessage());
                }
                // Breaks out so the call still reaches the superclass handler.
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always opens DashBoardActivity and finishes this screen, rather than returning to
        // whatever launched it.
        gotoActivity(this, DashBoardActivity.class);
    }

    private void gotoActivity(Context context, Class activity) {
        startActivity(new Intent(context, activity));
        // Finishing after starting removes this activity from the back stack.
        finish();
    }


    /**
     * This no-argument method shares its name with the platform lookup. The calls inside it pass
     * an id, so they resolve to the platform findViewById that takes an id.
     */
    public void findViewById() {
        CommDBFun = new CommonDBFuction(getApplicationContext());
        pDialog = new ProgressDialog(this);
        // Creates the shared dialog that all requests show; it must exist before any request
        // starts.
        pd = CustomProgressDialog.getInstance().customProgressDialog(this);
        txtRefName = findViewById(R.id.txtRefName);
        txtRefMobileNo = findViewById(R.id.txtRefMobileNo);
        txtCity = findViewById(R.id.txtCity);
        spnPreferredLocation = findViewById(R.id.spnPreferredLocation);
        spnJobCategory = findViewById(R.id.spnJobCategory);
        recycler_reference = findViewById(R.id.recycler_reference);
        llNoRecordFound = findViewById(R.id.llNoRecordFound);
        linerEmp_Ref = findViewById(R.id.linerEmp_Ref);
        linearEmp_list = findViewById(R.id.linearEmp_list);
        linearEmpForm = findViewById(R.id.linearEmpForm);
        linearEmpList = findViewById(R.id.linearEmpList);
        tvemp_ref = findViewById(R.id.tvemp_ref);
        emp_refList = findViewById(R.id.emp_refList);
        viewEmpRef = findViewById(R.id.viewEmpRef);
        viewEmpList = findViewById(R.id.viewEmpList);
        lay_view = findViewById(R.id.lay_view);

        // Form tab: shows the form, hides the list and its extra container lay_view, and swaps the
        // highlight colours.
        linerEmp_Ref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearEmpForm.setVisibility(View.VISIBLE);
                linearEmpList.setVisibility(View.GONE);
                tvemp_ref.setTextColor(Color.WHITE);
                emp_refList.setTextColor(Color.BLACK);
                viewEmpRef.setBackgroundColor(Color.WHITE);
                viewEmpList.setBackgroundColor(Color.TRANSPARENT);
                lay_view.setVisibility(View.GONE);

            }
        });
        // List tab: shows the list containers and fetches fresh data from the server on every tap.
        linearEmp_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_view.setVisibility(View.VISIBLE);
                linearEmpForm.setVisibility(View.GONE);
                linearEmpList.setVisibility(View.VISIBLE);
                tvemp_ref.setTextColor(Color.BLACK);
                emp_refList.setTextColor(Color.WHITE);
                viewEmpRef.setBackgroundColor(Color.TRANSPARENT);
                viewEmpList.setBackgroundColor(Color.WHITE);
                getRefDetailsFromLive();
            }
        });
    }

    /**
     * Checks run in order; the first failure shows a toast, moves focus and returns false.
     * Example: a mobile entry of "98765" passes the empty check but fails the 10-character length
     * check. Only the length is checked, not the characters.
     */
    public boolean validate() {
        if (txtRefName.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter reference name.", Toast.LENGTH_SHORT).show();
            txtRefName.requestFocus();
            return false;
        } else if (txtRefMobileNo.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter reference mobile number.", Toast.LENGTH_SHORT).show();
            txtRefMobileNo.requestFocus();
            return false;
        } else if (txtRefMobileNo.getText().toString().length()!=10) {
            Toast.makeText(this, "Please enter valid mobile number of 10 digits.", Toast.LENGTH_SHORT).show();
            txtRefMobileNo.requestFocus();
            return false;
        } else if (txtCity.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please fill city.", Toast.LENGTH_SHORT).show();
            txtCity.requestFocusFromTouch();
            return false;
        } else if(!txtCity.getText().toString().equals(citySelected)){
            Toast.makeText(this, "Please enter valid city from drill down list only.", Toast.LENGTH_SHORT).show();
            txtCity.requestFocusFromTouch();
            txtCity.showDropDown();
            return false;
        }
        return true;
    }

    /**
     * citySelected is not reset. With the city text empty, though, validate stops at the
     * empty-city check first. Index 0 returns both spinners to their placeholders.
     */
    public void clearForm() {
        txtRefName.getText().clear();
        txtRefMobileNo.getText().clear();
        txtCity.getText().clear();
        spnJobCategory.setSelection(0);
        spnPreferredLocation.setSelection(0);
    }

    /**
     * Posts CallType 2 to the master endpoint and expects a JSON array of city objects. A response
     * that is not a JSON array, or is an empty one, throws into the catch. In that case the
     * spinner stays empty and the designation request never starts.
     */
    public void getPrefferedCityMasterData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        params.put("CallType", "2");
        if (pd != null) {
            pd.show();
        }
        CustomVolley.getInstance().postVolley(EmpolyeeReferenceActivity.this
                , "https://api.company.example/api/RMSWebAPI//Master", params, TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String response) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        // A null or empty body does nothing more; the dialog is already dismissed.
                        if (response != null && !response.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                // When element 0 carries "Error", the alert is shown but the loop
                                // still runs. getDouble then throws on an element without CityID,
                                // so the catch skips the rest.
                                if (jsonArray.getJSONObject(0).has("Error")) {
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpolyeeReferenceActivity.this, "Error Status",
                                            "Error", false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject Obj = jsonArray.getJSONObject(i);
                                    Double CityID = Obj.getDouble("CityID");
                                    String CityName = Obj.getString("CityName");
                                    String ParentCode = Obj.getString("StateCode");
                                    // For example,
                                    // {"CityID":12,"CityName":"Indore","StateCode":"MP"} becomes
                                    // "12.0:Indore:MP".
                                    cityList.add(CityID + ":" + CityName + ":" + ParentCode);
                                }
                                // The placeholder is put at index 0 before the names are added.
                                // clearForm and refSaveDataInRMS both treat position 0 as "nothing
                                // chosen".
                                onlyCityValueList.add(0, "Preferred Location");
                                for (int j = 0; j < cityList.size(); j++) {
                                    // Takes the second colon-separated part. A city name that
                                    // itself contains a colon would be cut at that colon.
                                    onlyCityValueList.add(cityList.get(j).split(":")[1]);
                                }
                                if (onlyCityValueList.size() > 0) {
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(EmpolyeeReferenceActivity.this,
                                            android.R.layout.simple_spinner_dropdown_item, onlyCityValueList);
                                    spnPreferredLocation.setAdapter(arrayAdapter);
                                }
                                // The second master request starts only from here, after the city
                                // list was parsed without an exception.
                                getDesignation();
                            } catch (Exception e) {
                                e.getMessage();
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

    /**
     * Posts CallType 7 to the same master endpoint and fills the job category spinner. It follows
     * the same error-element and exception handling as the city request.
     */
    public void getDesignation() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        params.put("CallType", "7");
        if (pd != null) {
            pd.show();
        }
        CustomVolley.getInstance().postVolley(EmpolyeeReferenceActivity.this
                , "https://api.company.example/api/RMSWebAPI//Master", params, TAG,
                new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String response) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        if (response != null && !response.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(response);
                                if (jsonArray.getJSONObject(0).has("Error")) {
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpolyeeReferenceActivity.this, "Error Status",
                                            "Error", false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                }
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject Obj = jsonArray.getJSONObject(i);
                                    String designationID = Obj.getString("DesignationID");
                                    String designationName = Obj.getString("DesignationName");
                                    // Example: {"DesignationID":"5","DesignationName":"Driver"}
                                    // becomes "5:Driver".
                                    designationList.add(designationID + ":" + designationName);
                                }
                                // Inserted at index 0 after the loop, so every real entry shifts
                                // one position down.
                                designationList.add(0, "Job Category");
                                if (designationList.size() > 0) {
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(EmpolyeeReferenceActivity.this,
                                            android.R.layout.simple_spinner_dropdown_item, designationList);
                                    spnJobCategory.setAdapter(arrayAdapter);
                                }
                            } catch (Exception e) {
                                e.getMessage();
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

    /**
     * A spinner still showing its placeholder (compared ignoring case) sends "". The preferred
     * location is sent as the city name itself. The job category sends only its id: "5:Driver"
     * sends "5". The employee id is the recruiter code from the local database, and the type is
     * always "Recruiter".
     */
    public void refSaveDataInRMS() {
        saveDataForEmpReferenceAct(txtRefName.getText().toString().trim()
                , txtRefMobileNo.getText().toString().trim()
                , txtCity.getText().toString().trim()
                , spnPreferredLocation.getSelectedItem().toString().trim().equalsIgnoreCase("Preferred Location") ?
                        "" : spnPreferredLocation.getSelectedItem().toString().trim()
                , spnJobCategory.getSelectedItem().toString().trim().equalsIgnoreCase("Job Category") ?
                        "" : spnJobCategory.getSelectedItem().toString().trim().split(":")[0]
                , new DatabaseHandlerSelect(this).getRecruiterCode()
                , "Recruiter");
    }

    /**
     * Sends nothing, and shows nothing, when the connectivity check fails. STATE is always sent
     * empty.
     */
    public void saveDataForEmpReferenceAct(String strRefName, String strRefMobilNumber,
                                           String strCity, String PrefarredLocation, String JobCategory,
                                           String EmpId, String EmpType) {
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(EmpolyeeReferenceActivity.this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Token", "YOUR_API_TOKEN");
            params.put("REFERENCE_NAME", strRefName);
            params.put("REFERENCE_MOBILE_NO", strRefMobilNumber);
            params.put("REFERENCE_CITY", strCity);
            params.put("PREFERRED_LOCATION", PrefarredLocation);
            params.put("JOB_CATEGORY", JobCategory);
            params.put("STATE", "");
            params.put("EMP_TYPE", EmpType);
            params.put("EMP_ID", EmpId);
            if (pd != null) {
                pd.show();
            }
            CustomVolley.getInstance().postVolley(EmpolyeeReferenceActivity.this
                    , "https://api.company.example/api/RMSWebAPI//SaveEmployeeReference", params, TAG, new CustomVolley.IRequestCallbacks() {
                        @Override
                        public void onStringResponse(String response) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            if (response != null && !response.isEmpty()) {
                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    // An error element shows the alert and stops; the form is kept
                                    // so the user can retry.
                                    if (jsonArray.getJSONObject(0).has("Error")) {
                                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpolyeeReferenceActivity.this, "Error Status",
                                                "Error", false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                    @Override
                                                    public void onCustomClick() {
                                                        alertDialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();
                                        return;
                                    }
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    // Only a State of "true" (any case) is treated as success. Any
                                    // other State shows nothing. The server's "Res" text becomes
                                    // the message, and its OK button clears the form and reloads
                                    // the submitted list.
                                    if (jsonObject.getString("State").equalsIgnoreCase("true")) {
                                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpolyeeReferenceActivity.this, "Status",
                                                jsonObject.getString("Res"), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                    @Override
                                                    public void onCustomClick() {
                                                        clearForm();
                                                        getRefDetailsFromLive();
                                                    }
                                                });
                                        alertDialog.show();
                                    }
                                } catch (Exception e) {
                                    Log.e("Error", e.getMessage());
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

    /**
     * Sends a GET with the local user id as EmpID. It runs only when the connectivity check
     * passes, so offline the list keeps whatever it last showed.
     */
    public void getRefDetailsFromLive() {
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(EmpolyeeReferenceActivity.this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Token", "YOUR_API_TOKEN");
            params.put("EmpID", new DatabaseHandlerSelect(this).getUserID());
            if (pd != null) {
                pd.show();
            }
            CustomVolley.getInstance().getVolley(EmpolyeeReferenceActivity.this
                    , "https://api.company.example/api/RMSWebAPI//GetEmployeeReferenceDetail", params, TAG, new CustomVolley.IRequestCallbacks() {
                        @Override
                        public void onStringResponse(String response) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            if (response != null && !response.isEmpty()) {
                                try {
                                    JSONArray jsonArray = new JSONArray(response);
                                    // The same element-0 error check as the master calls, but here
                                    // it returns before the list is touched. The previous rows
                                    // stay on screen. An empty array is no error: it shows the
                                    // no-record view below.
                                    if (jsonArray.length() > 0 && jsonArray.getJSONObject(0).has("Error")) {
                                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpolyeeReferenceActivity.this, "Error Status",
                                                "Error", false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                    @Override
                                                    public void onCustomClick() {
                                                        alertDialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();
                                        return;
                                    }
                                    // Cleared only once the error check has passed, right before
                                    // the rows are rebuilt from this response.
                                    listReference.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        EmployeeReferenceInfo employeeReferenceInfo = new EmployeeReferenceInfo();
                                        employeeReferenceInfo.ReferenceName = obj.getString("ReferenceName");
                                        employeeReferenceInfo.ReferenceMobileNo = obj.getString("ReferenceMobileNo");
                                        employeeReferenceInfo.CreatedDate = obj.getString("CreatedDate");
                                        employeeReferenceInfo.Status = obj.getString("Status");
                                        employeeReferenceInfo.City = obj.getString("City");
                                        listReference.add(employeeReferenceInfo);
                                    }
                                    // With rows, the list container is shown and a fresh adapter
                                    // and layout manager are attached on every response. With
                                    // none, only the no-record view shows.
                                    if (listReference.size() > 0) {
                                        linearEmpList.setVisibility(View.VISIBLE);
                                        llNoRecordFound.setVisibility(View.GONE);
                                        refRecAdapter = new RefRecAdapter(EmpolyeeReferenceActivity.this, listReference);
                                        recycler_reference.setAdapter(refRecAdapter);
                                        linearLayoutManager = new LinearLayoutManager(EmpolyeeReferenceActivity.this);
                                        recycler_reference.setLayoutManager(linearLayoutManager);
                                        refRecAdapter.notifyDataSetChanged();
                                    } else {
                                        linearEmpList.setVisibility(View.GONE);
                                        llNoRecordFound.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    Log.e("Error", e.getMessage());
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

    /**
     * Binds each EmployeeReferenceInfo to a card. It keeps the list it is given rather than a copy
     * of its own, so it shows listReference directly.
     */
    public class RefRecAdapter extends RecyclerView.Adapter<RefRecAdapter.ViewHolder> {
        Context context;
        List<EmployeeReferenceInfo> empRefList;

        public RefRecAdapter(Context recruiterListActivity, List<EmployeeReferenceInfo> list) {
            context = recruiterListActivity;
            empRefList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The template's root view must be a CardView, or this cast throws.
            CardView v = (CardView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.employee_reference_template, parent, false);
            RefRecAdapter.ViewHolder viewHolder = new RefRecAdapter.ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RefRecAdapter.ViewHolder holder, final int position) {
            // Name, mobile number, city and status are bound; the other parsed values are not
            // displayed.
            final EmployeeReferenceInfo objReference = empRefList.get(position);
            holder.text_view_Ref_Name.setText(objReference.ReferenceName);
            holder.text_view_Ref_Mobile_No.setText(objReference.ReferenceMobileNo);
            holder.text_view_city.setText(objReference.City);
            holder.text_view_Status.setText(objReference.Status);
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it changes whenever listReference is rebuilt.
            return empRefList.size();
        }

        /**
         * Looks up the four text views once per card, so each bind only sets text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView text_view_Ref_Name, text_view_Ref_Mobile_No, text_view_city, text_view_Status;

            public ViewHolder(CardView itemView) {
                super(itemView);
                this.cardView = itemView;
                text_view_Ref_Name = cardView.findViewById(R.id.text_view_Ref_Name);
                text_view_Ref_Mobile_No = cardView.findViewById(R.id.text_view_Ref_Mobile_No);
                text_view_city = cardView.findViewById(R.id.text_view_city);
                text_view_Status = cardView.findViewById(R.id.text_view_Status);

            }
        }
    }
}
