package sipl.watermelon.base.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

import permissions.dispatcher.PermissionRequest;
import sipl.watermelon.R;
import sipl.watermelon.base.models.ClientVisitModel;
import sipl.watermelon.base.sqlite.DatabaseHandlerInsert;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomDatePicker;

/**
 * Records a recruiter's visit to a client on the phone, with the position it was made at.
 */
public class ClientVisitActivity extends AppCompatActivity {

    Spinner spnClient, spnBranch;
    EditText txtContactTo, txtMobileNo, txtDate, txtTimeFrom, txtTimeTo, txtPurpose, txtAddress;
    TextView txtLocation;
    AlertDialog alertDialog;
    Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_visit);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        spnClient = findViewById(R.id.spnClient);
        spnBranch = findViewById(R.id.spnBranch);
        txtContactTo = findViewById(R.id.txtContactTo);
        txtMobileNo = findViewById(R.id.txtMobileNo);
        txtDate = findViewById(R.id.txtDate);
        txtTimeFrom = findViewById(R.id.txtTimeFrom);
        txtTimeTo = findViewById(R.id.txtTimeTo);
        txtPurpose = findViewById(R.id.txtPurpose);
        txtAddress = findViewById(R.id.txtAddress);
        txtLocation = findViewById(R.id.txtLocation);

        DatabaseHandlerSelect db = new DatabaseHandlerSelect(this);
        BindSpinner(db.getClients(), spnClient);
        List<String> branches = db.getBranchListFromDB();
        branches.add(0, "--Select Branch--");
        BindSpinner(branches, spnBranch);

        final CustomDatePicker datePicker = new CustomDatePicker(this);
        txtDate.setOnClickListener(view -> datePicker.getCurrentDatePickDialog(txtDate));
        txtTimeFrom.setOnClickListener(view -> pickTime(txtTimeFrom));
        txtTimeTo.setOnClickListener(view -> pickTime(txtTimeTo));
        findViewById(R.id.btnLocation).setOnClickListener(view -> ClientVisitActivityPermissionsDispatcher.gpsCheckConnectionWithPermissionCheck(this));
        ClientVisitActivityPermissionsDispatcher.gpsCheckConnectionWithPermissionCheck(this);
    }

    protected void BindSpinner(List<String> list, Spinner spn) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn.setAdapter(dataAdapter);
    }

    private void pickTime(final EditText target) {
        new TimePickerDialog(this, (view, hourOfDay, minute) ->
                target.setText(String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute)), 9, 0, true).show();
    }

    /*Reads the position when location is on, otherwise asks the user to turn it on*/
    @SuppressLint("MissingPermission")
    void gpsCheckConnection() {
        final LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.isEmpty()) {
            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this, "Location", "Location is off. Please turn it on to record the visit.",
                    true, "Cancel", null, "Settings", new CustomAlertDialog.CustomClickListener() {
                        @Override
                        public void onCustomClick() {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    });
            alertDialog.show();
            return;
        }
        for (String provider : providers) {
            if (locationManager.getLastKnownLocation(provider) != null) {
                setLocation(locationManager.getLastKnownLocation(provider));
                return;
            }
        }
        locationManager.requestSingleUpdate(providers.get(0), new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                setLocation(fix);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, null);
    }

    private void setLocation(Location fix) {
        location = fix;
        txtLocation.setText(String.format(Locale.ENGLISH, "%.6f, %.6f", fix.getLatitude(), fix.getLongitude()));
    }

    void showRationaleForGPS(final PermissionRequest request) {
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this, "App Permission Required",
                "The visit is recorded with its position, which needs the location permission.", true,
                "DENY", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        request.cancel();
                    }
                }, "ALLOW", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        request.proceed();
                    }
                });
        alertDialog.show();
    }

    void showDeniedForGPS() {
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this, "App Permission Required",
                "Location permission denied.", true, null, null, "ok", null);
        alertDialog.show();
    }

    void showNeverAskForGPS() {
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this, "App Permission Required",
                "This functionality requires location permission.", true, "Cancel", null, "Ok", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(i);
                    }
                });
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ClientVisitActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private boolean ValidateForm() {
        String message = null;
        if (spnClient.getSelectedItemPosition() <= 0) {
            message = "Please Select Client";
        } else if (spnBranch.getSelectedItemPosition() <= 0) {
            message = "Please Select Branch";
        } else if (text(txtContactTo).isEmpty()) {
            message = "Please Enter Contact Person";
        } else if (text(txtMobileNo).length() != 10) {
            message = "Please Enter 10 Digit Mobile No.";
        } else if (text(txtDate).isEmpty() || text(txtTimeFrom).isEmpty() || text(txtTimeTo).isEmpty()) {
            message = "Please Enter Date And Time Of Visit";
        } else if (text(txtPurpose).isEmpty()) {
            message = "Please Enter Purpose";
        } else if (location == null) {
            message = "The Position Is Not Known Yet";
        }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void saveVisit() {
        if (!ValidateForm()) {
            return;
        }
        ClientVisitModel visit = new ClientVisitModel();
        visit.ClientName = spnClient.getSelectedItem().toString();
        visit.Branch = spnBranch.getSelectedItem().toString();
        visit.ContactTo = text(txtContactTo);
        visit.MobileNo = text(txtMobileNo);
        visit.Date = text(txtDate);
        visit.TimeFrom = text(txtTimeFrom);
        visit.TimeTo = text(txtTimeTo);
        visit.Purpose = text(txtPurpose);
        visit.Address = text(txtAddress);
        visit.Lat = location.getLatitude();
        visit.lng = location.getLongitude();
        visit.ISUpadateOnLive = 0;
        new DatabaseHandlerInsert(this).addCleintVisit(visit);
        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(this, "Status", "Client Visit Saved Successfully.", false,
                null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                    @Override
                    public void onCustomClick() {
                        onBackPressed();
                    }
                });
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
                saveVisit();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DashBoardActivity.class));
        finish();
    }
}
