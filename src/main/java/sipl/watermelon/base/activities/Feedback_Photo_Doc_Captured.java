package sipl.watermelon.base.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.VolleyError;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.adapters.CandidateSavedListDataAdapter;
import sipl.watermelon.base.datafillfunction.CommonDBFuction;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.utils.BitmapFactoryClass;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

/**
 * Takes or picks a photo of an employee document and uploads it as a new document (EmpDocID 0) or
 * as the replacement of the document it was given, then goes back to the employee's documents.
 */
public class Feedback_Photo_Doc_Captured extends AppCompatActivity {

    public static final String TAG = Feedback_Photo_Doc_Captured.class.getSimpleName();
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100, RESULT_LOAD_IMAGE = 1;

    TextView txtEmployee;
    Spinner spnDocType, spnDocSubType;
    EditText txtCaption;
    ImageView imgDocument;
    AlertDialog alertDialog;
    Dialog pd;
    String TPCODE = "", EmpDocID = "0", EmpID = "0", picturePath = "";
    File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_photo_doc_captured);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        pd = CustomProgressDialog.getInstance().customProgressDialog(this);
        txtEmployee = findViewById(R.id.txtEmployee);
        spnDocType = findViewById(R.id.spnDocType);
        spnDocSubType = findViewById(R.id.spnDocSubType);
        txtCaption = findViewById(R.id.txtCaption);
        imgDocument = findViewById(R.id.imgDocument);

        // The two callers send EmpDocID as a String or an int, and the employee as "EmpID" (int)
        // or "EmployeeId" (String).
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            TPCODE = extras.getString("TPCODE", "");
            EmpDocID = String.valueOf(extras.get("EmpDocID") != null ? extras.get("EmpDocID") : "0");
            EmpID = extras.get("EmpID") != null ? String.valueOf(extras.get("EmpID")) : extras.getString("EmployeeId", "0");
        }
        txtEmployee.setText(TPCODE);

        DatabaseHandlerSelect db = new DatabaseHandlerSelect(this);
        BindSpinner(db.funGetTableValueCondition("DocumentTypeMaster", "DocTypeName", " "), spnDocType);
        BindSpinner(db.funGetTableValueCondition("DocumentSubTypeMaster", "DocSubTypeName", " "), spnDocSubType);
        if (extras != null) {
            spnDocType.setSelection(CommonDBFuction.getIndex(spnDocType, extras.getString("DocType", "")));
            spnDocSubType.setSelection(CommonDBFuction.getIndex(spnDocSubType, extras.getString("SubDocType", "")));
        }

        findViewById(R.id.btnCapture).setOnClickListener(view -> {
            if (hasPermission(Manifest.permission.CAMERA)) {
                captureImage();
            }
        });
        findViewById(R.id.btnBrowse).setOnClickListener(view -> {
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMAGE);
            }
        });
        findViewById(R.id.btnUpload).setOnClickListener(view -> uploadDocument());
    }

    /*Asks for a permission that is not granted yet; the user presses the button again once it is*/
    private boolean hasPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, 0);
        return false;
    }

    protected void BindSpinner(List<String> list, Spinner spn) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn.setAdapter(dataAdapter);
    }

    void captureImage() {
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), TAG);
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(TAG, "failed to create directory");
        }
        photoFile = new File(mediaStorageDir, System.currentTimeMillis() + ".jpg");
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "sipl.watermelon.provider", photoFile));
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePhotoIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            picturePath = photoFile.getAbsolutePath();
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
            }
        }
        if (!picturePath.isEmpty()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            imgDocument.setImageBitmap(BitmapFactory.decodeFile(picturePath, options));
        }
    }

    private void uploadDocument() {
        if (spnDocType.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please Select Document Type", Toast.LENGTH_SHORT).show();
            return;
        } else if (spnDocSubType.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please Select Document Sub Type", Toast.LENGTH_SHORT).show();
            return;
        } else if (picturePath.isEmpty()) {
            Toast.makeText(this, "Please Capture Or Browse The Document", Toast.LENGTH_SHORT).show();
            return;
        } else if (!CustomNetworkConnectivity.getInstance().checkInternetConnection(this)) {
            CustomAlertDialog.getInstance().customNetworkDialog(this);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        params.put("UserID", SharedPreferencesmanager.getRecruiterCode(this));
        params.put("CandidateID", "0");
        params.put("EmpID", EmpID);
        params.put("CandidateDocumentID", EmpDocID);
        params.put("CandidateType", "Employee");
        params.put("DocumentType", spnDocType.getSelectedItem().toString());
        params.put("DocumentSubType", spnDocSubType.getSelectedItem().toString());
        params.put("Caption", txtCaption.getText().toString().trim());
        params.put("Document", CandidateSavedListDataAdapter.ByteToBase64StringConvertion(BitmapFactoryClass.decodeSampledBitmapFromResourceForUpload(picturePath)));
        pd.show();
        CustomVolley.getInstance().postVolley(this, "https://api.recruitment.example/api/RecruitWebAPI//CandidateDocument", params, TAG, new CustomVolley.IRequestCallbacks() {
            @Override
            public void onStringResponse(String response) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                try {
                    final JSONObject row = new JSONObject(response).getJSONArray("Table").getJSONObject(0);
                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(Feedback_Photo_Doc_Captured.this, "Status", row.getString("Res"),
                            false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                @Override
                                public void onCustomClick() {
                                    if (row.optString("Status").equals("1")) {
                                        onBackPressed();
                                    }
                                }
                            });
                    alertDialog.show();
                } catch (Exception e) {
                    CustomAlertDialog.getInstance().customExceptionDialog(Feedback_Photo_Doc_Captured.this, e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                CustomAlertDialog.getInstance().customExceptionDialog(Feedback_Photo_Doc_Captured.this, error.toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*Back to the employee's documents, which are searched again*/
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, EmpolyeeUpdateDocumentActivity.class);
        intent.putExtra("Page", "Feedback_Photo_Doc_Captured");
        intent.putExtra("TPCODE", TPCODE);
        startActivity(intent);
        finish();
    }
}
