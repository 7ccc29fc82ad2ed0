/*
 * Lets a recruiter look up an employee by code, show that employee's details and document list,
 * and open the capture screen to add or replace a document. A search clears the shown panels and
 * starts two independent network requests. One fills the shared EmployeeDetails object and the
 * details panel; the other rebuilds the document rows and their adapter. Both share one progress
 * dialog and can finish in either order, so each one copies the employee id onto the document
 * rows. When the screen is opened with Page set to the capture screen's name, initialHide reruns
 * the search once for the code passed back in TPCODE.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.adapters.CustomFeedbackItemAdapter;
import sipl.watermelon.base.models.CandidateDocPhotoInfo;
import sipl.watermelon.base.models.EmployeeDetails;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class EmpolyeeUpdateDocumentActivity extends AppCompatActivity {

    public final String TAG = EmpolyeeUpdateDocumentActivity.class.getSimpleName();

    private ProgressDialog pDialog;  /// Create Object of ProgressDialog

    EditText txtUpdateEmp;
    /**
     * Custom progress dialog shown by both requests; because they share it, whichever response
     * arrives first dismisses it while the other may still be pending.
     */
    Dialog pd;
    TextView txtEmpNameUpdate, txtDOBUpdate, txtEmailUpdate;
    LinearLayout llEmpDetails;
    Button btncapture2;
    ImageButton btnSearchCode;
    CustomFeedbackItemAdapter adapter;                          /// Create object for Custom Feedback Item Adapter
    ArrayList<CandidateDocPhotoInfo> employeeDocumentList;      /// Create object for Employee document photo info
    String CandidateID = "", Page = "", EmpFeedback = "";
    ListView feedbackDocumentsList;                             /// Create object for ListView
    LinearLayout ImageFrame;                                    /// Create object for Linear Layout
    /**
     * Reassigned in every onCreate, so it refers to the most recently created screen and is never
     * cleared here.
     */
    public static EmpolyeeUpdateDocumentActivity instance;      /// Create object for Employee update Document Activity
    AlertDialog alertDialog;
    /**
     * One object reused for every employee response; each parsed row overwrites its fields, and
     * the document rows and the Update button read EmployeeID from it.
     */
    final EmployeeDetails info = new EmployeeDetails();
    String UserCode = " ", RecruiterCode = " ";                 /// Create object of RecruiterCode
    /**
     * Each parsed row adds a reference to the same info object, and nothing here clears the list,
     * so it grows across searches.
     */
    List<EmployeeDetails> list = new ArrayList<>();             /// Employee details list object
    String TPCODE;
    int EmployeeID;
    /**
     * Backing list handed to the adapter; it is cleared and refilled whenever the document request
     * returns a non-empty array.
     */
    ArrayList<CandidateDocPhotoInfo> listCandidateDocText = new ArrayList<>();   /// Create Object for CandidateDocPhotoInfo

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empolyee_update_document);
        // Set first so getInstance returns this screen even if later setup throws.
        instance = this;

        try{
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            // Must run before initialHide, which uses these views and, on the capture-screen path,
            // calls searchEmpDocuments that reads txtUpdateEmp, pd and UserCode.
            getControl();                                                   /// Get all object Information

            Intent data = getIntent();
            // A missing extra leaves the field at its default, so RecruiterCode stays " " and
            // CandidateID stays empty.
            if (data != null && data.getStringExtra("RecruiterCode") != null) {             /// If condition to check recruiter code is null or not
                RecruiterCode = data.getStringExtra("RecruiterCode");
            }
            if (data != null && data.getStringExtra("CandidateID") != null) {              /// If condition to check Candidate ID is null or not
                CandidateID = data.getStringExtra("CandidateID");
            }
            if (data != null && data.getStringExtra("Page") != null) {                  /// If condition to check Page is null or not
                Page = data.getStringExtra("Page");
            }
            if (data != null && data.getStringExtra("EmpFeedback") != null) {               ///If condition to check feedback data is null or not
                EmpFeedback = data.getStringExtra("EmpFeedback");
            }

            // A missing EmpID or one equal to 0 both leave EmployeeID at 0.
            if (data != null && data.getIntExtra("EmpID", 0) != 0) {                    /// If condition to check Employee ID is set or not
                EmployeeID = data.getIntExtra("EmpID", 0);
            }
            // Runs after Page is read, so Page decides whether the search starts automatically or
            // the panels start hidden.
            initialHide();                                                  /// Initial hide of button visibility
        }
        catch (Exception ex){
            // Any setup exception is discarded, leaving the screen open in whatever state had been
            // reached.
            ex.getMessage();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar up arrow is handled here; it is routed through onBackPressed so both
        // exits go to the dashboard.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {                                               /// This will go to the DashBoard screen
        // Starts a new dashboard screen and finishes this one instead of returning to whatever
        // screen opened it.
        gotoActivity(EmpolyeeUpdateDocumentActivity.this, DashBoardActivity.class);
    }

    public void getControl() {                                      ///Get all control from XML (Layout)
        pDialog = new ProgressDialog(this);
        // Sent as the UserCode parameter of the employee details request.
        UserCode = SharedPreferencesmanager.getRecruiterCode(this);
        pd = CustomProgressDialog.getInstance().customProgressDialog(this);
        txtUpdateEmp = (EditText) findViewById(R.id.txtUpdateEmp);
        txtEmpNameUpdate = (TextView) findViewById(R.id.txtEmpNameUpdate);
        txtDOBUpdate = (TextView) findViewById(R.id.txtDOBUpdate);
        txtEmailUpdate = (TextView) findViewById(R.id.txtEmailUpdate);
        llEmpDetails = (LinearLayout) findViewById(R.id.llEmpDetails);
        btncapture2 = (Button) findViewById(R.id.btncapture2);
        ImageFrame = (LinearLayout) findViewById(R.id.ImageFrame);
        feedbackDocumentsList = (ListView) findViewById(R.id.feedbackDocumentsList);
        btnSearchCode = (ImageButton) findViewById(R.id.btnSearchCode);


        //// Search Button Click
        btnSearchCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This hides the results from the previous search before the new one starts.
                    // The Feedback page's own search ran once at open, so it does not run again.
                    initialHide();
                    if (employeeDocumentList != null) {
                        //Clear Candidate document List
                        employeeDocumentList.clear();
                    }
                    // The keyboard is hidden only after validation passes; the null check covers
                    // the case where no view has focus.
                    if (ValidateSearch()) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (getCurrentFocus() != null)
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        // Both calls return at once; each request completes on its own callback
                        // and neither waits for the other.
                        searchEmpDocuments(1);                                              //Get Employee Details
                        searchEmpDocuments(2);                                              //Get Employee Photo's , Doc Details
                    }
                } catch (Exception ex) {
                    CustomAlertDialog.getInstance().customExceptionDialog(EmpolyeeUpdateDocumentActivity.this, ex.getMessage());
                }
            }
        });

        //Update Button Click
        btncapture2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the capture screen for a new document: EmpDocID "0" and empty types mark
                // it as not tied to a listed row, and EmpID comes from the last details response.
                Intent data = new Intent(EmpolyeeUpdateDocumentActivity.this, Feedback_Photo_Doc_Captured.class);
                // The capture screen can send this code back as TPCODE, which initialHide reads to
                // repeat the search on return.
                data.putExtra("TPCODE", txtUpdateEmp.getText().toString().trim());
                data.putExtra("EmpDocID", "0");
                data.putExtra("DocType", "");
                data.putExtra("SubDocType", "");
                data.putExtra("EmpID", info.EmployeeID);
                data.putExtra("RecruiterCode", RecruiterCode);					/////Sending Recruiter Code
                data.putExtra("CandidateID", "0");
                startActivity(data);
            }
        });
    }

    //Transfer to another activity
    private void gotoActivity(Context ctx, Class cls) {
        // Finishing after the start removes this screen from the back stack.
        Intent in = new Intent(ctx, cls);
        startActivity(in);
        finish();
    }

    //Check Employee Code is valid or not
    public boolean ValidateSearch() {
        // Trimming makes a field of only spaces count as empty; for example, "   " becomes "" and
        // the search is refused with a toast.
        if (txtUpdateEmp.getText().toString().trim().equals("")) {      /// Check Employee Code
            Toast.makeText(EmpolyeeUpdateDocumentActivity.this, "Enter employee code", Toast.LENGTH_SHORT).show();
            txtUpdateEmp.setFocusable(true);
            return false;
        }
        return true;
    }

    // initial hide of layouts
    public void initialHide() {
        // Example: the capture screen reopens this one with Page "Feedback_Photo_Doc_Captured" and
        // TPCODE "E101"; the field gets "E101", both requests run, Page is cleared, and the next
        // search button press takes the else branch and hides the panels.
        if (Page.equals("Feedback_Photo_Doc_Captured")) {                       /// Check for feedback photo document captured
            Bundle extras = getIntent().getExtras();
            txtUpdateEmp.setText(extras.getString("TPCODE"));
            searchEmpDocuments(1);
            searchEmpDocuments(2);
            // Done once: a later search takes the code typed then, on the normal path.
            Page = "";
            // The panels are shown at once, before either response arrives, so they hold the
            // previous values until the callbacks fill them.
            btncapture2.setVisibility(View.VISIBLE);
            llEmpDetails.setVisibility(View.VISIBLE);
            ImageFrame.setVisibility(View.VISIBLE);
        } else {
            btncapture2.setVisibility(View.GONE);
            llEmpDetails.setVisibility(View.GONE);
            ImageFrame.setVisibility(View.GONE);
        }
    }

    //Search Documents and Details of employee based on search type 1 and 2
    public void searchEmpDocuments(int SearchType) {
        // This check only warns; each request method checks again and sends nothing when offline.
        if (!CustomNetworkConnectivity.getInstance().checkInternetConnection(this)) {
            Toast.makeText(EmpolyeeUpdateDocumentActivity.this, "There is no internet connection. \n Please check internet connection.", Toast.LENGTH_SHORT).show();
        }

        // The code is read when the call is made, so the field must already hold it; initialHide
        // sets the text before calling here.
        String empCode = txtUpdateEmp.getText().toString().trim();
        try {
            // Any SearchType other than 1 or 2 does nothing.
            if (SearchType == 1) {
                funGetEmployeeDetails(empCode, "0");
            } else if (SearchType == 2) {
                updateEmpDocPhotoDetails(empCode);
            }
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }

    //Get employee Detail
    public void funGetEmployeeDetails(final String EmpCode, final String IsRetired) {
        // When offline no request is made and the progress dialog is not shown.
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Token", "YOUR_API_TOKEN");
            params.put("UserCode", UserCode);
            params.put("EmpCode", EmpCode);
            params.put("IsRetired", IsRetired);
            if (pd != null)
                pd.show();
            CustomVolley.getInstance().getVolley(this,"https://api.recruit-portal.example/api/RMSWebAPI//GetEmployeeDetailsForRejoin", params, TAG, new CustomVolley.IRequestCallbacks() {
                @Override
                public void onStringResponse(String ResponseParse) {
                    // Dismissed on success and in onErrorResponse, so the dialog closes whichever
                    // way the request ends.
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    // A null or empty body is ignored, leaving the panels as initialHide set them.
                    if (ResponseParse != null && !ResponseParse.isEmpty()) {
                        try {
                            JSONArray jarr = new JSONArray(ResponseParse);
                            if (jarr.getJSONObject(0).has("Error")) {
                            }
                            // Every row writes into the same info object; with two rows, all
                            // fields end up from the second row and list gains two references to
                            // that one object.
                            if (jarr.length() > 0) {
                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject responseobject = jarr.getJSONObject(i);
                                    // Each getter throws a JSONException when its key is missing;
                                    // the catch below then stops parsing with the earlier fields
                                    // already set and the panels unchanged.
                                    info.EmployeeID = responseobject.getInt("EmpID");
                                    info.EmployeeCode = responseobject.getString("EmpCode");
                                    info.EmployeeName = responseobject.getString("EmpName");
                                    info.DOB = responseobject.getString("DOB");
                                    info.Email = responseobject.getString("EMail");
                                    info.Mobile = responseobject.getString("Mobile");
                                    info.ClientName = responseobject.getString("ClientName");
                                    info.ClientID = responseobject.getDouble("ClientID");
                                    info.ClientCode = responseobject.getString("ClientCode");
                                    info.BranchID = responseobject.getDouble("BranchID");
                                    info.BranchName = responseobject.getString("BranchName");
                                    info.BranchCode = responseobject.getString("BranchCode");
                                    info.Designation = responseobject.getString("Designation");
                                    info.UserID = responseobject.getString("RecruiterID");
                                    info.DOL = responseobject.getString("DOL");
                                    list.add(info);
                                }
                                // The two searches answer in either order, so the documents
                                // already listed take the employee's id here too.
                                for (CandidateDocPhotoInfo document : listCandidateDocText) {
                                    document.EmployeeId = info.EmployeeID;
                                }
                                // list is created at declaration and never reassigned, so this
                                // branch always runs once a non-empty array is parsed.
                                if (list != null) {                                                                         ///Set value on controls
                                    llEmpDetails.setVisibility(View.VISIBLE);
                                    btncapture2.setVisibility(View.VISIBLE);
                                    txtEmpNameUpdate.setText(info.EmployeeName + "[" + info.EmployeeCode + "]");
                                    txtDOBUpdate.setText(info.DOB);
                                    // An empty email is shown as "NA"; the name is shown as
                                    // name[code], e.g. "Ravi[E101]".
                                    txtEmailUpdate.setText(info.Email.equals("") ? "NA" : info.Email);
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("Error", ex.getMessage());
                        }
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request only closes the dialog; no message is shown and the panels
                    // stay as they were.
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                }
            });
        }
    }

    //Get Employee Document and Photo details
    public void updateEmpDocPhotoDetails(final String empCode) {
        // When offline nothing is sent and the document list keeps its previous rows.
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Token", "YOUR_API_TOKEN");
            params.put("EmpCode", empCode);
            if (pd != null)
                pd.show();

            CustomVolley.getInstance().getVolley(this,"https://api.recruit-portal.example/api/RMSWebAPI//GetEmpDocDetails", params, TAG, new CustomVolley.IRequestCallbacks() {
                @Override
                public void onStringResponse(String ResponseParse) {
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    if (ResponseParse != null && !ResponseParse.isEmpty()) {
                        try {
                            JSONArray jarr = new JSONArray(ResponseParse);
                            if (jarr.getJSONObject(0).has("Error")) {
                            }
                            if (jarr.length() > 0) {
                                // Each response replaces the rows of the previous search.
                                listCandidateDocText.clear();
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject responseobject = jarr.getJSONObject(i);
                                    // This local info hides the activity field of the same name,
                                    // which is why the next lines name the field through the outer
                                    // instance.
                                    CandidateDocPhotoInfo info = new CandidateDocPhotoInfo();
                                    info.EmpDocID = responseobject.getString("CandidateDocID");
                                    info.DocumentType = responseobject.getString("DocumentType");
                                    info.DocumentSubType = responseobject.getString("DocumentSubType");
                                    // If this response arrives before the details response, the id
                                    // is still the previous search's value; the loop in
                                    // funGetEmployeeDetails overwrites it later.
                                    info.EmployeeId = EmpolyeeUpdateDocumentActivity.this.info.EmployeeID;
                                    listCandidateDocText.add(info);
                                }
                                if (listCandidateDocText.size() > 0) {
                                    // A new adapter is built on each response over this search's rows.
                                    adapter = new CustomFeedbackItemAdapter(EmpolyeeUpdateDocumentActivity.this, listCandidateDocText);
                                    adapter.notifyDataSetChanged();
                                    feedbackDocumentsList.setAdapter(adapter);
                                    // The list and the Update button are shown even if the details
                                    // response has not arrived yet.
                                    ImageFrame.setVisibility(View.VISIBLE);
                                    btncapture2.setVisibility(View.VISIBLE);
                                } else if (listCandidateDocText.size() == 0) {
                                    ImageFrame.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ex) {
                            Log.e("Error", ex.getMessage());
                        }
                    }
                }
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                }
            });
        }
    }

    //Return Employee Update Document Activity for any other activity
    public static EmpolyeeUpdateDocumentActivity getInstance() {
        // Returns null if no screen has been created yet; otherwise the latest one, which may
        // already be finished.
        return instance;
    }


    // Send data from upload button
    public void sendFromUploadButton(int imageSrc, String documentType, String documentSubType, String EmployeeID) {
        // Opens the capture screen for an existing row; unlike the Update button, EmpDocID is an
        // int, the id goes as a String under EmployeeId, no RecruiterCode is sent, and the code is
        // sent under both TPCODE and tpcode.
        Intent data = new Intent(EmpolyeeUpdateDocumentActivity.this, Feedback_Photo_Doc_Captured.class);
        data.putExtra("TPCODE", txtUpdateEmp.getText().toString().trim());
        data.putExtra("EmpDocID", imageSrc);
        data.putExtra("DocType", documentType);
        data.putExtra("SubDocType", documentSubType);
        data.putExtra("EmployeeId", EmployeeID);
        data.putExtra("tpcode", txtUpdateEmp.getText().toString().trim());
        data.putExtra("CandidateID", "0");
        startActivity(data);
    }
}
