/*
 * Looks up an employee by code on a remote service, shows the returned record, and lets the user
 * choose a new client and branch, a rejoining date, a feedback remark and an optional photo before
 * posting the rejoining. Setup in getControl loads clients from the local database into a spinner
 * and wires every listener. A search fills the shared info record and the labels, then selects the
 * employee's client, whose listener loads that client's branches and preselects the employee's
 * branch. The Save menu item runs both validations, copies the chosen values into info and posts
 * them. The Save and Cancel items stay hidden until a search shows a record, and the picked or
 * captured bitmap is held in a field until Save encodes it.
 */
package sipl.watermelon.base.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.datafillfunction.CommonDBFuction;
import sipl.watermelon.base.models.EmployeeDetails;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class EmpReJoiningActivity extends AppCompatActivity {


    /**
     * Used as the tag on both network requests and as the name of the photo subdirectory built in
     * getPhotoFileUri.
     */
    public final String TAG = EmpReJoiningActivity.class.getSimpleName();

    //Code for profile pic
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Compared in onActivityResult to tell a camera result from a gallery pick, which uses
     * RESULT_LOAD_IMAGE (1); the two values must stay different.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;


    AlertDialog alertDialog;
    EditText txtUpdateEmp, dateedit, remarkEdit;
    ImageButton btnSearchCode, updateEmpRefresh, updateEmpBranchRefresh, browseImage, captureImage;
    private int mYear, mMonth, mDay;
    public DatePickerDialog datePickerDialog;
    /**
     * Taken from the "Candidate_id" extra only when that extra is non-zero, so a missing extra and
     * an explicit 0 both leave the default 0.
     */
    int Candidate_id;
    LinearLayout llDayCandidateinfo;


    TextView txtEmpCodeUpdate, txtEmpNameUpdate, txtDOBUpdate,
            txtEmailUpdate, txtMobileUpdate, txtClientCodeUpdate, txtDOLUpdate,
            txtClientNameUpdate, txtBranchCodeUpdate, txtBranchNameUpdate,
            txtDesignationNameUpdate;

    CommonDBFuction CommDBFun = null;
    Spinner spnClientReg, spnBranchReg;
    ProgressDialog pDialog;
    /**
     * Filled by saveRecordOnLive just before posting, except uploadClienName, which the client
     * spinner listener sets whenever a client is selected.
     */
    String uploadBranchCode = "", uploadBranchName = "", uploadClientCode = "", uploadClienName = "", uploadDOJ = "", uploadBranch = "", uploadEmpId = "", uploadFeedback = "";
    String Res = "";
    String profilePicBase64Format = "";
    String toast;
    /**
     * Checked by the client spinner listener before it reloads the branch list; it starts true.
     */
    boolean spinnerOnSelectedListnerRun = true;
    /**
     * Set only by the date dialog's OK button and cleared by updateDate after every call, so a
     * date reaches the text field only through an OK press.
     */
    boolean isOkClicked = false;

    AlertDialog.Builder dialog ;
    MenuItem saveItem, cancleItem;

    ImageView userImage, imgCancel, editProfilePic;// Overlap image view under profile_pic image view
    CircleImageView profile_image;//Profile pic

    /**
     * The picked or captured photo; null until one is chosen, and also shown in the profile
     * picture dialog. Save encodes it only when it is non-null.
     */
    private Bitmap bitmapImgViewLocal;
    /**
     * When true, the next profile picture dialog hides its browse and capture buttons, and the
     * flag is reset so that only one dialog is affected.
     */
    private boolean flagZoomPic = false;//To make visible the buttons for the profile picture for the selection
    boolean isSearch = false;


    //Code for profile pic
    public String photoFileName = "photo.jpg";
    /**
     * The file the camera writes to; set by captureImage and read back by previewCapturedImage
     * once the camera returns.
     */
    File photoFile;
    private Dialog showPicDialog;
    Dialog pd;
    /**
     * Search results are appended here, and the record shown is always entry 0.
     */
    List<EmployeeDetails> list = new ArrayList<>();
    List<String> listClient = new ArrayList<String>();
    List<String> listBranchMaster = new ArrayList<>();
    /**
     * RecruiterCode comes from the launching intent. UserCode is replaced in getControl by the
     * value kept in shared preferences and is sent in both requests.
     */
    String RecruiterCode = " " , UserCode = " ";
    /**
     * The record being edited. The search response fills it, the client listener reads its branch
     * to preselect it, and Save overwrites its fields before posting.
     */
    EmployeeDetails info = new EmployeeDetails();
    /**
     * Base64 PNG text sent as ProfilePic; it stays "" when no picture was chosen.
     */
    String encodedImage = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before getControl looks up views, and initialHide runs after that
        // so the details panel starts hidden.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_re_joining);

        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            getControl();
            initialHide();

            Intent i = getIntent() ;
            if(i != null && i.getStringExtra("RecruiterCode")!= null)
                RecruiterCode = i.getStringExtra("RecruiterCode");

            // getIntExtra returns 0 for an absent extra, so only a non-zero id is copied.
            if(i != null && i.getIntExtra("Candidate_id" , 0)!= 0)
                Candidate_id = getIntent().getIntExtra("Candidate_id", 0);

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    //Toolbar menu button
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.emp_re, menu);
        // The items are kept in fields so that searchEmp can show them when a record loads and
        // hide them when none is found.
        saveItem = menu.findItem(R.id.action_save);
        cancleItem = menu.findItem(R.id.action_Cancel);
        saveItem.setVisible(false);
        cancleItem.setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            // Any exception thrown while building the save request is shown in the exception
            // dialog instead of ending the activity.
            case R.id.action_save:

                try {

                    saveRecordOnLive();
                } catch (Exception ex) {
                    CustomAlertDialog.getInstance().customExceptionDialog(EmpReJoiningActivity.this, ex.getMessage());
                }
                return true;

            // Cancel clears the displayed record, then falls through to the superclass result
            // instead of returning true.
            case R.id.action_Cancel:
                reset();
                break;

            // The Up arrow goes through onBackPressed, so it also lands on the dashboard.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    //For Hiding a layout when interface visible
    public void initialHide() {
        llDayCandidateinfo = (LinearLayout) findViewById(R.id.llDayCandidateinfo);
        llDayCandidateinfo.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back does not pop to the previous screen; it starts the dashboard and finishes this
        // activity.
        gotoActivity(EmpReJoiningActivity.this, DashBoardActivity.class);
    }

    //Intent of activity to another with class
    private void gotoActivity(Context context, Class gotoClass) {
        Intent intent = new Intent(context, gotoClass);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so the dashboard's own back press
        // does not return here.
        finish();
    }

    public void getControl() {

        // The one progress dialog for both network calls; each call shows it before sending, and
        // both callbacks dismiss it.
        pd = CustomProgressDialog.getInstance().customProgressDialog(this);

        // The logged-in code sent as UserCode when searching and as UserID when saving.
        UserCode = SharedPreferencesmanager.getRecruiterCode(EmpReJoiningActivity.this);
        CommDBFun = new CommonDBFuction(getApplicationContext());

        pDialog = new ProgressDialog(EmpReJoiningActivity.this);

        //For profile pic
        profile_image = (CircleImageView) findViewById(R.id.profile_image);
        updateEmpRefresh = (ImageButton) findViewById(R.id.updateEmpRefresh);
        updateEmpBranchRefresh = (ImageButton) findViewById(R.id.updateEmpBranchRefresh);

        llDayCandidateinfo = (LinearLayout) findViewById(R.id.llDayCandidateinfo);
        remarkEdit = (EditText) findViewById(R.id.txtFeedBack);
        txtUpdateEmp = (EditText) findViewById(R.id.txtUpdateEmp);
        dateedit = (EditText) findViewById(R.id.dateedit);
        txtEmpCodeUpdate = (TextView) findViewById(R.id.txtEmpCodeUpdate);
        txtEmpNameUpdate = (TextView) findViewById(R.id.txtEmpNameUpdate);
        txtDOBUpdate = (TextView) findViewById(R.id.txtDOBUpdate);
        txtEmailUpdate = (TextView) findViewById(R.id.txtEmailUpdate);
        txtMobileUpdate = (TextView) findViewById(R.id.txtMobileUpdate);
        txtDOLUpdate = (TextView) findViewById(R.id.txtDOLUpdate);
        txtClientCodeUpdate = (TextView) findViewById(R.id.txtClientCodeUpdate);
        txtClientNameUpdate = (TextView) findViewById(R.id.txtClientNameUpdate);
        txtBranchCodeUpdate = (TextView) findViewById(R.id.txtBranchCodeUpdate);
        txtBranchNameUpdate = (TextView) findViewById(R.id.txtBranchNameUpdate);
        txtDesignationNameUpdate = (TextView) findViewById(R.id.txtDesignationNameUpdate);
        btnSearchCode = (ImageButton) findViewById(R.id.btnSearchCode);
        spnClientReg = (Spinner) findViewById(R.id.spnClientReg);
        spnBranchReg = (Spinner) findViewById(R.id.spnBranchReg);
        editProfilePic = (ImageView) findViewById(R.id.editProfilePic);

        // Clients come from the local database. The adapter is bound before the selection listener
        // below is attached.
        listClient = new DatabaseHandlerSelect(EmpReJoiningActivity.this).getClients();
        BindSpinner(listClient, spnClientReg);
        // The date picker first opens on today. After a pick, mYear, mMonth and mDay hold the
        // chosen date, so the next dialog opens there.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // A search needs a non-blank code. The keyboard is hidden before the request so the
        // results panel is not covered.
        btnSearchCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (validate()) {
                        isSearch = true;
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (getCurrentFocus() != null)
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        String employeeCode = txtUpdateEmp.getText().toString().trim();
                        // The second argument is sent as the IsRetired parameter.
                        searchEmp(employeeCode,"1");
                    }
                } catch (Exception ex) {
                    CustomAlertDialog.getInstance().customExceptionDialog(EmpReJoiningActivity.this, ex.getMessage());
                }
            }

        });

        // Refreshes the local client table from the server in the background, then rebinds the
        // client spinner.
        updateEmpRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    updateAllLocalTable("ClientMaster");
            }
        });

        // Refreshes the local branch table the same way, then rebinds the branch spinner for the
        // selected client.
        updateEmpBranchRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    updateAllLocalTable("BranchMaster");
            }
        });



        editProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the picture dialog with the current bitmap. The dialog is kept in
                // showPicDialog.
                showPicDialog = showProfilePicDialog(bitmapImgViewLocal);
            }
        });

        //Picking the rejoining date
        dateedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new dialog is built on each click, starting at the last chosen date.
                datePickerDialog = new DatePickerDialog(EmpReJoiningActivity.this, mDateSetListener, mYear, mMonth, mDay);

                // Cancel clears the flag so that a later listener call cannot write a date the
                // user rejected.
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isOkClicked = false;
                        }
                    }
                });

                // Replacing the positive button routes OK through here. The flag must be set
                // before date() runs, because updateDate checks it and then clears it.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            isOkClicked = true;
                            date();

                        }
                    }
                });

                // A non-cancelable dialog can only be closed with OK or Cancel, so one of the two
                // handlers always resolves the flag.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
            }


        });


        //Updating Branch at DropDown of shifting branch
        spnClientReg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                if (spinnerOnSelectedListnerRun) {

                    // Every client change reloads that client's branches from the local database.
                    listBranchMaster = getClientBranches();
                    // BindSpinner below replaces this adapter with one that uses the simple item
                    // layout and the same list.
                    ArrayAdapter<String> adapter1 = new ArrayAdapter<>(EmpReJoiningActivity. this,
                            android.R.layout.simple_spinner_dropdown_item, listBranchMaster);

                    spnBranchReg.setAdapter(adapter1);
                    BindSpinner(listBranchMaster, spnBranchReg);

                    // The client name recorded here is what Save sends and what it uses to look up
                    // the client code.
                    uploadClienName = spnClientReg.getSelectedItem().toString();

                    // Runs before the check below. When there are two or more branches and the
                    // employee's branch is not among them, the first branch is selected.
                    if (info != null)
                        spnBranchReg.setSelection(CommonDBFuction.getIndex(spnBranchReg, info.BranchCode + " : " + info.BranchName));

                    // With three rows and row 0 selected, this moves to row 1. A single-row list
                    // keeps row 0.
                    if (listBranchMaster.size() > 1 && spnBranchReg.getSelectedItemPosition() == 0)
                        spnBranchReg.setSelection(1);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


    } // end Controls

    /**
     * The selected client's branches as "code : name", the form that Save splits.
     */
    private List<String> getClientBranches() {
        // Quotes in the client name are doubled so the SQL literal stays intact
        return new DatabaseHandlerSelect(EmpReJoiningActivity.this).funGetTableValueCondition("BranchMaster", " (BranchCode ||' : ' || BranchName) As Branch ", " Where ClientID=(Select ClientID From ClientMaster Where ClientName='" + spnClientReg.getSelectedItem().toString().replace("'", "''") + "')");
    }

    /**
     * The request is sent only when the connectivity check passes; otherwise nothing is sent.
     */
    public void searchEmp(String empCode, final String isRetired) {

        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(EmpReJoiningActivity.this)) {


            //Request parameters
            HashMap<String, String> params = new HashMap<String, String>();
            // Form parameters for the lookup: the token, the logged-in user, the code typed by the
            // user, and the retired flag.
            params.put("Token", "YOUR_API_TOKEN");
            params.put("UserCode", UserCode);
            params.put("EmpCode", empCode);
            params.put("IsRetired", isRetired);

            // The progress dialog stays up until one of the two callbacks dismisses it.
            if(pd!= null)
                pd.show();


            // Both callbacks dismiss the progress dialog first, so it closes whether the lookup
            // succeeds or fails.
            CustomVolley.getInstance().getVolley(EmpReJoiningActivity.this, "https://api.rms-service.example/api/RMSWebAPI//GetEmployeeDetailsForRejoin", params, TAG, new CustomVolley.IRequestCallbacks() {
                        @Override
                        public void onStringResponse(String response) {

                            if(pd!= null && pd.isShowing())
                                pd.dismiss();

                            // A null or empty body leaves the screen unchanged apart from closing
                            // the dialog.
                            if (response != null && !response.isEmpty()) {
                                try {
                                    // The body must be a JSON array, and an "Error" key on its
                                    // first element means not found. An empty array makes
                                    // getJSONObject(0) throw, which is logged below.
                                    JSONArray rootObject = new JSONArray(response);

                                    if (rootObject.getJSONObject(0).has("Error")) {
                                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpReJoiningActivity.this,
                                                "Status",
                                                "No Record Found",
                                                false, null,
                                                null,
                                                "ok",
                                                new CustomAlertDialog.CustomClickListener() {
                                                    @Override
                                                    public void onCustomClick() {

                                                        alertDialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();
                                        // The previous employee is no longer shown or saved.
                                        llDayCandidateinfo.setVisibility(View.GONE);
                                        saveItem.setVisible(false);
                                        cancleItem.setVisible(false);

                                    } else {
                                        // Each element's fields are written into the shared info
                                        // object, and that object is appended to list.
                                        if (rootObject.length() > 0) {
                                            for (int i = 0; i < rootObject.length(); i++) {
                                                JSONObject jsonObject = rootObject.getJSONObject(i);

                                                // The JSONObject getters throw when a key is missing
                                                // or cannot be converted, so one absent field stops
                                                // the whole parse and reaches the log below.
                                                info.EmployeeID = jsonObject.getInt("EmpID");
                                                info.EmployeeCode = jsonObject.getString("EmpCode");
                                                info.EmployeeName = jsonObject.getString("EmpName");
                                                info.DOB = jsonObject.getString("DOB");
                                                info.Email = jsonObject.getString("EMail");
                                                info.Mobile = jsonObject.getString("Mobile");
                                                info.ClientName = jsonObject.getString("ClientName");
                                                info.ClientID = jsonObject.getDouble("ClientID");
                                                info.ClientCode = jsonObject.getString("ClientCode");
                                                info.BranchID = jsonObject.getDouble("BranchID");
                                                info.BranchName = jsonObject.getString("BranchName");
                                                info.BranchCode = jsonObject.getString("BranchCode");
                                                info.Designation = jsonObject.getString("Designation");
                                                info.UserID = jsonObject.getString("RecruiterID");
                                                info.DOL = jsonObject.getString("DOL");

                                                list.add(info);
                                            }
                                        }

                                        if (list.size() > 0) {
                                            // The screen always shows entry 0 of list.
                                            info = list.get(0);

                                            txtEmpCodeUpdate.setText(info.EmployeeCode);
                                            txtEmpNameUpdate.setText(info.EmployeeName);
                                            txtDOBUpdate.setText(info.DOB);
                                            txtEmailUpdate.setText(info.Email);
                                            txtMobileUpdate.setText(info.Mobile);
                                            txtClientCodeUpdate.setText(info.ClientCode);
                                            txtClientNameUpdate.setText(info.ClientName);
                                            txtBranchCodeUpdate.setText(info.BranchCode);
                                            txtBranchNameUpdate.setText(info.BranchName);
                                            txtDesignationNameUpdate.setText(info.Designation);
                                            txtDOLUpdate.setText(info.DOL);

                                            // Changing the client selection fires the client
                                            // listener, which reads info to preselect the branch,
                                            // so info must be filled before this call.
                                            spnClientReg.setSelection(CommonDBFuction.getIndex(spnClientReg, info.ClientName));
                                            // The panel and the Save and Cancel items appear only
                                            // once a record is filled in.
                                            llDayCandidateinfo.setVisibility(View.VISIBLE);
                                            saveItem.setVisible(true);
                                            cancleItem.setVisible(true);
                                        } else {
                                            saveItem.setVisible(false);
                                            cancleItem.setVisible(false);
                                            Toast.makeText(EmpReJoiningActivity.this, "Record Not Found.", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                } catch (Exception ex) {
                                    // Parse failures are only logged. The screen keeps whatever it
                                    // showed before.
                                    Log.e("Error", ex.getMessage());

                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // A network error only closes the progress dialog.
                            if(pd!= null && pd.isShowing())
                                pd.dismiss();

                        }
                    }

            );


        }
    }

    /**
     * Save needs both the search field check and the save checks to pass. validate is repeated
     * here, so clearing the code box also blocks saving.
     */
    public void saveRecordOnLive() {

        if (validate() && saveValidation()) {

            // Without a picked or captured bitmap, encodedImage keeps its current value, which
            // starts as "".
            if (bitmapImgViewLocal != null)
                encodedImage = encodeFromString(bitmapImgViewLocal);

            uploadBranch = spnBranchReg.getSelectedItem().toString();
            // The branch row has the form "code : name", built by getClientBranches.
            // Splitting on ":" and trimming turns "B01 : Main" into "B01" and "Main". A
            // row with no colon makes parts[1] throw, and the catch in onOptionsItemSelected shows
            // that in the exception dialog. If the name itself contains a colon, only the text up
            // to that colon is kept.
            String[] parts = uploadBranch.split(":");

            uploadBranchCode = parts[0].trim();
            uploadBranchName = parts[1].trim();
            // The client code is looked up locally from the client name chosen in the spinner, not
            // taken from the search result.
            uploadClientCode = new DatabaseHandlerSelect(EmpReJoiningActivity.this).getClientCode(uploadClienName);

            // The date text is sent exactly as updateDate wrote it, trailing space included.
            uploadDOJ = dateedit.getText().toString();
            // The id goes to text and back to the same integer. The text form is what gets sent as
            // EmpID.
            uploadEmpId = "" + info.EmployeeID;
            uploadFeedback = remarkEdit.getText().toString();


            info.BranchCode = uploadBranchCode;
            info.BranchName = uploadBranchName;
            info.ClientCode = uploadClientCode;
            info.ClientName = uploadClienName;
            // UserID is overwritten with the logged-in code, so the RecruiterID read during the
            // search is not sent.
            info.UserID = UserCode;
            info.feedBack = uploadFeedback;
            info.EmployeeID = Integer.parseInt(uploadEmpId.trim());
            info.DOJ = uploadDOJ;
            info.ProfilePic = encodedImage;


            // The second argument becomes the "EmpID" parameter, whatever its parameter name
            // suggests.
            UpdateFeedbackEmpDetailsOnLive(info, uploadEmpId);

        }


    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around the background refresh, so the
     * spinners are rebound only after the table has been rewritten.
     */
    public void updateAllLocalTable(final String tableName) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {

                // Each refresh creates a new dialog and replaces the field, so onPostExecute
                // dismisses the one this run created.
                pDialog = new ProgressDialog(EmpReJoiningActivity.this);
                pDialog.setMessage("Please wait...");
                pDialog.setCancelable(false);
                pDialog.show();

            }

            @Override
            protected Void doInBackground(Void... params) {
                // Only the table named by the argument is refreshed. The "EmpRejoin" argument goes
                // to the refresh helper.
                if (tableName.equalsIgnoreCase("ClientMaster") && tableName.equalsIgnoreCase("ClientMaster"))
                    CommDBFun.addRecordInClientMaster("EmpRejoin");
                if (tableName.equalsIgnoreCase("BranchMaster") && tableName.equalsIgnoreCase("BranchMaster"))
                    CommDBFun.addRecordInBranchMaster("EmpRejoin");
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                if (pDialog.isShowing()) {

                    pDialog.dismiss();
                }
                if (tableName.equalsIgnoreCase("ClientMaster")) {
                    listClient = new DatabaseHandlerSelect(EmpReJoiningActivity.this).GetClientMaster();
                    // The position is saved because a new adapter resets the selection. For
                    // example, row 3 is restored after the rebind whenever the new list is not
                    // empty.
                    int pos = spnClientReg.getSelectedItemPosition();
                    BindSpinner(listClient, spnClientReg);
                    if (listClient.size() > 0)
                        spnClientReg.setSelection(pos);
                }
                if (tableName.equalsIgnoreCase("BranchMaster")) {
                    listBranchMaster = getClientBranches();
                    int pos = spnBranchReg.getSelectedItemPosition();
                    BindSpinner(listBranchMaster, spnBranchReg);
                    if (listBranchMaster.size() > 0)
                        spnBranchReg.setSelection(pos);
                }
            }

        }.execute();
    }


    /**
     * Binds the list with the standard one-line item and dropdown layouts. The spinner shows each
     * string as it is.
     */
    protected void BindSpinner(List<String> list, Spinner spn) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn.setAdapter(dataAdapter);
    }

    //Searching Validation Fields
    public boolean validate() {

        // Text made only of whitespace counts as empty after trim.
        if (txtUpdateEmp.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Enter employee code", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //Save Validation Fields
    public boolean saveValidation(){

        // An exact match against the placeholder text blocks saving. The checks run in order, and
        // the first failure shows its toast and returns.
        if(spnBranchReg.getSelectedItem().toString().equals("--Select Branch--")){
            Toast.makeText(this, "Select branch", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Trimming catches a blank date, even though updateDate always appends a trailing space to
        // a real one.
        if(dateedit.getText().toString().trim().equals("")){
            Toast.makeText(this, "Enter rejoining date", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(remarkEdit.getText().toString().trim().equals("")){
            Toast.makeText(this, "Enter feedback", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Posts the rejoining only when the connectivity check passes. The progress dialog is shown
     * before the request and closed by both callbacks.
     */
    public void UpdateFeedbackEmpDetailsOnLive(final EmployeeDetails info, final String UserID) {

        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(EmpReJoiningActivity.this)) {


            //Request parameters
            HashMap<String, String> params = new HashMap<String, String>();

            params.put("Token", "YOUR_API_TOKEN");
            params.put("BranchCode", info.BranchCode);
            params.put("BranchName", info.BranchName);
            params.put("ClientCode", info.ClientCode);
            params.put("ClientName", info.ClientName);
            params.put("UserID", info.UserID);
            params.put("FeedBack", info.feedBack);
            params.put("EmpID", UserID);
            params.put("NewJoiningDate", info.DOJ);
            // ProfilePic can be "" when no photo was chosen.
            params.put("ProfilePic", info.ProfilePic);

            if(pd!= null)
                pd.show();

            CustomVolley.getInstance().postVolley(
                    EmpReJoiningActivity.this,
                    "https://api.rms-service.example/api/RMSWebAPI//EmployeeReJoining",
                    params,
                    TAG,
                    new CustomVolley.IRequestCallbacks() {
                        @Override
                        public void onStringResponse(String response) {

                            if(pd!= null && pd.isShowing()){
                                pd.dismiss();
                            }

                            if (response != null && !response.isEmpty()) {
                                try {
                                    JSONObject jsonResponse = new JSONObject(response);
                                    // The reply must be a JSON object. A "0" key whose value is
                                    // "Error" shows the not-found dialog; otherwise the rows under
                                    // "Table" are read.
                                    if (jsonResponse.getString("0").equalsIgnoreCase("Error")) {

                                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpReJoiningActivity.this,
                                                "Status",
                                                "No Record Found",
                                                false, null,
                                                null,
                                                "ok",
                                                new CustomAlertDialog.CustomClickListener() {
                                                    @Override
                                                    public void onCustomClick() {

                                                        alertDialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();

                                    } else {

                                        JSONArray jsonArray = jsonResponse.getJSONArray("Table");


                                        for (int i =0 ; i< jsonArray.length(); i++){
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            // Each row whose Res is "Success" shows a result
                                            // dialog. Its OK opens the dashboard without finishing
                                            // this activity, unlike gotoActivity.
                                            if (jsonObject.getString("Res").equalsIgnoreCase("Success")) {

                                                 alertDialog = CustomAlertDialog.getInstance().customAlertDialog(EmpReJoiningActivity.this,
                                                        "Result",
                                                        "Success",
                                                        false, null,
                                                        null,
                                                        "ok",
                                                        new CustomAlertDialog.CustomClickListener() {
                                                            @Override
                                                            public void onCustomClick() {

                                                                Intent intent = new Intent(EmpReJoiningActivity.this, DashBoardActivity.class);
                                                                startActivity(intent);
                                                            }
                                                        });
                                                alertDialog.show();
                                            }
                                        }


                                    }
                                } catch (Exception ex) {
                                    Log.e("Error", ex.getMessage());

                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            if(pd!= null && pd.isShowing()){
                                pd.dismiss();
                            }

                        }
                    }

            );


        }
    }

    //Rejoining date
    private void date() {

        // Reads the picker's current values and passes them to the same listener the dialog was
        // built with, so both paths share updateDate.
        final DatePicker datePicker = datePickerDialog.getDatePicker();
        mDateSetListener.onDateSet(datePicker, datePicker.getYear(),

                datePicker.getMonth(), datePicker.getDayOfMonth());


    }

    /**
     * Stores the chosen date for the next dialog, then lets updateDate decide whether to write it.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // When dialog box is closed, below method will be called.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDate();


        }

    };

    private void updateDate() {
        // The text is written only after an OK press. The flag is cleared either way.
        if (isOkClicked) {
            // DatePicker months are zero-based, so month index 2 becomes 3 and then "Mar". Day 7
            // gives "7-Mar-", then the year and a space.
            dateedit.setText(new StringBuilder().append(mDay)
                    .append("-").append(MonthName((mMonth + 1))).append("-")
                    .append(mYear).append(" "));


        }
        isOkClicked = false;
    }

    /**
     * Clears the labels and the remark and hides the panel. The search code, date, picture,
     * spinners and info keep their values.
     */
    public void reset() {
        remarkEdit.setText("");
        llDayCandidateinfo.setVisibility(View.GONE);
        txtEmpCodeUpdate.setText("");
        txtEmpNameUpdate.setText("");
        txtDOBUpdate.setText("");
        txtDOLUpdate.setText("");
        txtEmailUpdate.setText("");
        txtMobileUpdate.setText("");
        txtClientCodeUpdate.setText("");
        txtClientNameUpdate.setText("");
        txtBranchCodeUpdate.setText("");
        txtBranchNameUpdate.setText("");
        txtDesignationNameUpdate.setText("");
    }

    /**
     * Builds a new dialog on each call and shows the given bitmap when it is non-null. Its views
     * are stored in fields so later results can update them.
     */
    public Dialog showProfilePicDialog(final Bitmap bitmaplocal){

        AlertDialog.Builder builder = new AlertDialog.Builder(EmpReJoiningActivity.this);
        builder.setTitle("Profile Picture");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertView = inflater.inflate(R.layout.layuot_profilepicture, null, false);
        final ImageView profileImageView = (ImageView) alertView.findViewById(R.id.userImage);

        // These fields are rebound to the newest dialog's views. onActivityResult and
        // previewCapturedImage therefore write into the most recently built dialog.
        browseImage = (ImageButton) alertView.findViewById(R.id.browseImage);
        captureImage = (ImageButton) alertView.findViewById(R.id.captureProfilePic);
        userImage = (ImageView) alertView.findViewById(R.id.userImage);
        if(bitmaplocal!= null)
        profileImageView.setImageBitmap(bitmaplocal);

        browseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gallery picker. The chosen image comes back in onActivityResult under
                // RESULT_LOAD_IMAGE.
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // Start the Intent
                startActivityForResult(i, RESULT_LOAD_IMAGE);
            }
        });

        captureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                captureImage();

            }
        });

        builder.setView(alertView);
        Dialog dialog = builder.create();
        // The buttons are hidden before the dialog is shown, and the flag is reset so the next
        // dialog shows them again.
        if(flagZoomPic) {
            browseImage.setVisibility(View.GONE);
            captureImage.setVisibility(View.GONE);
            flagZoomPic = false;
        }
        dialog.show();
        return dialog;
    }

    /**
     * Builds the path from the app's own pictures directory, then TAG, then fileName. It returns
     * null when external storage is not mounted. A failed mkdirs is only logged, and the file
     * object is still returned.
     */
    public File getPhotoFileUri(String fileName) {
        // Only continue if the SD Card is mounted
        if (isExternalStorageAvailable()) {
            // Get safe storage directory for photos
            // Use `getExternalFilesDir` on Context to access package-specific directories.
            // This way, we don't need to request external read/write runtime permissions.
            File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), TAG);

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                Log.d(TAG, "failed to create directory");
            }

            // Return the file target for the photo based on filename
            File file = new File(mediaStorageDir.getPath() + File.separator + fileName);

            return file;
        }
        return null;
    }

    private boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    private void captureImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The same file name is used every time, so each capture replaces the previous photo.
        photoFile = getPhotoFileUri(photoFileName);

        // wrap File object into a content provider
        Uri fileProvider = FileProvider.getUriForFile(EmpReJoiningActivity.this, "sipl.watermelon.provider", photoFile);
        // With EXTRA_OUTPUT set, the camera writes the full image to photoFile. The camera branch
        // in onActivityResult therefore reads the file and does not check the returned intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);

        // The camera is launched only if some app can handle the intent; otherwise the click does
        // nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // by this point we have the camera photo on disk
        if(requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // The photo is already on disk at photoFile when a camera result arrives.
            previewCapturedImage();
        }

        // A gallery pick needs a non-null intent, because the image URI comes from data.
        if ((requestCode == RESULT_LOAD_IMAGE) && (resultCode == RESULT_OK) && (null != data)) {
            bitmapImgViewLocal = null;
            try {
                // Get the Image from data

                Uri selectedImage = data.getData();
                // The DATA column gives the file path of the picked image. decodeFile then reads
                // that path at full resolution.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();


                // Any failure in the lookup or decode is caught below. Because the field was set
                // to null first, a failure leaves it null.
                bitmapImgViewLocal = BitmapFactory.decodeFile(imgDecodableString);
                userImage.setImageBitmap(bitmapImgViewLocal) ;

                profile_image.setImageBitmap((bitmapImgViewLocal));
            } catch (Exception e) {
                e.getMessage();
            }
        }

    }

    private void previewCapturedImage() {
        try {

            bitmapImgViewLocal = null;
            // Makes the image view of the most recently built picture dialog visible.
            userImage.setVisibility(View.VISIBLE);

            // bitmap factory
            BitmapFactory.Options options = new BitmapFactory.Options();

            // down sizing image as it throws OutOfMemory Exception for larger
            // images
            options.inSampleSize = 12;

            // The inSampleSize set above shrinks the decode. The decoder rounds it down to a power
            // of two, 8, so a 4000 by 3000 photo decodes to about 500 by 375.
            bitmapImgViewLocal = BitmapFactory.decodeFile(photoFile.getPath(), options);

            userImage.setImageBitmap(bitmapImgViewLocal);
            profile_image.setImageBitmap(bitmapImgViewLocal);

        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
        }
    }


    //Conversion of Bitmap image to string for upload.
    public static String encodeFromString(final Bitmap bmp) {

        // PNG is lossless, so the quality value 100 has no effect.
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Base64.DEFAULT inserts a line break every 76 characters, and the text is sent with those
        // breaks.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        final byte[] imageArray = stream.toByteArray();
        return Base64.encodeToString(imageArray, Base64.DEFAULT);
    }

    /**
     * Maps 1 to 12 to three-letter month names. Any other value returns null, which StringBuilder
     * would append as the text "null".
     */
    public static String MonthName(int pmonth) {
        switch (pmonth) {
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
            default:
                return null;

        }

    }
}
