/*
 * Screen for entering or correcting an employee's bank account. It fills its fields from the
 * launching Intent, loads two bank spinners from local SQLite tables, lets the user attach a
 * cheque-book image from the camera or the gallery, and posts the form to a web API. Intent extras
 * are copied into String fields in onCreate before getControls reads them, so that order must
 * hold. The spinners are rebuilt through BankNamedoTask and FromBankdoTask, both at startup and
 * after a refresh task reloads a table. Both image flows store a file path in picturePath, which
 * SaveEntryDetails samples, Base64-encodes and uploads.
 */
package sipl.watermelon.base.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

import sipl.watermelon.R;
import sipl.watermelon.base.datafillfunction.CommonDBFuction;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.utils.AlertDialogManager;
import sipl.watermelon.base.utils.BitmapFactoryClass;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;
import sipl.watermelon.base.utils.DatePickerDialogManager;
import sipl.watermelon.base.utils.ImageUtils;

public class BankDetails extends AppCompatActivity {

    /**
     * Used both as the Volley request tag and as the name of the folder that holds captured
     * photos.
     */
    public final String TAG = BankDetails.class.getSimpleName();
    TableLayout tblBackBEF, tblSaveRecord;
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Request code for the camera intent; onActivityResult uses it to tell a camera result from a
     * gallery result, which arrives under RESULT_LOAD_IMAGE.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    Spinner spnBankName, spnFromBank;
    EditText txtAccountNo, txtIFSCCode, txtAccountHolderName, txtAccountUpdateDate, txtFeedback;
    List<String> listBankName = new ArrayList<>();
    List<String> listFromBank = new ArrayList<>();
    ImageButton btnRefreshBankName, btnRefreshFromBank;
    DatePickerDialogManager datePickerDialogManager;
    Button btnScanCheckBook, btnBrowseFile = null;
    ImageView ImageCheckBook;
    /**
     * bitmapScanCheckBook holds the camera preview and bitmapImgViewLocal the gallery preview; the
     * upload reads the file at picturePath, not these bitmaps.
     */
    Bitmap bitmapScanCheckBook, bitmapImgViewLocal = null;
    /**
     * Set when the scan button is tapped; previewCapturedImage shows a camera result only while
     * this is true.
     */
    boolean isScanCheckBookClick = false;
    TextView txtEmpName, txtEmpCode, txtFatherName, txtMobile;

    String UserID = "", Result = "", jsonStr = "";

    /**
     * Filled from Intent extras in onCreate; each keeps its empty-string default when its extra is
     * absent, so later setText calls never receive null.
     */
    String EmpID = "", BankName = "", BankID = "", ClientBankID = "", BankAccountNo = "", IFSCCode = "";
    String AccountOpeningDate = "", EmpName = "", EmpCode = "", FatherName = "", Mobile = "", DOB = "";
    /**
     * Recruiter code read from shared preferences and sent as RecruiterCode.
     */
    String UserCode = "";

    /**
     * Shared by both refresh tasks; each task replaces it before showing it, and onPostExecute
     * dismisses whichever instance is current.
     */
    private ProgressDialog pDialog;

    AlertDialog alertDialog;
    AlertDialogManager alertDialogManager;
    /**
     * Progress dialog for the save request, dismissed in both Volley callbacks.
     */
    Dialog pd;

    /**
     * Today's date, read once in getControls to build the default account date.
     */
    private int mYear, mMonth, mDay;
    TextWatcher textWatcher = null;
    /**
     * Single-character patterns: the first accepts one ASCII letter, the second only the digit 0;
     * each is matched against the one character just typed.
     */
    String regaxMatchPatternChar = "[a-zA-Z]", regaxMatchPatternNumber = "[0]";
    /**
     * Verdicts from onTextChanged on the last typed character; afterTextChanged keeps the
     * character when either is true and deletes it otherwise. They persist between edits, so a
     * character typed past index 4 reuses the verdict of the previous edit.
     */
    boolean flagChar = false, flagZero = false;
    /**
     * Index where the last change began, handed from onTextChanged to afterTextChanged, which has
     * no start argument.
     */
    int starts = 0;
    /**
     * Target file for the camera app; kept as a field because previewCapturedImage reads it after
     * the result returns.
     */
    File photoFile;
    String picturePath = "";

    /**
     * Fixed name, so each new capture overwrites the previous photo in the same folder.
     */
    public String photoFileName = "photo.jpg";
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    ListView ScanCheckbookList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bank_details);
        // Any exception during setup is shown in a dialog instead of ending the activity.
        try {
            backArrowInSupportActionBar();
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.getStringExtra("UserID") != null) {
                    UserID = intent.getStringExtra("UserID");
                }
                if (intent.getStringExtra("EmpID") != null) {
                    EmpID = intent.getStringExtra("EmpID");
                }
                if (intent.getStringExtra("ClientBankID") != null) {
                    ClientBankID = intent.getStringExtra("ClientBankID");
                }
                if (intent.getStringExtra("BankID") != null) {
                    BankID = intent.getStringExtra("BankID");
                }
                if (intent.getStringExtra("BankAccountNo") != null) {
                    BankAccountNo = intent.getStringExtra("BankAccountNo");
                }
                if (intent.getStringExtra("IFSCCode") != null) {
                    IFSCCode = intent.getStringExtra("IFSCCode");
                }
                if (intent.getStringExtra("AccountOpeningDate") != null) {
                    AccountOpeningDate = intent.getStringExtra("AccountOpeningDate");
                }
                if (intent.getStringExtra("EmpName") != null) {
                    EmpName = intent.getStringExtra("EmpName");
                }
                if (intent.getStringExtra("EmpCode") != null) {
                    EmpCode = intent.getStringExtra("EmpCode");
                }
                if (intent.getStringExtra("FatherName") != null) {
                    FatherName = intent.getStringExtra("FatherName");
                }
                if (intent.getStringExtra("Mobile") != null) {
                    Mobile = intent.getStringExtra("Mobile");
                }
                if (intent.getStringExtra("BankName") != null) {
                    BankName = intent.getStringExtra("BankName");
                }
                if (intent.getStringExtra("DOB") != null) {
                    DOB = intent.getStringExtra("DOB");
                }
            }

            // Runs after the extras are read because it writes them into the views and selects
            // BankName in the spinner.
            getControls();

            // Stays hidden until an image is captured or picked.
            ImageCheckBook.setVisibility(View.GONE);

            // Rebinding keeps each spinner's current position, including the one getControls chose
            // for BankName.
            BankNamedoTask();
            FromBankdoTask();

        } catch (Exception e) {
            CustomAlertDialog.getInstance().customExceptionDialog(BankDetails.this, e.getMessage());
        }
    }

    private void getControls() {
        alertDialogManager = new AlertDialogManager(BankDetails.this);
        // Created once here and reused for every save.
        pd = CustomProgressDialog.getInstance().customProgressDialog(BankDetails.this);
        datePickerDialogManager = new DatePickerDialogManager(BankDetails.this);

        spnBankName = (Spinner) findViewById(R.id.spnBankName);
        spnFromBank = (Spinner) findViewById(R.id.spnFromBank);

        txtAccountNo = (EditText) findViewById(R.id.txtAccountNo);
        txtIFSCCode = (EditText) findViewById(R.id.txtIFSCCode);

        txtEmpName = (TextView) findViewById(R.id.txtEmpName);
        txtEmpCode = (TextView) findViewById(R.id.txtEmpCode);
        txtFatherName = (TextView) findViewById(R.id.txtFatherName);
        txtMobile = (TextView) findViewById(R.id.txtMobile);

        txtAccountHolderName = (EditText) findViewById(R.id.txtAccountHolderName);
        txtAccountUpdateDate = (EditText) findViewById(R.id.txtAccountUpdateDate);
        txtFeedback = (EditText) findViewById(R.id.txtFeedback);

        ImageCheckBook = (ImageView) findViewById(R.id.ImageCheckBook);
        btnScanCheckBook = (Button) findViewById(R.id.btnScanCheckBook);

        btnRefreshBankName = (ImageButton) findViewById(R.id.btnRefreshBankName);
        btnRefreshFromBank = (ImageButton) findViewById(R.id.btnRefreshFromBank);
        btnBrowseFile = (Button) findViewById(R.id.btnBrowseFile);
        ScanCheckbookList = (ListView) findViewById(R.id.ScanCheckbookList);

        // Calendar.MONTH is zero-based, hence mMonth + 1 below; day 5 of the third month gives
        // "5-Mar-" followed by the year and a trailing space.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        txtAccountUpdateDate.setText(mDay + "-" + MonthName(mMonth + 1) + "-" + mYear+" ");

        txtAccountNo.setText(BankAccountNo);
        txtIFSCCode.setText(IFSCCode);
        // A passed opening date replaces today's date in the field.
        if (!AccountOpeningDate.isEmpty())
            txtAccountUpdateDate.setText(AccountOpeningDate);
        // Name and code are shown together as "Name [Code]"; with both extras absent the text
        // reads " []".
        txtEmpName.setText(EmpName + " [" + EmpCode + "]");
        txtMobile.setText(Mobile);
        txtFatherName.setText(FatherName);

        UserCode = SharedPreferencesmanager.getRecruiterCode(BankDetails.this);

        //Set BankName into Spinner, once the spinner holds the banks
        BankNamedoTask();
        // The bank list bound by the call above must already be in the spinner for this selection
        // by name to find anything.
        spnBankName.setSelection(CommonDBFuction.getIndex(spnBankName, BankName));

        txtIFSCCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the cursor to the end on each tap, so typing appends and the watcher sees
                // changes at the last index.
                txtIFSCCode.setSelection(txtIFSCCode.getText().length());
            }
        });

        /*Click on Scan CheckBook*/
        btnScanCheckBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets previewCapturedImage accept the camera result that follows.
                isScanCheckBookClick = true;
                // The capture starts through the permissions dispatcher; permission results are
                // forwarded to it in onRequestPermissionsResult.
                BankDetailsPermissionsDispatcher.captureImageWithPermissionCheck(BankDetails.this);
            }
        });

        /*When Click On Account Update Date*/
        txtAccountUpdateDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialogManager.showDatePickerDialog(txtAccountUpdateDate);
            }
        });

        /*Click on Button to Refresh Bank Details*/
        btnRefreshBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the table is left untouched, so the spinner keeps its
                // current list.
                if (!CustomNetworkConnectivity.getInstance().checkInternetConnection(BankDetails.this)) {
                    Toast.makeText(BankDetails.this, "There is no internet connection. \n  Please enable and try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The table rebuild runs off the UI thread; the spinner is rebound in
                // onPostExecute, which runs on the UI thread once the rebuild ends.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                        pDialog = new ProgressDialog(BankDetails.this);
                        pDialog.setMessage("Please wait...");
                        // Not cancelable, so the screen stays blocked until the reload finishes
                        // and a second tap cannot start an overlapping reload.
                        pDialog.setCancelable(false);
                        pDialog.show();
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        DatabaseHandlerSelect databaseHandlerSelect = new DatabaseHandlerSelect(BankDetails.this);
                        // BankMaster is cleared before it is refilled, so the reload replaces rows
                        // rather than adding to them.
                        databaseHandlerSelect.funcDeletePreviousDateTable("BankMaster");
                        CommonDBFuction commonDBFuction = new CommonDBFuction(BankDetails.this);
                        commonDBFuction.addRecordInBankMaster("BankDetails");
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        if (pDialog.isShowing())
                            pDialog.dismiss();
                        // When Refresh Click then Recreate Bank bind
                        BankNamedoTask();
                    }
                }.execute();
            }
        });

        /*Click on Button to Refresh From Bank Details*/
        btnRefreshFromBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CustomNetworkConnectivity.getInstance().checkInternetConnection(BankDetails.this)) {
                    Toast.makeText(BankDetails.this, "No internet connection. Please enable and try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPreExecute() {

                        pDialog = new ProgressDialog(BankDetails.this);
                        pDialog.setMessage("Please wait...");
                        pDialog.setCancelable(false);
                        pDialog.show();
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        DatabaseHandlerSelect databaseHandlerSelect = new DatabaseHandlerSelect(BankDetails.this);
                        // FromBank is cleared before it is refilled, so the reload replaces rows
                        // rather than adding to them.
                        databaseHandlerSelect.funcDeletePreviousDateTable("FromBank");
                        CommonDBFuction commonDBFuction = new CommonDBFuction(BankDetails.this);
                        commonDBFuction.addRecordInFromBank("BankDetails");

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        if (pDialog.isShowing())
                            pDialog.dismiss();
                        // When Refresh Click then Recreate From Bank bind
                        FromBankdoTask();

                    }
                }.execute();
            }
        });

        btnBrowseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_LOAD_IMAGE is passed on as the request code that onActivityResult matches
                // for a gallery pick.
                BankDetailsPermissionsDispatcher.browsePicFromGalleryWithPermissionCheck(BankDetails.this, RESULT_LOAD_IMAGE);
            }
        });

        /*For Verification of IFSCCode*/
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                starts = start;
                try {
                    // Empty text returns at once and leaves both flags as they were.
                    if (s.length() == 0) {
                        return;
                    } else if (start == 0 || start <= 3) {
                        // first four characters must be letters
                        Pattern patternCharacter = Pattern.compile(regaxMatchPatternChar);
                        // On a deletion, start equals the new length, so charAt throws and the
                        // catch leaves both flags unchanged; removing the last character of "ABCD"
                        // gives start 3 on "ABC".
                        Matcher matcher = patternCharacter.matcher(Character.toString(s.charAt(start)));
                        if (matcher.matches())
                            flagChar = true;
                        else
                            flagChar = false;
                        // Indexes 0 to 3 never set flagZero, so only flagChar decides there.
                        flagZero = false;
                    } else if (start == 4) {
                        // fifth character must be zero
                        Pattern patternDigits = Pattern.compile(regaxMatchPatternNumber);
                        // At index 4 a '0' sets flagZero, and any other character sets flagChar
                        // instead, so afterTextChanged keeps the character in either case.
                        Matcher matcher = patternDigits.matcher(Character.toString(s.charAt(start)));
                        if (!matcher.matches())
                            flagZero = false;
                        else
                            flagZero = true;
                        flagChar = !flagZero;
                    }
                } catch (IndexOutOfBoundsException hi) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Throws for a deletion at the end, as in onTextChanged, and the catch leaves
                    // the text as the user edited it.
                    char ch = s.charAt(starts);
                    if (flagChar == true || flagZero == true) {
                        // A letter in the first four places, or the zero in the fifth and what
                        // follows it, is kept in upper case.
                        // Detach the watcher before setText. Otherwise the rewrite would fire
                        // onTextChanged and afterTextChanged again, and each pass would edit the
                        // text once more.
                        txtIFSCCode.removeTextChangedListener(textWatcher);
                        // String.replace(char, char) changes every occurrence of that character,
                        // not just the one at starts: typing 'a' at index 2 of "ab" gives "aba",
                        // which becomes "AbA".
                        txtIFSCCode.setText(s.toString().replace(s.charAt(starts), Character.toUpperCase(ch)));
                    } else {
                        txtIFSCCode.removeTextChangedListener(textWatcher);
                        // The rejected character is removed everywhere it occurs: typing '1' at
                        // index 2 of "AB" gives "AB1", and the replace leaves "AB".
                        txtIFSCCode.setText(s.toString().replace(Character.toString(s.charAt(starts)), ""));
                    }
                    // Both branches above detach the watcher, so this re-attach never registers
                    // the watcher twice.
                    txtIFSCCode.addTextChangedListener(textWatcher);
                    // Puts the cursor back at the end after the rewrite so the next character is
                    // appended.
                    Editable etext = txtIFSCCode.getText();
                    txtIFSCCode.setSelection(etext.length());
                } catch (IndexOutOfBoundsException x) {
                }
            }
        };
        // Attached once here; after that only afterTextChanged detaches and re-attaches it.
        txtIFSCCode.addTextChangedListener(textWatcher);
    }

    /*Back Arrow */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the dashboard is opened with FromWhere set to
        // "employee".
        goBackToHomeAct();
    }

    /**
     * Reached through onBackPressed from the back key, the up arrow and the Cancel buttons of the
     * never-ask dialogs.
     */
    public void goBackToHomeAct() {
        Intent intent = new Intent(BankDetails.this, DashBoardActivity.class);
        intent.putExtra("FromWhere", "employee");
        startActivity(intent);
        // Removes this screen from the stack so back from the dashboard does not return here.
        finish();
    }

    /**
     * Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
     */
    public void backArrowInSupportActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /*Save On Action Bar*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save action, which onOptionsItemSelected handles as R.id.action_save.
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    /*Save On Action Bar Click*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves the same as the back key.
                onBackPressed();
                return true;
            case R.id.action_save:
                try {
                    // With no connection only a toast appears and the form is not validated.
                    if (CustomNetworkConnectivity.getInstance().checkInternetConnection(BankDetails.this)) {
                        SaveEntryDetails();
                    } else {
                        Toast.makeText(BankDetails.this, "There is no internet connection. \n Please check internet connection.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Catches failures inside SaveEntryDetails, such as an empty spinner whose
                    // getSelectedItem returns null.
                    CustomAlertDialog.getInstance().customExceptionDialog(BankDetails.this, e.getMessage());
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public String getWifiIPAddress() {
        WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        String ipAddress = Formatter.formatIpAddress(ip);
        return ipAddress;
    }

    /**
     * Getting Activiy Result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful camera result is previewed; cancellation and every other outcome show
        // the same toast.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                previewCapturedImage();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(BankDetails.this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(BankDetails.this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
            }
        }
        // A gallery pick needs RESULT_OK and a non-null Intent that carries the image Uri.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            ImageCheckBook.setVisibility(View.VISIBLE);
            Uri selectedImage = data.getData();
            // Resolves the content Uri to a file path through the MediaStore DATA column, and
            // picturePath keeps that path for the upload.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // Only the first row is read, and the cursor is closed once the path is copied.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 decodes at a quarter of each side, so one pixel in 16 is kept.
            options.inSampleSize = 4;
            cursor.close();
            bitmapImgViewLocal = BitmapFactory.decodeFile(picturePath, options);
            // The preview shown comes from the bytes ImageUtils.compressImage returns for the same
            // path, decoded into bitmapImgViewLocal.
            byte[] byteFormat = ImageUtils.compressImage(picturePath);
            bitmapImgViewLocal = BitmapFactory.decodeByteArray(byteFormat, 0, byteFormat.length);
            ImageCheckBook.setImageBitmap(bitmapImgViewLocal);
        }
    }

    /**
     * Shows the photo the camera wrote to photoFile and points picturePath at it, so a later save
     * uploads this image rather than an earlier gallery pick.
     */
    private void previewCapturedImage() {
        try {
            if (isScanCheckBookClick == true) {
                ImageCheckBook.setVisibility(View.VISIBLE);
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 8 keeps one pixel in 64; a 4000 x 3000 photo previews at 500 x 375.
                options.inSampleSize = 8;
                bitmapScanCheckBook = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
                picturePath = photoFile.getAbsolutePath();
                ImageCheckBook.setImageBitmap(bitmapScanCheckBook);
            }
        } catch (NullPointerException e) {
            // A null photoFile ends here with a log entry instead of a crash.
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Reloads bank names from BankMaster and rebinds the spinner. The position, not the name, is
     * restored, so after a reload that reorders the list the same index can point to a different
     * bank.
     */
    protected void BankNamedoTask() {
        DatabaseHandlerSelect databaseHandlerSelect = new DatabaseHandlerSelect(BankDetails.this);
        listBankName = databaseHandlerSelect.funGetTableValueBankMaster("BankMaster", "BankName", "");
        // keep the current selection after rebinding
        int selectBankName = spnBankName.getSelectedItemPosition();
        BindSpinner(listBankName, spnBankName);
        spnBankName.setSelection(selectBankName);
    }

    /**
     * Reloads names from FromBank and rebinds the spinner, restoring the old position by index as
     * BankNamedoTask does.
     */
    protected void FromBankdoTask() {
        DatabaseHandlerSelect databaseHandlerSelect = new DatabaseHandlerSelect(BankDetails.this);
        listFromBank = databaseHandlerSelect.funGetTableValueFromBank("FromBank", "BankName", "");
        // keep the current selection after rebinding
        int selectFromBank = spnFromBank.getSelectedItemPosition();
        BindSpinner(listFromBank, spnFromBank);
        spnFromBank.setSelection(selectFromBank);
    }

    /**
     * The given list becomes the adapter's data, shown with the platform's simple spinner layouts.
     */
    protected void BindSpinner(List<String> list, Spinner spn) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(BankDetails.this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn.setAdapter(dataAdapter);
    }

    /**
     * Reads the form, validates it, looks up both bank IDs by name in the local tables, and posts
     * everything with the cheque-book image through CustomVolley.
     */
    private void SaveEntryDetails() {
        // getSelectedItem is read before ValidateForm runs, so an empty spinner fails here and the
        // exception reaches the dialog in onOptionsItemSelected.
        String strFromBankName = spnFromBank.getSelectedItem().toString().trim();
        String strBankName = spnBankName.getSelectedItem().toString().trim();
        String strAccountNo = txtAccountNo.getText().toString().trim();
        String strIFSCCode = txtIFSCCode.getText().toString().trim();
        String strRemarks = txtFeedback.getText().toString().trim();
        String strAccountOpeningDate = txtAccountUpdateDate.getText().toString().trim();
        String strAccountHolderName = txtAccountHolderName.getText().toString().trim();

        if (ValidateForm()) {

            // A second connection check; if it fails at this point the method returns with no
            // message.
            if (!CustomNetworkConnectivity.getInstance().checkInternetConnection(BankDetails.this)) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("Token", "YOUR_API_TOKEN");
            params.put("RecruiterCode", UserCode);
            params.put("EmpID", EmpID);
            params.put("PaymentModeID", "4");
            // Single quotes are doubled so a bank name such as O'Bank stays inside the SQL string
            // literal.
            params.put("FromBankID", new DatabaseHandlerSelect(BankDetails.this).funGetTableValueFromBankID("FromBank", "BankID"," Where BankName='" + strFromBankName.replace("'", "''") + "'"));
            params.put("EmpBankID", new DatabaseHandlerSelect(BankDetails.this).funGetTableValueFromBankID("BankMaster", "BankID"," Where BankName='" + strBankName.replace("'", "''") + "'"));
            params.put("AccountNo", strAccountNo);
            params.put("IFSCCode", strIFSCCode);
            params.put("Remarks", strRemarks);
            params.put("AccountOpeningDate", strAccountOpeningDate);
            params.put("Name_BankAC", strAccountHolderName);
            // picturePath comes from whichever image flow ran last; the file is sampled for upload
            // and then Base64-encoded.
            params.put("CheckBookScannedImage", ByteToBase64StringConvertion(BitmapFactoryClass.decodeSampledBitmapFromResourceForUpload(picturePath)));
            params.put("IPAddress", getWifiIPAddress());
            // Shown only after all params are built, so a failure while building them never leaves
            // the dialog open.
            if (pd != null)
                pd.show();
            CustomVolley.getInstance().postVolley(BankDetails.this, "https://api.example-company.example/api/RMSWebAPI//UpdateBankDetails", params, TAG, new CustomVolley.IRequestCallbacks() {
                @Override
                public void onStringResponse(String response) {
                    // Dismissed before parsing, so it closes whatever the response holds.
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    if (response != null && !response.isEmpty()) {
                        try {
                            // process response
                            String convertRes = response;
                            // The body must be a JSON array whose first object has Status and Msg;
                            // a parse failure is only logged.
                            JSONArray jsonArray = new JSONArray(convertRes);
                            jsonArray.getJSONObject(0).has("Error");
                            JSONObject obj = jsonArray.getJSONObject(0);
                            // Only a Status of "1", after trimming and ignoring case, shows a
                            // dialog; any other value shows nothing beyond closing the progress
                            // dialog.
                            if (obj.getString("Status").trim().equalsIgnoreCase("1")) {
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(BankDetails.this, "Status", obj.getString("Msg"), false , null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                    @Override
                                    public void onCustomClick() {
                                        // The dialog's ok opens the dashboard without FromWhere
                                        // and without finishing this activity.
                                        Intent intent = new Intent(BankDetails.this, DashBoardActivity.class);
                                        startActivity(intent);
                                        alertDialog.dismiss();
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
                public void onErrorResponse(VolleyError response) {
                    // A network or server error only dismisses the progress dialog; no message is
                    // shown.
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                }
            });
        }
    }

    /**
     * Base64.DEFAULT adds padding and a line break every 76 characters of output.
     */
    public static String ByteToBase64StringConvertion(byte[] input) {
        String base64 = Base64.encodeToString(input, Base64.DEFAULT);
        return base64;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, focusing the
     * text field concerned where there is one.
     */
    private boolean ValidateForm() {
        // Position 0 counts as no choice, so the first entry of each bank list can never be
        // submitted.
        if (spnBankName.getSelectedItemPosition() == 0) {
            Toast.makeText(BankDetails.this, "Please Select Employee Bank.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (spnFromBank.getSelectedItemPosition() == 0) {
            Toast.makeText(BankDetails.this, "Please Select From Bank.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtAccountNo.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(BankDetails.this, "Please Enter Account No.", Toast.LENGTH_SHORT).show();
            txtAccountNo.requestFocus();
            return false;
        } else if (txtAccountNo.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(BankDetails.this, "Entered No is Not a Valid Account No.", Toast.LENGTH_SHORT).show();
            txtAccountNo.requestFocus();
            return false;
        } else if (txtIFSCCode.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(BankDetails.this, "Please Enter IFSC Code.", Toast.LENGTH_SHORT).show();
            txtIFSCCode.requestFocus();
            return false;
        } else if (!(txtIFSCCode.getText().toString().trim().length() <= 11 && txtIFSCCode.getText().toString().trim().length() >= 11)) {
            Toast.makeText(BankDetails.this, "Entered IFSC Code is Not a Valid IFSC Code.", Toast.LENGTH_SHORT).show();
            txtIFSCCode.requestFocus();
            return false;
        } else if (txtAccountHolderName.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(BankDetails.this, "Please Enter Name in Bank Account", Toast.LENGTH_SHORT).show();
            txtAccountHolderName.requestFocus();
            return false;
        } else if (txtFeedback.getText().toString().trim().equalsIgnoreCase("")) {
            // Remarks are required as well, so an empty feedback field blocks the save.
            Toast.makeText(BankDetails.this, "Please Enter Remarks.", Toast.LENGTH_SHORT).show();
            txtFeedback.requestFocus();
            return false;
        }
        return true;
    }

    /*Capture Image From Camera*/
    /*Returns the target file for a photo inside a folder named after this class in the app's pictures directory.*/
    public File getPhotoFileUri(String fileName) {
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
            return new File(mediaStorageDir.getPath() + File.separator + fileName);
        }
        // Returned when external storage is not mounted.
        return null;
    }

    // Returns true if external storage for photos is available
    private boolean isExternalStorageAvailable() {
        // Only MEDIA_MOUNTED counts; read-only media returns false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Creates the target file, wraps it as a content Uri and asks a camera app to write the
     * full-size photo there; the result arrives in onActivityResult under code 100.
     */
    public void captureImage() {
        Intent takePhotoIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Create a File reference for future access
        photoFile = getPhotoFileUri(photoFileName);
        //wrap File object into a content provider
        Uri fileProvider = FileProvider.getUriForFile(BankDetails.this, "sipl.watermelon.provider", photoFile);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
        // With no app able to take the photo, nothing starts and no message appears.
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePhotoIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

        }
    }

    /**
     * Cancel ends the pending permission request and Ok lets it go ahead to the system prompt.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this
                , "App Permission Required", "This functionality requires camera and write permission."
                , true, "Cancel", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        request.cancel();
                    }
                }
                , "Ok", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        request.proceed();
                    }
                });
        alertDialog.show();
    }

    /**
     * Only informs; the dialog has no buttons wired to any action.
     */
    void showDeniedForCamera() {
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this, "App Permission Required", "Camera and write permission denied."
                , true, null, null, null, null);
        alertDialog.show();
    }

    /**
     * Cancel leaves the screen through onBackPressed, which opens the dashboard, and Ok opens this
     * app's page in system settings.
     */
    void showNeverAskForCamera() {
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this
                , "App Permission Required", "This functionality requires camera and write permission."
                , true, "Cancel", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        onBackPressed();
                    }
                }
                , "Ok", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        // go to App Setting
                        goToAppSetting();
                    }
                });
        alertDialog.show();
    }
    /*End - Capture Image From Camera*/


    /*Browse Image From Gallery*/
    public void browsePicFromGallery(int req) {
        // Picks from the shared image collection, and the result returns under the request code
        // passed in as req.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, req);
    }

    /**
     * DENY cancels the request and also finishes the activity, without opening the dashboard as
     * onBackPressed does.
     */
    void showRationaleForBrowsePic(final PermissionRequest request) {
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(BankDetails.this, "App Permission Required!"
                , "Phone permission is required for getting Phone!"
                , true, "DENY", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        request.cancel();
                        finish();
                    }
                }, "ALLOW", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        request.proceed();
                    }
                });
        // Shown only if this dialog is not already on screen.
        if (alertDialog != null && !alertDialog.isShowing())
            alertDialog.show();
    }

    void showDeniedForBrowsePic() {
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this, "App Permission Required", "Camera and write permission denied."
                , true, null, null, null, null);
        alertDialog.show();
    }

    /**
     * Offers the same two choices as showNeverAskForCamera: leave the screen or open app settings.
     */
    void showNeverAskForBrowsePic() {
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this
                , "App Permission Required", "This functionality requires camera and write permission."
                , true, "Cancel", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        onBackPressed();
                    }
                }
                , "Ok", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        // go to App Setting
                        goToAppSetting();
                    }
                });
        alertDialog.show();
    }
    /*End - Browse Image From Gallery*/

    public void goToAppSetting() {
        // Opens this app's details page in system settings, addressed by a package: Uri built from
        // the package name.
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(i);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant results are forwarded so the dispatcher can go on with or refuse the pending
        // capture or browse action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BankDetailsPermissionsDispatcher.onRequestPermissionsResult(BankDetails.this, requestCode, grantResults);
    }
    //For Account Update Date function
    public static String MonthName(int mMonth) {
        // Maps 1 to 12 to three-letter English names; any other value, including January's
        // zero-based Calendar.MONTH of 0, returns null, which is why callers add 1.
        if (mMonth == 1)
            return "Jan";
        else if (mMonth == 2)
            return "Feb";
        else if (mMonth == 3)
            return "Mar";
        else if (mMonth == 4)
            return "Apr";
        else if (mMonth == 5)
            return "May";
        else if (mMonth == 6)
            return "Jun";
        else if (mMonth == 7)
            return "Jul";
        else if (mMonth == 8)
            return "Aug";
        else if (mMonth == 9)
            return "Sep";
        else if (mMonth == 10)
            return "Oct";
        else if (mMonth == 11)
            return "Nov";
        else if (mMonth == 12)
            return "Dec";
        else
            return null;

    }
}
