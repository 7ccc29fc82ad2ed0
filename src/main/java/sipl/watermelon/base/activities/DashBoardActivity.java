package sipl.watermelon.base.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import sipl.watermelon.R;
import sipl.watermelon.base.datafillfunction.CommonDBFuction;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.utils.CustomProgressDialog;

public class DashBoardActivity extends AppCompatActivity implements View.OnClickListener {

    public static boolean isCancelDialog;
    static Dialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        findViewById(R.id.btnRecruiterDashBoard).setOnClickListener(this);
        findViewById(R.id.btnNewCandidate).setOnClickListener(this);
        findViewById(R.id.btnSearchCandidate).setOnClickListener(this);
        findViewById(R.id.btnSavedCandidates).setOnClickListener(this);
        findViewById(R.id.btnEmpReJoining).setOnClickListener(this);
        findViewById(R.id.btnEmployeeReference).setOnClickListener(this);
        findViewById(R.id.btnBankAccountReport).setOnClickListener(this);
        findViewById(R.id.btnUpdateBankAccount).setOnClickListener(this);
        findViewById(R.id.btnUpdateDocument).setOnClickListener(this);
        findViewById(R.id.btnClientVisit).setOnClickListener(this);
        findViewById(R.id.btnChangePassword).setOnClickListener(this);
        findViewById(R.id.btnLogout).setOnClickListener(this);

        //--Master data download; the chain ends through dismissDialog()--//
        isCancelDialog = false;
        pd = CustomProgressDialog.getInstance().customProgressDialog(this);
        pd.show();
        new CommonDBFuction(this).addRecordInStateMaster("Dashboard");
    }

    public static void dismissDialog() {
        if (isCancelDialog && pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRecruiterDashBoard:
                gotoActivity(DashBoardActivity.this, RecuriterDashBoardActivity.class);
                break;
            case R.id.btnNewCandidate:
                gotoActivity(DashBoardActivity.this, CandidateRegistrationActivity.class);
                break;
            case R.id.btnSearchCandidate:
                gotoActivity(DashBoardActivity.this, SearchCandidateActivity.class);
                break;
            case R.id.btnSavedCandidates:
                gotoActivity(DashBoardActivity.this, CandidateListLocalActivity.class);
                break;
            case R.id.btnEmpReJoining:
                gotoActivity(DashBoardActivity.this, EmpReJoiningActivity.class);
                break;
            case R.id.btnEmployeeReference:
                gotoActivity(DashBoardActivity.this, EmpolyeeReferenceActivity.class);
                break;
            case R.id.btnBankAccountReport:
                gotoActivity(DashBoardActivity.this, EmpolyeeBankAccountReportActivity.class);
                break;
            case R.id.btnUpdateBankAccount:
                gotoActivity(DashBoardActivity.this, EmpolyeeUpdateBankAccountDetailsActivity.class);
                break;
            case R.id.btnUpdateDocument:
                gotoActivity(DashBoardActivity.this, EmpolyeeUpdateDocumentActivity.class);
                break;
            case R.id.btnClientVisit:
                gotoActivity(DashBoardActivity.this, ClientVisitActivity.class);
                break;
            case R.id.btnChangePassword:
                gotoActivity(DashBoardActivity.this, ChangePasswordActivity.class);
                break;
            case R.id.btnLogout:
                SharedPreferencesmanager.removeSession(DashBoardActivity.this);
                gotoActivity(DashBoardActivity.this, LoginActivity.class);
                break;
        }
    }

    private void gotoActivity(Context context, Class activityClass) {
        startActivity(new Intent(context, activityClass));
        finish();
    }
}
