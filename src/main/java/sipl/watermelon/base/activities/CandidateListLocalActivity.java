/*
 * Lists candidate records saved in the local database in a RecyclerView, with a button to reload
 * them and a menu action that empties the local tables. onCreate calls getControls once, which
 * loads the list through DatabaseHandlerSelect and binds it. Later reloads (the button and
 * toogleList) replace candidateInfoList and call funBindDataOnList(true) to attach a fresh
 * adapter. RecruiterCode and CandidateID come from the launch intent and default to empty strings.
 */
package sipl.watermelon.base.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sipl.watermelon.R;
import sipl.watermelon.base.adapters.CandidateSavedListDataAdapter;
import sipl.watermelon.base.models.CandidateInfo;
import sipl.watermelon.base.sqlite.DatabaseHandlerDelete;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;

public class CandidateListLocalActivity extends AppCompatActivity {

    Button btnPendingCandidatelist;
    /**
     * Static reference to the most recently created activity, set in onCreate; toogleList reloads
     * only while it is non-null.
     */
    public static CandidateListLocalActivity instance;
    private RecyclerView candidateList;
    private TextView tvEmptyMessageList;
    CandidateSavedListDataAdapter listAdapter;
    /**
     * Each reload replaces this list object instead of filling it, so an adapter built earlier
     * keeps the object that was just cleared.
     */
    List<CandidateInfo> candidateInfoList = new ArrayList<>();
    private ProgressDialog pDialog;
    private LinearLayoutManager linearLayoutManager;

    String RecruiterCode = "";
    String CandidateID = "";
    boolean isClickable = true;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_list_local);

        // Any exception thrown during setup or intent reading is caught and ignored, so the screen
        // stays open with whatever was bound before the failure.
        try {
            instance = this;
            backArrowInSupportActionBar();
            getControls();

            Intent intent = getIntent();
            // Each extra is read on its own, so a missing one leaves its empty-string default.
            if (intent != null && intent.getStringExtra("RecruiterCode") != null) {
                RecruiterCode = intent.getStringExtra("RecruiterCode");
            }
            if (intent != null && intent.getStringExtra("CandidateID") != null) {
                CandidateID = intent.getStringExtra("CandidateID");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    public void backArrowInSupportActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * After the default back handling, it opens DashBoardActivity and finishes, so back and the
     * action bar Up arrow both lead to the dashboard.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, DashBoardActivity.class));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The Up arrow enabled in backArrowInSupportActionBar arrives here as the home id.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_delete:
                //delete  data
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle("Delete Confirmation.");
                builder.setIcon(R.drawable.ic_remove);
                builder.setMessage("This will delete old previous date Saved list data \n Are you sure to continue?");
                // OK clears three local tables, then starts a new instance of this activity
                // carrying only RecruiterCode; that instance's onCreate reloads the now-empty
                // list.
                builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new DatabaseHandlerDelete(CandidateListLocalActivity.this).funcDeleteRecordsOfTableCandidateMaster("CandidateInfo");
                        new DatabaseHandlerDelete(CandidateListLocalActivity.this).funcDeleteRecordsOfTableDocumentScanInfo("DocumentScanInfo");
                        new DatabaseHandlerDelete(CandidateListLocalActivity.this).funcDeleteRecordsOfTableQualificationDetailsInfo("QualificationDetailsInfo");
                        Intent intent = new Intent(CandidateListLocalActivity.this,CandidateListLocalActivity.class);
                        intent.putExtra("RecruiterCode", RecruiterCode);
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("Cancel",null);
                builder.show();

                // After the dialog is shown, control still reaches the superclass call below.
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getControls() {
        linearLayoutManager = new LinearLayoutManager(this);
        pDialog = new ProgressDialog(this);
        btnPendingCandidatelist = findViewById(R.id.btnPendingCandidatelist);
        tvEmptyMessageList = findViewById(R.id.tvEmptyMessageList);
        candidateList = findViewById(R.id.candidateList);
        // The list from getCandidateSavedList replaces this one, so the clear only affects the
        // initial empty list.
        candidateInfoList.clear();
        candidateInfoList = new DatabaseHandlerSelect(CandidateListLocalActivity.this).getCandidateSavedList();
        listAdapter = new CandidateSavedListDataAdapter(this, candidateInfoList);
        // If the list is empty, no layout manager or adapter is attached here; only the message is
        // shown.
        if (candidateInfoList.isEmpty()) {
            tvEmptyMessageList.setVisibility(View.VISIBLE);
            tvEmptyMessageList.setText("[Candidate List Is Empty.!!!]");
        } else {
            tvEmptyMessageList.setVisibility(View.GONE);
            tvEmptyMessageList.setText("");
            candidateList.setLayoutManager(linearLayoutManager);
            candidateList.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        }

        btnPendingCandidatelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickable = true;
                // Clearing first empties the list the current adapter holds; funBindDataOnList
                // then binds a new adapter to the fresh list.
                candidateInfoList.clear();
                candidateInfoList = new DatabaseHandlerSelect(CandidateListLocalActivity.this).getCandidateSavedList();
                funBindDataOnList(true);
            }
        });
    }

    public void toogleList() {
        if (instance != null) {
            candidateInfoList.clear();
            candidateInfoList = new DatabaseHandlerSelect(this).getCandidateSavedList();
            // The cleared list is the one the current adapter shows, so a new adapter takes the new list.
            funBindDataOnList(true);
        }
    }

    /**
     * False does nothing. True builds a new adapter on the current candidateInfoList and attaches
     * it with the layout manager, or shows the empty-list message when that list is empty.
     */
    public void funBindDataOnList(boolean chkObj) {
        if (chkObj) {
            listAdapter = new CandidateSavedListDataAdapter(CandidateListLocalActivity.this, candidateInfoList);
            // In the empty branch the RecyclerView keeps whatever adapter it already had; only the
            // message changes.
            if (candidateInfoList.isEmpty()) {
                tvEmptyMessageList.setVisibility(View.VISIBLE);
                tvEmptyMessageList.setText("[Candidate List Is Empty.!!!]");
            } else {
                candidateList.setLayoutManager(linearLayoutManager);
                candidateList.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                tvEmptyMessageList.setText("");
                tvEmptyMessageList.setVisibility(View.GONE);
            }
        }
    }
}
