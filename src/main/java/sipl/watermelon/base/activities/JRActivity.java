package sipl.watermelon.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import sipl.watermelon.R;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;

/**
 * Shows a job requisition of the recruiter dashboard from the local JobRecqCodeMaster table.
 */
public class JRActivity extends AppCompatActivity {

    TextView txtJobRequisitionCode, txtRecruiterCode, txtClientCode, txtBranchName, txtDesignation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jr);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        txtJobRequisitionCode = findViewById(R.id.txtJobRequisitionCode);
        txtRecruiterCode = findViewById(R.id.txtRecruiterCode);
        txtClientCode = findViewById(R.id.txtClientCode);
        txtBranchName = findViewById(R.id.txtBranchName);
        txtDesignation = findViewById(R.id.txtDesignation);

        String JobRequisitionCode = getIntent().getStringExtra("JobRequisitionCode");
        DatabaseHandlerSelect db = new DatabaseHandlerSelect(this);
        txtJobRequisitionCode.setText(JobRequisitionCode);
        txtRecruiterCode.setText(getIntent().getStringExtra("RecruiterCode"));
        txtClientCode.setText(db.GetClientCodeOnBehalfofJobRecode(JobRequisitionCode));
        txtBranchName.setText(db.GetBranchNameeOnBehalfofJobRecode(JobRequisitionCode));
        txtDesignation.setText(db.GetDesignationOnBehalfofJobRecode(JobRequisitionCode));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*The recruiter dashboard finished itself when it opened this screen*/
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, RecuriterDashBoardActivity.class));
        finish();
    }
}
