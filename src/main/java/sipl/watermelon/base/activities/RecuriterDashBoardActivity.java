/*
 * Shows the signed-in recruiter's vacancy figures for each job requisition as a list of cards
 * fetched from a remote service. onCreate wires the views and action bar, prepares an empty list
 * and a layout manager, then calls getREcuirterDetail. That method posts the recruiter code read
 * from the local database through CustomVolley. The response fills recruiterVacancyInfos, which
 * RecruiterAdapter reads directly, and switches between the header-and-list panels and the
 * no-record panel. Tapping a card opens JRActivity for that requisition, while Back and the up
 * arrow open DashBoardActivity; each of these finishes this screen.
 */
package sipl.watermelon.base.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import sipl.watermelon.base.models.RecruiterVacancyInfo;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class RecuriterDashBoardActivity extends AppCompatActivity {
    public static final String TAG = RecuriterDashBoardActivity.class.getSimpleName();
    /**
     * Two display states: linearHeader and linearRecycler together show the list, and
     * linearNoRecord replaces them when the service reports an error.
     */
    LinearLayout linearNoRecord, linearHeader, linearRecycler;
    RecyclerView RecyclerRecruiterList;
    LinearLayoutManager linearLayoutManager;
    /**
     * The one list shared with every RecruiterAdapter built here; clearing it or adding to it
     * changes what the adapter shows.
     */
    List<RecruiterVacancyInfo> recruiterVacancyInfos;
    private AlertDialog alertDialog;
    Dialog pd;


    /**
     * The list and layout manager must exist before getREcuirterDetail, since its callback fills
     * the one and attaches the other. An exception thrown while this setup runs is shown in an
     * exception dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recuriter_dash_board);
        try {
            getControls();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Recruiter DashBoard");
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            recruiterVacancyInfos = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(RecuriterDashBoardActivity.this);
            getREcuirterDetail();
        } catch (Exception er) {
            CustomAlertDialog.getInstance().customExceptionDialog(RecuriterDashBoardActivity.this, er.getMessage());
        }
    }

    /**
     * The progress dialog is built here, so getControls has to run before the request that shows
     * it.
     */
    private void getControls() {
        linearHeader = (LinearLayout) findViewById(R.id.linearHeader);
        linearRecycler = (LinearLayout) findViewById(R.id.linearRecycler);
        linearNoRecord = (LinearLayout) findViewById(R.id.linearNoRecord);
        RecyclerRecruiterList = (RecyclerView) findViewById(R.id.RecyclerRecruiterList);
        pd = CustomProgressDialog.getInstance().customProgressDialog(RecuriterDashBoardActivity.this);
    }

    /**
     * Up navigation starts DashBoardActivity and finishes this screen, the same as onBackPressed;
     * other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(RecuriterDashBoardActivity.this, DashBoardActivity.class);
                startActivity(intent);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Back opens DashBoardActivity instead of returning to the previous entry, then finishes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(RecuriterDashBoardActivity.this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Without a connection nothing is requested and no message is shown, so the panels keep their
     * layout state.
     */
    public void getREcuirterDetail() {
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(RecuriterDashBoardActivity.this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Token", "YOUR_API_TOKEN");
            map.put("RecruiterCode", new DatabaseHandlerSelect(RecuriterDashBoardActivity.this).getRecruiterCode());

            //--Show Progess--//
            if (pd != null)
                pd.show();
            //--Show Progess--//

            CustomVolley.getInstance().postVolley(RecuriterDashBoardActivity.this, "https://api.recruitment.example/api/WaterMelonRMSWebAPI//GetRecruiterDashBoard", map, TAG,
                    new CustomVolley.IRequestCallbacks() {
                        // A null or empty response only dismisses the progress dialog. Otherwise
                        // the body is parsed as a JSON array; an empty array throws on
                        // getJSONObject(0) and ends in the error dialog.
                        @Override
                        public void onStringResponse(String response) {

                            //---Stop Progess---//
                            if (pd != null && pd.isShowing())
                                pd.dismiss();
                            //---Stop Progess---//

                            if (response != null && !response.isEmpty()) {
                                try {
                                    JSONArray jArray = new JSONArray(response);
                                    // An "Error" key in the first object means there is nothing to
                                    // list, so the no-record panel replaces the header and list.
                                    if (jArray.getJSONObject(0).has("Error")) {
                                        linearHeader.setVisibility(View.GONE);
                                        linearRecycler.setVisibility(View.GONE);
                                        linearNoRecord.setVisibility(View.VISIBLE);
                                        return;
                                    } else {
                                        // Clearing first keeps a repeated fetch from appending to
                                        // rows already in the shared list.
                                        recruiterVacancyInfos.clear();
                                        for (int i = 0; i < jArray.length(); i++) {
                                            JSONObject jObject = jArray.getJSONObject(i);
                                            RecruiterVacancyInfo recruiterVacancyInfo = new RecruiterVacancyInfo();
                                            recruiterVacancyInfo.JobRequisitionCode = jObject.getString("JobRequisitionCode");
                                            recruiterVacancyInfo.RecruiterCode = jObject.getString("RecruiterCode");
                                            recruiterVacancyInfo.Vacancies = jObject.getString("Vacancies");
                                            recruiterVacancyInfo.VacanciesBalance = jObject.getString("VacanciesBalance");
                                            recruiterVacancyInfo.VacanciesClosed = jObject.getString("VacanciesClosed");
                                            recruiterVacancyInfo.VacanciesClosedByOtherVendors = jObject.getString("VacanciesClosedByOtherVendors");
                                            recruiterVacancyInfos.add(recruiterVacancyInfo);
                                            // This runs inside the loop right after an add. Each
                                            // row therefore makes the list panels visible and
                                            // attaches a new adapter over the same list, so the
                                            // RecyclerView shows every parsed row once the loop
                                            // ends. A missing key on any row throws and stops
                                            // parsing there; rows added before it stay in the
                                            // list.
                                            if (recruiterVacancyInfos.size() > 0) {
                                                linearHeader.setVisibility(View.VISIBLE);
                                                linearRecycler.setVisibility(View.VISIBLE);
                                                linearNoRecord.setVisibility(View.GONE);
                                                RecruiterAdapter recruiterAdapter = new RecruiterAdapter(RecuriterDashBoardActivity.this, recruiterVacancyInfos);
                                                RecyclerRecruiterList.setLayoutManager(linearLayoutManager);
                                                RecyclerRecruiterList.setAdapter(recruiterAdapter);
                                                recruiterAdapter.notifyDataSetChanged();
                                            } else {
                                                linearHeader.setVisibility(View.GONE);
                                                linearRecycler.setVisibility(View.GONE);
                                                linearNoRecord.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } catch (Exception er) {
                                    if (pd != null && pd.isShowing())
                                        pd.dismiss();
                                    er.getMessage();
                                    // Parse failures show the exception text, for example a
                                    // JSONException for a missing field.
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(RecuriterDashBoardActivity.this, "Error Status",
                                            er.toString(), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (pd != null && pd.isShowing())
                                pd.dismiss();
                            // A dialog can't be shown on a finishing activity because its window
                            // is going away, so the alert is skipped in that case.
                            if (isFinishing())
                                return;
                            error.getMessage();
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(RecuriterDashBoardActivity.this, "Error Status",
                                    error.toString(), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                        @Override
                                        public void onCustomClick() {
                                            alertDialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                        }
                    });

        }
    }

    /**
     * Keeps a reference to the activity's list rather than a copy, so its rows follow later
     * changes to recruiterVacancyInfos.
     */
    class RecruiterAdapter extends RecyclerView.Adapter<RecruiterAdapter.ViewHolder> {
        Context context;
        List<RecruiterVacancyInfo> recruiterVacancyInfoList;

        public RecruiterAdapter(Context applicationContext, List<RecruiterVacancyInfo> recruiterVacancyInfos) {
            context = applicationContext;
            recruiterVacancyInfoList = recruiterVacancyInfos;
        }

        /**
         * The row layout's root view must be a CardView, or the cast throws ClassCastException.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CardView cardView = (CardView) LayoutInflater.from(context).inflate(R.layout.recruitercardlist, parent, false);
            final ViewHolder viewHolder = new ViewHolder(cardView);
            return viewHolder;
        }

        /**
         * Copies the row's strings into the card: Vacancies goes to the total view,
         * VacanciesBalance to tvRecruiterFilledVacancy and VacanciesClosedByOtherVendors to the
         * last view.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder != null) {
                final RecruiterVacancyInfo recruiterVacancyInfo = recruiterVacancyInfoList.get(position);
                holder.tvRecruiterCode.setText(recruiterVacancyInfo.RecruiterCode);
                holder.tvJobRequisitionCode.setText(recruiterVacancyInfo.JobRequisitionCode);
                holder.tvRecruiterTotalVacancy.setText(recruiterVacancyInfo.Vacancies);
                holder.tvVacanciesClosed.setText(recruiterVacancyInfo.VacanciesClosed);
                holder.tvRecruiterFilledVacancy.setText(recruiterVacancyInfo.VacanciesBalance);
                holder.tvVacanciesClosedBO.setText(recruiterVacancyInfo.VacanciesClosedByOtherVendors);
                // The listener captures this row's item, so a tap passes that row's
                // JobRequisitionCode and RecruiterCode to JRActivity as extras; this screen then
                // finishes.
                holder.cardview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(RecuriterDashBoardActivity.this, JRActivity.class);
                        intent.putExtra("JobRequisitionCode", recruiterVacancyInfo.JobRequisitionCode);
                        intent.putExtra("RecruiterCode", recruiterVacancyInfo.RecruiterCode);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return recruiterVacancyInfoList.size();
        }

        /**
         * Looks up every view once when the holder is created, so binding only sets text; the ids
         * are searched inside the inflated card.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            CardView cardview;
            TextView tvRecruiterCode, tvJobRequisitionCode, tvRecruiterTotalVacancy, tvVacanciesClosed, tvRecruiterFilledVacancy, tvVacanciesClosedBO;

            public ViewHolder(CardView itemView) {
                super(itemView);
                cardview = (CardView) itemView.findViewById(R.id.cardview);
                tvRecruiterCode = (TextView) itemView.findViewById(R.id.tvRecruiterCode);
                tvJobRequisitionCode = (TextView) itemView.findViewById(R.id.tvJobRequisitionCode);
                tvRecruiterTotalVacancy = (TextView) itemView.findViewById(R.id.tvRecruiterTotalVacancy);
                tvVacanciesClosed = (TextView) itemView.findViewById(R.id.tvVacanciesClosed);
                tvRecruiterFilledVacancy = (TextView) itemView.findViewById(R.id.tvRecruiterFilledVacancy);
                tvVacanciesClosedBO = (TextView) itemView.findViewById(R.id.tvVacanciesClosedBO);
            }
        }
    }
}
