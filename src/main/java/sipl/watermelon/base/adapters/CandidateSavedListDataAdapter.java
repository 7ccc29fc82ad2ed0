/*
 * Lists candidates saved on the device in a RecyclerView and sends each one to a remote
 * recruitment web API when asked. onBindViewHolder fills a card from a CandidateInfo, looks up
 * branch, client and designation names in local SQLite tables, and hides the detail card and edit
 * button when the counts and statuses match one of the finished patterns. Tapping the cloud image
 * starts one of two chains of POSTs through CustomVolley. One chain registers the candidate for
 * the first time: updateCandidateRegFormOnLive, then updateQualificationFromOnLive,
 * DocumentscanUpload and ProfilepictureUpload. The other updates a record the server already has:
 * updateRecordonlive, then UpdateQualification, UpdateDocument and UpdateProfilePic. Each step
 * marks its local rows as sent through DatabaseHandlerUpdate, then moves on to the next kind of
 * data that still has saved rows, and the last step ends in an alert; all requests share the pd
 * progress dialog and the alertDialog field.
 */
package sipl.watermelon.base.adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.activities.CandidateListLocalActivity;
import sipl.watermelon.base.activities.CandidateRegistrationActivity;
import sipl.watermelon.base.activities.DashBoardActivity;
import sipl.watermelon.base.models.CandidateInfo;
import sipl.watermelon.base.models.DocumentScanInfo;
import sipl.watermelon.base.models.QualificationDetailsInfo;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.sqlite.DatabaseHandlerUpdate;
import sipl.watermelon.base.utils.BitmapFactoryClass;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

/**
 * Adapter over a caller-owned list of CandidateInfo rows. Besides binding views, it runs all the
 * network uploads and uses its context to show dialogs and start activities.
 */
public class CandidateSavedListDataAdapter extends RecyclerView.Adapter<CandidateSavedListDataAdapter.ViewHolder> {

    /**
     * Used for the database handlers, the Wi-Fi service, dialogs, toasts and startActivity calls.
     * The intents started on it carry no added flags.
     */
    public Context context;
    /**
     * Built once in the constructor and shared by every request of both chains. Each request shows
     * this dialog before posting, and the callbacks dismiss it. When several requests run at once,
     * the first reply to hide it hides it for all of them.
     */
    Dialog pd;
    //Log tag
    public static final String TAG = CandidateSavedListDataAdapter.class.getSimpleName();
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so a
     * caller that changes the list has to notify the adapter.
     */
    private List<CandidateInfo> candidateInfos;
    /**
     * Holds the alert built most recently. The OK listeners call alertDialog.dismiss() on this
     * field when clicked, so they act on whichever dialog was stored last, not on the one that
     * existed when the listener was built.
     */
    AlertDialog alertDialog;
    int QualiCandidateid;

    /**
     * Keeps the list reference and creates the progress dialog once from the CustomProgressDialog
     * singleton. Every use of pd below checks it for null first.
     */
    public CandidateSavedListDataAdapter(Context context, List<CandidateInfo> candidateInfos) {
        this.context = context;
        this.candidateInfos = candidateInfos;
        pd = CustomProgressDialog.getInstance().customProgressDialog(context);
    }

    /*Fetching the Wi-Fi ip address of this device*/
    public String getWifiIPAddress() {
        // Reads the IPv4 address of the current Wi-Fi connection. This value is sent as the
        // IPAddress parameter of every request built in this adapter.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The int keeps the first octet in its lowest byte, so 0x0100A8C0 stands for 192.168.0.1.
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();

        return Formatter.formatIpAddress(ipAddress);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so a null list throws here.
        return candidateInfos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself when it lays out
        // the row.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.candidatesavelisttemplate, parent, false);
        // The cast requires candidatesavelisttemplate to have a CardView as its root. Any other
        // root type throws ClassCastException.
        CardView cardView = (CardView) layout;
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int itemposition) {
        // Reads the record at the bound position. Each name lookup below creates its own
        // DatabaseHandlerSelect and runs a query for this one row.
        final CandidateInfo info = candidateInfos.get(itemposition);
        // No separator is added, so an id of 42 is shown as "Candidate_id42".
        holder.txtCandidateIDReg.setText("Candidate_id" + info.Candidate_id);
        holder.txtCandidateNameReg.setText(info.Name);
        holder.txtFatherNameReg.setText(info.FatherName);
        holder.txtPhoneNoReg.setText(info.Phone);
        holder.txtJobRequistionCode.setText(info.JobReqCode);
        // Names come from local master tables through a WHERE clause built by string
        // concatenation. For BranchID 7 the call is getColumn("BranchMaster", "BranchName", "Where
        // BranchID='7'").
        String BranchName = new DatabaseHandlerSelect(context).getColumn("BranchMaster", "BranchName", "Where BranchID='" + info.BranchID + "'");
        holder.txtBranch.setText(BranchName);
        holder.txtClientId.setText(new DatabaseHandlerSelect(context).getColumn("ClientMaster", "ClientName", "Where ClientID='" + info.ClientID + "'"));
        // The designation view is written several times in a row and only the last write stays.
        // The name shown comes from JobRecqCodeMaster when JobReqCode is non-empty, and from
        // AllDesignation otherwise.
        holder.txtDesignationID.setText(new DatabaseHandlerSelect(context).getColumn("Designation", "DesignationName", "Where DesignationID='" + info.DesignationID + "'"));
        holder.txtDesignationID.setText(new DatabaseHandlerSelect(context).getColumn("AllDesignation", "DesignationName", "Where DesignationID='" + info.DesignationID + "'"));
        // JobReqCode must not be null here, because isEmpty is called on it directly.
        if (!info.JobReqCode.isEmpty()) {
            holder.txtDesignationID.setText(new DatabaseHandlerSelect(context).getColumn("JobRecqCodeMaster", "Designation", "Where DesignationID='" + info.DesignationID + "'"));
        } else {
            holder.txtDesignationID.setText(new DatabaseHandlerSelect(context).getColumn("AllDesignation", "DesignationName", "Where DesignationID='" + info.DesignationID + "'"));
        }

        // The outer test fails only when four fields all hold their base values together:
        // TotalDocuments "0", TotalQualificationRecord "0", ProfilePicture "Not Available" and
        // Isupdateonlive "Updated". Such a record goes to the final else and is hidden. Each field
        // this test reaches must be non-null.
        if (!info.TotalDocuments.equalsIgnoreCase("0") || !info.TotalQualificationRecord.equalsIgnoreCase("0") || !info.ProfilePicture.equalsIgnoreCase("Not Available") || !info.Isupdateonlive.equalsIgnoreCase("Updated")) {
            // Counts are compared as strings with equals, so "2" matches "2" but not "02". Example
            // of a fully sent record: 2 of 2 documents, 1 of 1 qualifications, picture "Uploaded"
            // and status "Updated". That record hides the card and the edit button.
            if (info.TotalDocuments.equals(info.TotalUpdatedDocuments) && info.TotalQualificationRecord.equals(info.TotalUpdatedQualificationRecord) && info.ProfilePicture.equalsIgnoreCase("Uploaded") && info.Isupdateonlive.equalsIgnoreCase("Updated")) {
                holder.cardviewDetail.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.GONE);
            } else if (info.TotalDocuments.equals(info.TotalUpdatedDocuments) && info.TotalQualificationRecord.equals(info.TotalUpdatedQualificationRecord) && info.ProfilePicture.equalsIgnoreCase("Not Available") && info.Isupdateonlive.equalsIgnoreCase("Updated")) {
                holder.cardviewDetail.setVisibility(View.GONE);
                holder.btnEdit.setVisibility(View.GONE);
            } else {
                // Every other combination shows the card. Examples are a record with 1 of 3
                // documents sent, or one whose status is "Not Updated".
                holder.cardviewDetail.setVisibility(View.VISIBLE);
                // Holders are reused across rows, and a view made visible here keeps that state on
                // rebind unless a branch sets it again. btnEdit is set in both branches, and
                // linearJRDetail only in the else.
                if (info.Isupdateonlive.equalsIgnoreCase("Not Updated")) {
                    // Editing is offered only for records not yet sent. The click listener below
                    // reopens the registration form.
                    holder.btnEdit.setVisibility(View.VISIBLE);
                } else {
                    // Any status other than "Not Updated" hides the edit button and shows the
                    // job-requisition block.
                    holder.btnEdit.setVisibility(View.GONE);
                    holder.linearJRDetail.setVisibility(View.VISIBLE);
                    holder.txtJobRequistionCode.setText(info.JobReqCode);
                    // Repeats the lookups made above for the same record, so the texts come out as
                    // before. BranchName is reassigned here, not redeclared.
                    BranchName = new DatabaseHandlerSelect(context).getColumn("BranchMaster", "BranchName", "Where BranchID='" + info.BranchID + "'");
                    holder.txtBranch.setText(BranchName);
                    holder.txtClientId.setText(new DatabaseHandlerSelect(context).getColumn("ClientMaster", "ClientName", "Where ClientID='" + info.ClientID + "'"));
                    holder.txtDesignationID.setText(new DatabaseHandlerSelect(context).getColumn("Designation", "DesignationName", "Where DesignationID='" + info.DesignationID + "'"));
                    holder.txtDesignationID.setText(new DatabaseHandlerSelect(context).getColumn("AllDesignation", "DesignationName", "Where DesignationID='" + info.DesignationID + "'"));
                    if (!info.JobReqCode.isEmpty()) {
                        holder.txtDesignationID.setText(new DatabaseHandlerSelect(context).getColumn("JobRecqCodeMaster", "Designation", "Where DesignationID='" + info.DesignationID + "'"));
                    } else {
                        holder.txtDesignationID.setText(new DatabaseHandlerSelect(context).getColumn("AllDesignation", "DesignationName", "Where DesignationID='" + info.DesignationID + "'"));
                    }
                }

                // Only "Updated", in any letter case, reads as "Uploaded". Every other value,
                // including an unexpected one, reads as "Not Uploaded".
                if (info.Isupdateonlive.equalsIgnoreCase("Updated")) {
                    holder.txtLiveStatusReg.setText("Uploaded");
                } else {
                    holder.txtLiveStatusReg.setText("Not Uploaded");
                }
                // Shown as sent/total. For example, TotalUpdatedDocuments "1" and TotalDocuments
                // "3" give "1/3"; the strings are joined as they are.
                holder.txtDocumentStatus.setText(info.TotalUpdatedDocuments + "/" + info.TotalDocuments);
                // Uses the same sent/total form for qualifications, for example "0/2".
                holder.txtQualification.setText(info.TotalUpdatedQualificationRecord + "/" + info.TotalQualificationRecord);
                // The raw ProfilePicture value is shown here, and this view is read back further
                // down to choose the icon.
                holder.txtProfilePic.setText(info.ProfilePicture);
                holder.itemposition = itemposition;
                // Both listeners take the record from the view tag at click time. A recycled
                // holder therefore acts on the record it was last bound to.
                holder.btnEdit.setTag(info);
                holder.ImgBtnUpdateLive.setTag(info);
                // On each bind of the visible branch, a new listener replaces the old one.
                holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CandidateInfo info = (CandidateInfo) v.getTag();
                        // Passes the local int id under "Candidate_id" so the registration screen
                        // can load that record.
                        Intent intent = new Intent(context, CandidateRegistrationActivity.class);
                        intent.putExtra("Candidate_id", info.Candidate_id);
                        context.startActivity(intent);
                    }
                });
                // Decides between a first registration and an update of a record the server
                // already has.
                holder.ImgBtnUpdateLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageView imgbtn = (ImageView) v;
                        CandidateInfo info = (CandidateInfo) v.getTag();
                        String candidateID = String.valueOf(info.Candidate_id);
                        // Looks up the id stored for this candidate's server-side record before
                        // the network is checked. The int id makes a round trip through a string,
                        // for example 42 to "42" and back to 42. Only the update chain uses this
                        // id.
                        String ID = new DatabaseHandlerSelect(context).getCandidateLivUpdateID(Integer.parseInt(candidateID));
                        // When offline, the click shows only a toast and makes no request.
                        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(context)) {
                            // Reloads the full record from the database, so the upload sends the
                            // latest saved fields and not the snapshot held in the tag.
                            CandidateInfo candidateInfo = new DatabaseHandlerSelect(context).getCandidateRecord(candidateID);
                            // If no record is stored, the click ends without any message.
                            if (candidateInfo == null) {
                                return;
                            } else {
                                // The chain is chosen from the tag's snapshot, not from the
                                // reloaded record. "Not Updated" starts the registration chain. A
                                // picture of "Uploaded" or a status of "Updated" starts the update
                                // chain with ID. Any other combination sends nothing.
                                if (info.Isupdateonlive.equalsIgnoreCase("Not Updated")) {
                                    updateCandidateRegFormOnLive(candidateInfo);
                                } else if (info.ProfilePicture.equalsIgnoreCase("Uploaded") || info.Isupdateonlive.equalsIgnoreCase("Updated")) {
                                    updateRecordonlive(candidateInfo, ID);
                                }
                            }

                        } else {
                            // Same connectivity check that both chains repeat before posting.
                            Toast.makeText(context, "No Internet Connection,Please Check Your Connection And Try Again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Reads back the two labels set during this bind. A picture of "Uploaded", or a
                // status label of "Uploaded" (status "Updated"), switches to the blue cloud icon.
                // No branch sets the icon back, so a reused holder keeps the blue one.
                if (holder.txtProfilePic.getText().toString().equalsIgnoreCase("Uploaded") || holder.txtLiveStatusReg.getText().toString().equalsIgnoreCase("Uploaded")) {
                    Drawable myIcon = context.getResources().getDrawable(R.drawable.ic_cloud_upload_blue);
                    holder.ImgBtnUpdateLive.setImageDrawable(myIcon);
                }
            }
        } else {
            // Reached only when all four fields hold the base values named at the outer test.
            holder.cardviewDetail.setVisibility(View.GONE);
            holder.btnEdit.setVisibility(View.GONE);
        }
    }

    //    CANDIDATE REGISTRATION DATA  ON LIVE
    public void updateCandidateRegFormOnLive(final CandidateInfo info) {
        // Sends a locally saved candidate as a new registration, with values taken from the
        // reloaded record. After a status of "1", the chain goes on to qualifications, then
        // documents, then the picture, skipping each kind that has no saved rows. When offline, it
        // shows the network dialog instead.
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(context)) {


            // The map keys are sent exactly as written, so their spellings have to stay as they
            // are for the server to read these fields.
            final HashMap<String, String> params = new HashMap<>();
            params.put("Token", "YOUR_API_TOKEN");
            // The user id is the recruiter code kept in shared preferences, read at call time.
            params.put("UserID", SharedPreferencesmanager.getRecruiterCode(context));
            params.put("Name", info.Name);
            params.put("DOB", info.DOB);
            params.put("Gender", info.Gender);
            params.put("FatherName", info.FatherName);
            params.put("MaritalStatus", info.MaritalStatus);
            params.put("EmailID", info.Email);
            params.put("Phone", info.Phone);
            params.put("Address1", info.Address1);
            params.put("Address2", info.Address2);
            params.put("State", info.State);
            params.put("City", info.City);
            params.put("PinCode", info.PinCode);
            params.put("Aadhar", info.AadhaarNo);
            params.put("BankName", info.BankName);
            params.put("AccountNo", info.AccountNo);
            params.put("NameInBankAcc", info.NameInBankAcc);
            params.put("IFSCCode", info.IFSCCode);
            params.put("CandidateType", info.CandidateType);
            params.put("ReasonofLeaving", info.ReasonOfLeaving);
            params.put("NomineeName", info.NomineeName);
            params.put("NomieeDOB", info.NomineeDOB);
            params.put("NomieeAadharNo", info.NomineeAadhar);
            params.put("JobRequisition", info.JobReqCode);
            // Client and branch ids are turned into strings, so 7 becomes "7". DesignationID is
            // passed as it is.
            params.put("Client", String.valueOf(info.ClientID));
            params.put("Branch", String.valueOf(info.BranchID));
            params.put("Designation", info.DesignationID);
            params.put("ClientEmpCode", info.ClientEmpCode);
            params.put("DOJ", info.DOJ);
            params.put("JoinigType", info.JoiningType);
            // Read when the request is built, so a change of network between steps can send
            // different addresses.
            params.put("IPAddress", getWifiIPAddress());

            // Shown before posting. In this chain, each reply closes it as soon as it arrives.
            if (pd != null) {
                pd.show();
            }
            // The post is asynchronous. This method returns at once, and the rest of the chain
            // runs inside the callbacks below.
            CustomVolley.getInstance().postVolley(context, "https://api.recruitment.example/api/RecruitWebAPI//Candidate", params, TAG, new CustomVolley.IRequestCallbacks() {
                @Override
                public void onStringResponse(String response) {
                    // Closed first, so the later dismiss calls in this callback find it already
                    // hidden unless a following step has shown it again.
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    // A null or empty body ends the chain with no message.
                    if (response != null && !response.isEmpty()) {
                        try {
                            // The body is parsed as a JSON object. A body that is not one throws,
                            // and the catch shows the exception text.
                            JSONObject jsnObj = new JSONObject(response);
                            // An error reply stops here, with this dialog alone.
                            if (jsnObj.has("Error")) {
                                // The alert shows the fixed word "Error", not the server's value.
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Error Status", "Error"
                                        , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                            @Override
                                            public void onCustomClick() {
                                                alertDialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                                return;
                            }
                            JSONObject jsonobject = null;

                            // A success reply carries a "Table" array whose first row holds the
                            // result. An empty array makes getJSONObject(0) throw, which leads to
                            // the catch.
                            JSONArray jArray = new JSONObject(response).getJSONArray("Table");
                            jsonobject = jArray.getJSONObject(0);
                            // getString turns a number into text, so both 1 and "1" count as
                            // success. For example, {"Table":[{"Status":1,"CandidateID":57}]}
                            // passes.
                            if (jsonobject.getString("Status").equalsIgnoreCase("1")) {
                                // The local form is flagged as sent before any sub-upload. A later
                                // failure in qualifications, documents or the picture does not
                                // undo that flag.
                                new DatabaseHandlerUpdate(context).updateCandidateRegForm(info.Candidate_id);
                                // Checks for "CandidateCode" but also reads "CandidateID". If that
                                // key is missing, the catch runs after the form has already been
                                // flagged.
                                if (jsonobject.has("CandidateCode")) {
                                    new DatabaseHandlerUpdate(context).UpdateClientCandidateCode(info.Candidate_id, jsonobject.getString("CandidateID"), jsonobject.getString("CandidateCode"));
                                }

                                // From here on, requests carry the server's CandidateID, while
                                // local lookups still use the local Candidate_id.
                                List<QualificationDetailsInfo> qualificationInfo = new DatabaseHandlerSelect(context).getClientQualificationTypeSavedList(info);
                                if (qualificationInfo.size() > 0) {
                                    // The server id is sent as text, so 57 becomes "57".
                                    updateQualificationFromOnLive(String.valueOf(jsonobject.getInt("CandidateID")), qualificationInfo);
                                } else {
                                    List<DocumentScanInfo> documentscanInfo = new DatabaseHandlerSelect(context).getClientDocumentTypeSavedList(info.Candidate_id);
                                    if (documentscanInfo.size() > 0) {
                                        DocumentscanUpload(jsonobject.getInt("CandidateID"), documentscanInfo);

                                    } else {
                                        // The stored value is sent as it is in the ProfilePic
                                        // field, with no encoding step. A null or "" value means
                                        // there is no picture, and the chain ends with the success
                                        // alert.
                                        String imagebyte = new DatabaseHandlerSelect(context).getProfilePicture(info.Candidate_id);
                                        if (imagebyte != null && !imagebyte.equals("")) {
                                            ProfilepictureUpload(jsonobject.getInt("CandidateID"), imagebyte, info.Candidate_id);
                                        } else {
                                            if (pd != null && pd.isShowing()) {
                                                pd.dismiss();
                                            }
                                            // Reached only when the record has no qualifications,
                                            // documents or picture to send.
                                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", "Record Saved Successfully."
                                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                        @Override
                                                        public void onCustomClick() {
                                                            // The list screen is refreshed through its static
                                                            // instance, and only if that instance is set.
                                                            if (CandidateListLocalActivity.instance != null) {
                                                                CandidateListLocalActivity.instance.toogleList();
                                                            }
                                                            alertDialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                        }
                                    }
                                }

                            } else {

                                // Any other status ends the chain and shows the server's "Msg"
                                // text.
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", (jsonobject.getString("Msg"))
                                        , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                            @Override
                                            public void onCustomClick() {
                                                alertDialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                                return;
                            }
                        } catch (Exception e) {

                            // Parsing, database and missing-key errors all land here and show the
                            // exception's text.
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            Log.e("Error", e.getMessage());
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", e.toString()
                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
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
                    // In this step, network and HTTP failures only close the progress dialog; no
                    // message is shown.
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }

                }
            });
        } else {
            // When offline, no request is made.
            CustomAlertDialog.getInstance().customNetworkDialog(context);
        }
    }

    //upload multiple Qualification
    public void updateQualificationFromOnLive(String candidateId, List<QualificationDetailsInfo> infoList) {
        // Posts every qualification at once, one request each, all for the server id candidateId.
        // The chain goes on to documents or the picture only after all of them have succeeded. An
        // empty list does nothing.
        if (infoList.size() > 0) {
            // A one-element array lets the anonymous callbacks change a count shared by all
            // requests. With 3 qualifications it starts at 3: the first two successes leave 2 and
            // then 1 and stop, and the third reaches 0 and continues. Failed or error replies
            // never count down, so the chain stops there.
            final int[] pending = {infoList.size()};
            for (final QualificationDetailsInfo info : infoList) {
                // A fresh map is built for each qualification, so each request keeps its own
                // values.
                final HashMap<String, String> qualparams = new HashMap<>();
                qualparams.put("Token", "YOUR_API_TOKEN");
                qualparams.put("UserID", SharedPreferencesmanager.getRecruiterCode(context));
                qualparams.put("IPAddress", getWifiIPAddress());
                // This is the server id from the registration reply, not the local id.
                qualparams.put("CandidateID", candidateId);
                qualparams.put("Qualification", info.Qualif);
                qualparams.put("College", info.College);
                qualparams.put("Percentage", String.valueOf(info.Percentage));
                qualparams.put("PassoutYear", String.valueOf(info.PassYear));

                // The same dialog is shown for each request, and each reply closes it on arrival.
                // It therefore closes at the first reply while other requests may still be
                // pending.
                if (pd != null) {
                    pd.show();
                }
                // Requests are queued without waiting for one another, so replies can arrive in
                // any order.
                CustomVolley.getInstance().postVolley(context, "https://api.recruitment.example/api/RecruitWebAPI//QualificationMaster", qualparams, TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String response) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        if (response != null && !response.isEmpty()) {
                            try {
                                JSONObject jsnObj = new JSONObject(response);
                                if (jsnObj.has("Error")) {
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Error Status", "Error"
                                            , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    return;
                                }
                                JSONObject jsonObject = null;
                                JSONArray jArray = new JSONObject(response).getJSONArray("Table");
                                jsonObject = jArray.getJSONObject(0);
                                // Status is trimmed before the comparison, so " 1 " also counts as
                                // success here.
                                if (jsonObject.getString("Status").trim().equalsIgnoreCase("1")) {
                                    // Marks this qualification as sent, using its own Qual_id.
                                    new DatabaseHandlerUpdate(context).updateCandidatetQualificationDocumentType(info.Qual_id);
                                    // The documents and picture go once, after the last qualification is uploaded.
                                    if (--pending[0] > 0) {
                                        return;
                                    }
                                    // "CandidateID" is read from whichever reply brought the count
                                    // to 0. Local lookups use the qualification's Cand_id.
                                    List<DocumentScanInfo> documentscanInfo = new DatabaseHandlerSelect(context).getClientDocumentTypeSavedList(info.Cand_id);
                                    if (documentscanInfo.size() > 0) {
                                        DocumentscanUpload(jsonObject.getInt("CandidateID"), documentscanInfo);
                                    } else {
                                        String imagebyte = new DatabaseHandlerSelect(context).getProfilePicture(info.Cand_id);
                                        if (imagebyte != null && !imagebyte.equals("")) {
                                            ProfilepictureUpload(jsonObject.getInt("CandidateID"), imagebyte, info.Cand_id);
                                        } else {
                                            if (pd != null && pd.isShowing()) {
                                                pd.dismiss();
                                            }
                                            // Reached only when no document and no picture is
                                            // stored for the candidate.
                                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", "Record Saved Successfully."
                                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                        @Override
                                                        public void onCustomClick() {
                                                            if (CandidateListLocalActivity.instance != null) {
                                                                CandidateListLocalActivity.instance.toogleList();
                                                            }
                                                            alertDialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                        }
                                    }
                                } else {
                                    // A failure shows the server's "Msg" and leaves the count
                                    // unchanged.
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", jsonObject.getString("Msg")
                                            , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                }
                            } catch (Exception e) {
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                Log.e("Error", e.getMessage());
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", e.toString()
                                        , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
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
                        // Only closes the progress dialog.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });

            }


        }

    }

    //uploading multiple images
    public void DocumentscanUpload(int candidate_id, List<DocumentScanInfo> candidate_modelInfo) {
        // Posts every document at once for the server id candidate_id. There is no counter here,
        // so each successful reply runs the picture-or-finish step on its own. An empty list does
        // nothing.
        if (candidate_modelInfo.size() > 0) {
            // Each document's image is read and encoded on the calling thread before its request
            // is queued.
            for (final DocumentScanInfo info : candidate_modelInfo) {
                final HashMap<String, String> params = new HashMap<>();
                params.put("Token", "YOUR_API_TOKEN");
                params.put("UserID", SharedPreferencesmanager.getRecruiterCode(context));
                params.put("IPAddress", getWifiIPAddress());
                params.put("CandidateID", String.valueOf(candidate_id));
                // New documents are sent with a fixed "0". The update chain sends the stored
                // CandidateDocID in this field instead.
                params.put("CandidateDocumentID", "0");
                params.put("CandidateType", "Candidate");
                params.put("DocumentType", info.Doc_Type);
                params.put("DocumentSubType", info.Doc_SubType);
                params.put("Caption", info.Doc_Caption);
                //encode the scanned image as a Base64 string
                params.put("Document", ByteToBase64StringConvertion(BitmapFactoryClass.decodeSampledBitmapFromResourceForUpload(info.DocPicPath)));
                // This is the same shared dialog as in the other steps, and each reply closes it
                // on arrival.
                if (pd != null) {
                    pd.show();
                }
                CustomVolley.getInstance().postVolley(context, "https://api.recruitment.example/api/RecruitWebAPI//CandidateDocument", params, TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String response) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        if (response != null && !response.isEmpty()) {
                            try {
                                JSONObject jsnObj = new JSONObject(response);
                                if (jsnObj.has("Error")) {
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Error Status", "Error"
                                            , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    return;
                                }
                                JSONObject jsnObject = null;
                                // The reply has the same shape as in the registration step: the
                                // first row of "Table".
                                JSONArray jArray = new JSONObject(response).getJSONArray("Table");
                                jsnObject = jArray.getJSONObject(0);
                                if (jsnObject.getString("Status").equalsIgnoreCase("1")) {
                                    // Marks this document as sent, using its Doc_id.
                                    new DatabaseHandlerUpdate(context).updateCandidatetDocumentType(info.Doc_id);
                                    // The picture is looked up by the document's local Cand_id.
                                    String imagebyte = new DatabaseHandlerSelect(context).getProfilePicture(info.Cand_id);
                                    if (imagebyte != null && !imagebyte.equals("")) {
                                        ProfilepictureUpload(jsnObject.getInt("CandidateID"), imagebyte, info.Cand_id);
                                    } else {
                                        if (pd != null && pd.isShowing()) {
                                            pd.dismiss();
                                        }
                                        // Reached when the candidate has no stored picture.
                                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", "Record Saved Successfully."
                                                , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                    @Override
                                                    public void onCustomClick() {
                                                        if (CandidateListLocalActivity.instance != null) {
                                                            CandidateListLocalActivity.instance.toogleList();
                                                        }
                                                        alertDialog.dismiss();
                                                    }
                                                });
                                        alertDialog.show();

                                    }

                                } else {
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    // The failure text is read from "Res" here, not from "Msg". A
                                    // reply without "Res" throws, which leads to the catch.
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", jsnObject.getString("Res")
                                            , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                }
                            } catch (Exception e) {
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                Log.e("Error", e.getMessage());
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", e.toString()
                                        , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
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
                        // Only closes the progress dialog.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });


            }
        }
    }

    /**
     * encoding bytes as a Base64 string
     */
    public static String ByteToBase64StringConvertion(byte[] byteBuffer) {
        // Base64.DEFAULT wraps lines every 76 characters and ends the output with a newline, so
        // the bytes {1, 2, 3} give "AQID\n".
        return Base64.encodeToString(byteBuffer, Base64.DEFAULT);
    }

    //PROFILEPICTURE  UPLOADING
    public void ProfilepictureUpload(int CandidateUpdateId, String picpath, final int Candid) {
        // Last step of the registration chain. It posts the stored picture value for the server id
        // CandidateUpdateId, then flags the local record Candid as sent.
        final HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        params.put("UserID", SharedPreferencesmanager.getRecruiterCode(context));
        params.put("IPAddress", getWifiIPAddress());
        params.put("CandidateID", String.valueOf(CandidateUpdateId));
        params.put("CandidateType", "Candidate");
        // Sent as received, with no reading or encoding, unlike the document images.
        params.put("ProfilePic", picpath);

        if (pd != null) {
            pd.show();
        }
        CustomVolley.getInstance().postVolley(context, "https://api.recruitment.example/api/RecruitWebAPI//UpdateProfilePic", params, TAG, new CustomVolley.IRequestCallbacks() {
            @Override
            public void onStringResponse(String response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (response != null && !response.isEmpty()) {
                    try {
                        // This endpoint's reply is read as a JSON array whose first element holds
                        // the result, not as an object with a "Table" array. An object body
                        // throws, which leads to the catch.
                        JSONArray js = new JSONArray(response);
                        JSONObject Json = js.getJSONObject(0);
                        if (Json.has("Error")) {
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Error Status", "Error"
                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                        @Override
                                        public void onCustomClick() {
                                            alertDialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                            return;
                        }
                        JSONObject jsnObject = js.getJSONObject(0);
                        // "State" is compared as text, so both boolean true and the string "true"
                        // pass. A missing key throws, which leads to the catch.
                        if (jsnObject.getString("State").equalsIgnoreCase("true")) {
                            // Marks the picture as sent, using the local id.
                            new DatabaseHandlerUpdate(context).updateCandidatetProfilePicMaster(Candid);
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            // Shows the server's "Result" text. OK only closes the dialog; unlike
                            // the other endings of this chain, it does not refresh the list.
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Result", jsnObject.getString("Result")
                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                        @Override
                                        public void onCustomClick() {
                                            alertDialog.dismiss();
                                        }
                                    });
                            alertDialog.show();

                        } else {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            // A failure also shows the "Result" text.
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", jsnObject.getString("Result")
                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                        @Override
                                        public void onCustomClick() {
                                            alertDialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                            return;
                        }
                    } catch (Exception e) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        Log.e("Error", e.getMessage());
                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", e.toString()
                                , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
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
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Holds the row's view references, looked up once per holder and reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardviewDetail;
        TextView txtCandidateIDReg;
        TextView txtCandidateNameReg;
        TextView txtFatherNameReg;
        TextView txtPhoneNoReg;
        TextView txtBranch;
        TextView txtClientId;
        TextView txtDesignationID;
        ImageView ImgBtnUpdateLive;
        LinearLayout linearJRDetail;
        TextView txtLiveStatusReg;
        TextView txtDocumentStatus;
        TextView txtJobRequistionCode;
        TextView txtQualification;
        TextView txtProfilePic;
        Button btnEdit;
        int itemposition;

        /**
         * Each id has to exist in candidatesavelisttemplate. A missing id leaves its field null,
         * and the first call on that field in onBindViewHolder throws.
         */
        public ViewHolder(CardView cardView) {
            super(cardView);
            cardviewDetail = (CardView) cardView.findViewById(R.id.cardviewDetail);
            txtCandidateIDReg = (TextView) cardView.findViewById(R.id.txtCandidateIDReg);
            txtCandidateNameReg = (TextView) cardView.findViewById(R.id.txtCandidateNameReg);
            txtFatherNameReg = (TextView) cardView.findViewById(R.id.txtFatherNameReg);
            // The phone field is bound to the txtMobileNoReg id.
            txtPhoneNoReg = (TextView) cardView.findViewById(R.id.txtMobileNoReg);
            txtBranch = (TextView) cardView.findViewById(R.id.txtBranch);
            txtClientId = (TextView) cardView.findViewById(R.id.txtClientId);
            txtDesignationID = (TextView) cardView.findViewById(R.id.txtDesignationID);
            ImgBtnUpdateLive = (ImageView) cardView.findViewById(R.id.ImgBtnUpdateLive);
            linearJRDetail = (LinearLayout) cardView.findViewById(R.id.linearJRDetail);
            txtLiveStatusReg = (TextView) cardView.findViewById(R.id.txtLiveStatusReg);
            txtDocumentStatus = (TextView) cardView.findViewById(R.id.txtDocumentStatus);
            txtJobRequistionCode = (TextView) cardView.findViewById(R.id.txtJobRequistionCode);
            txtQualification = (TextView) cardView.findViewById(R.id.txtQualification);
            txtProfilePic = (TextView) cardView.findViewById(R.id.txtProfilePic);
            btnEdit = (Button) cardView.findViewById(R.id.btnEdit);
        }

    }

    //  CANDIDATE UPDATE
    public void updateRecordonlive(final CandidateInfo info, final String UpdateID) {
        // Resends the reloaded record to the update endpoint for the server-side id UpdateID, then
        // goes on to qualifications, documents or the picture through the update methods. This
        // method has no offline branch; the click handler checks the connection before calling it.
        if (CustomNetworkConnectivity.getInstance().checkInternetConnection(context)) {

            // The keys differ from the registration form: "MartialStatus" replaces
            // "MaritalStatus", a fixed "GroupDesigNationID" of "0" is added, and there are no
            // nominee or leaving-reason fields.
            final HashMap<String, String> paramsregisterform = new HashMap<>();
            paramsregisterform.put("Token", "YOUR_API_TOKEN");
            paramsregisterform.put("UserID", SharedPreferencesmanager.getRecruiterCode(context));
            // String.valueOf on a String returns the same text, or "null" when UpdateID is null.
            paramsregisterform.put("CandidateID", String.valueOf(UpdateID));
            paramsregisterform.put("Name", info.Name);
            paramsregisterform.put("DOB", info.DOB);
            paramsregisterform.put("Gender", info.Gender);
            paramsregisterform.put("FatherName", info.FatherName);
            paramsregisterform.put("MartialStatus", info.MaritalStatus);
            paramsregisterform.put("EmailID", info.Email);
            paramsregisterform.put("Phone", info.Phone);
            paramsregisterform.put("Address1", info.Address1);
            paramsregisterform.put("Address2", info.Address2);
            paramsregisterform.put("State", info.State);
            paramsregisterform.put("City", info.City);
            paramsregisterform.put("GroupDesigNationID", "0");
            paramsregisterform.put("PinCode", info.PinCode);
            paramsregisterform.put("Aadhar", info.AadhaarNo);
            paramsregisterform.put("BankName", info.BankName);
            paramsregisterform.put("AccountNo", info.AccountNo);
            paramsregisterform.put("NameInBankAcc", info.NameInBankAcc);
            paramsregisterform.put("IFSCCode", info.IFSCCode);
            paramsregisterform.put("CandidateType", info.CandidateType);
            paramsregisterform.put("JobRequisition", info.JobReqCode);
            paramsregisterform.put("Client", String.valueOf(info.ClientID));
            paramsregisterform.put("Branch", String.valueOf(info.BranchID));
            paramsregisterform.put("Designation", info.DesignationID);
            paramsregisterform.put("ClientEmpCode", info.ClientEmpCode);
            paramsregisterform.put("DOJ", info.DOJ);
            paramsregisterform.put("JoinigType", info.JoiningType);
            paramsregisterform.put("IPAddress", getWifiIPAddress());
            if (pd != null) {
                pd.show();
            }
            // This reply handling differs from the registration chain: success is judged by
            // "Result", and network failures show an alert.
            CustomVolley.getInstance().postVolley(context, "https://api.recruitment.example/api/RecruitWebAPI//UpdateCandidate", paramsregisterform, TAG, new CustomVolley.IRequestCallbacks() {
                @Override
                public void onStringResponse(String response) {
                    // The progress dialog is not dismissed on arrival here. Each branch below
                    // dismisses it itself before showing its dialog; an empty reply just closes it.
                    if (response != null && !response.isEmpty()) {
                        try {
                            JSONObject jsnObj = new JSONObject(response);
                            if (jsnObj.has("Error")) {
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Error Status", "Error"
                                        , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                            @Override
                                            public void onCustomClick() {
                                                alertDialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                                return;
                            }
                            JSONObject jsonObject = null;
                            JSONArray jArray = new JSONObject(response).getJSONArray("Table");
                            jsonObject = jArray.getJSONObject(0);
                            // Success means the word "Success" in "Result", in any letter case,
                            // not a "Status" of "1".
                            if (jsonObject.getString("Result").equalsIgnoreCase("Success")) {
                                // The qualification lookup takes the whole record. The document
                                // and picture lookups use only its Candidate_id.
                                List<QualificationDetailsInfo> qualificationInfo = new DatabaseHandlerSelect(context).getClientQualificationTypeSavedList(info);
                                if (qualificationInfo.size() > 0) {
                                    UpdateQualification(jsonObject.getInt("CandidateID"), qualificationInfo, QualiCandidateid);
                                } else {
                                    List<DocumentScanInfo> documentscanInfo = new DatabaseHandlerSelect(context).getClientDocumentTypeSavedList(info.Candidate_id);
                                    if (documentscanInfo.size() > 0) {
                                        // Uses the server id from this reply, for example 57.
                                        UpdateDocument(jsonObject.getInt("CandidateID"), documentscanInfo);
                                    } else {

                                        String imagebyte = new DatabaseHandlerSelect(context).getProfilePicture(info.Candidate_id);
                                        if (imagebyte != null && !imagebyte.equals("")) {
                                            UpdateProfilePic(jsonObject.getInt("CandidateID"), imagebyte, info.Candidate_id);
                                        } else {
                                            if (pd != null && pd.isShowing()) {
                                                pd.dismiss();
                                            }
                                            // Shows the "Result" text. OK starts the dashboard and
                                            // does not call dismiss itself.
                                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Result", jsonObject.getString("Result")
                                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                        @Override
                                                        public void onCustomClick() {
                                                            Intent intent = new Intent(context, DashBoardActivity.class);
                                                            context.startActivity(intent);
                                                        }
                                                    });
                                            alertDialog.show();

                                        }


                                    }
                                }

                            } else {
                                // Any other result is the server's message.
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Result", jsonObject.getString("Result")
                                        , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                            @Override
                                            public void onCustomClick() {
                                                alertDialog.dismiss();
                                            }
                                        });
                                alertDialog.show();
                            }
                        } catch (Exception e) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            Log.e("Error", e.getMessage());
                            // The OK listener is empty, so OK does nothing beyond what
                            // CustomAlertDialog does on its own.
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status"
                                    , e.toString(), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                        @Override
                                        public void onCustomClick() {

                                        }
                                    });
                            alertDialog.show();
                        }
                    } else if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Unlike the registration chain, a network or HTTP failure here shows the
                    // error's text.
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status"
                            , error.toString(), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                @Override
                                public void onCustomClick() {

                                }
                            });
                    alertDialog.show();
                }
            });
        }
    }

    //UPLOAD MULTIPLE QUALIFICATION
    public void UpdateQualification(int candidateid, List<QualificationDetailsInfo> qualificationDetailsInfos, int qualid) {
        // Posts every qualification of an already sent record at once, for the server id
        // candidateid. The same counter scheme as in updateQualificationFromOnLive holds the
        // documents-or-picture step until all have succeeded. An empty list does nothing.
        if (qualificationDetailsInfos.size() > 0) {
            // For example, with 2 qualifications the first success leaves 1 and stops, and the
            // second reaches 0 and goes on. Failed or error replies never count down.
            final int[] pending = {qualificationDetailsInfos.size()};
            for (final QualificationDetailsInfo result : qualificationDetailsInfos) {
                HashMap<String, String> qualparams = new HashMap<>();
                qualparams.put("Token", "YOUR_API_TOKEN");
                // This request uses the key "UserCode" where the others use "UserID", and
                // "YearPassout" where registration uses "PassoutYear".
                qualparams.put("UserCode", SharedPreferencesmanager.getRecruiterCode(context));
                qualparams.put("IPAddress", getWifiIPAddress());
                qualparams.put("CandidateID", String.valueOf(candidateid));
                qualparams.put("CandidateQualificationID", String.valueOf(qualid));
                qualparams.put("Qualification", result.Qualif);
                qualparams.put("College", result.College);
                qualparams.put("Percentage", String.valueOf(result.Percentage));
                qualparams.put("YearPassout", String.valueOf(result.PassYear));
                // Shown only if hidden. Replies in this chain do not close it on arrival, so it
                // stays up through the successes that are not last and is closed by the branch
                // that shows an alert.
                if (pd != null && !pd.isShowing()) {
                    pd.show();
                }
                CustomVolley.getInstance().postVolley(context, "https://api.recruitment.example/api/RecruitWebAPI//UpdateCandidateQualification", qualparams, TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String response) {
                        // A null or empty body shows nothing and leaves the progress dialog open.
                        if (response != null && !response.isEmpty()) {
                            try {
                                JSONObject jsnObj = new JSONObject(response);
                                if (jsnObj.has("Error")) {
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Error Status", "Error"
                                            , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    return;
                                }

                                JSONObject jsonObject = null;
                                JSONArray jArray = new JSONObject(response).getJSONArray("Table");
                                jsonObject = jArray.getJSONObject(0);
                                // Status is trimmed before the comparison.
                                if (jsonObject.getString("Status").trim().equalsIgnoreCase("1")) {
                                    // Marks the qualification as sent, using its Qual_id.
                                    new DatabaseHandlerUpdate(context).updateCandidatetQualificationDocumentType(result.Qual_id);
                                    // The documents and picture go once, after the last qualification is uploaded.
                                    if (--pending[0] > 0) {
                                        return;
                                    }
                                    // Documents are looked up by the qualification's local
                                    // Cand_id. The server id comes from the reply that brought the
                                    // count to 0.
                                    List<DocumentScanInfo> documentscanInfo = new DatabaseHandlerSelect(context).getClientDocumentTypeSavedList(result.Cand_id);
                                    if (documentscanInfo.size() > 0) {
                                        UpdateDocument(jsonObject.getInt("CandidateID"), documentscanInfo);
                                    } else {
                                        String imagebyte = new DatabaseHandlerSelect(context).getProfilePicture(result.Cand_id);
                                        if (imagebyte != null && !imagebyte.equals("")) {
                                            UpdateProfilePic(jsonObject.getInt("CandidateID"), imagebyte, result.Cand_id);
                                        } else {
                                            if (pd != null && pd.isShowing()) {
                                                pd.dismiss();
                                            }
                                            // When nothing is left to send, the success alert
                                            // shows "Msg", and OK opens the dashboard.
                                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", jsonObject.getString("Msg")
                                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                        @Override
                                                        public void onCustomClick() {
                                                            Intent intent = new Intent(context, DashBoardActivity.class);
                                                            context.startActivity(intent);
                                                        }
                                                    });
                                            alertDialog.show();
                                        }
                                    }
                                } else {
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    // A failure shows "Res", and OK here also opens the dashboard.
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", jsonObject.getString("Res")
                                            , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    Intent intent = new Intent(context, DashBoardActivity.class);
                                                    context.startActivity(intent);
                                                }
                                            });
                                    alertDialog.show();
                                }
                            } catch (Exception e) {
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                Log.e("Error", e.getMessage());
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", e.toString()
                                        , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                            @Override
                                            public void onCustomClick() {

                                            }
                                        });
                                alertDialog.show();
                            }
                        }


                    }

                    // Logs the error and shows its text.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        Log.e("Error", error.toString());
                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", error.toString()
                                , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                    @Override
                                    public void onCustomClick() {

                                    }
                                });
                        alertDialog.show();

                    }
                });
            }

        }

    }

    //UPDATE MULTIPLE DOCUMENTS
    public void UpdateDocument(int candidateid, List<DocumentScanInfo> documentScanInfos) {
        // Posts every stored document of an already sent record at once, each with its stored
        // CandidateDocID. As in DocumentscanUpload, there is no counter, so each successful reply
        // runs the picture-or-finish step on its own. An empty list does nothing.
        if (documentScanInfos.size() > 0) {
            for (final DocumentScanInfo result : documentScanInfos) {
                HashMap<String, String> params = new HashMap<>();
                params.put("Token", "YOUR_API_TOKEN");
                params.put("UserID", SharedPreferencesmanager.getRecruiterCode(context));
                params.put("IPAddress", getWifiIPAddress());
                params.put("CandidateDocumentID", String.valueOf(result.CandidateDocID));
                params.put("CandidateID", String.valueOf(candidateid));
                params.put("DocumentType", result.Doc_Type);
                params.put("CandidateType", "Candidate");
                params.put("DocumentSubType", result.Doc_SubType);
                params.put("Caption", result.Doc_Caption);
                // a path containing "iV" is sent as it is, otherwise the image file is encoded
                if (result.DocPicPath.contains("iV")) {
                    params.put("Document", result.DocPicPath);
                } else {
                    params.put("Document", ByteToBase64StringConvertion(BitmapFactoryClass.decodeSampledBitmapFromResourceForUpload(result.DocPicPath)));
                }
                // Shown only if hidden. Replies close it only in the branches that end with an
                // alert.
                if (pd != null && !pd.isShowing()) {
                    pd.show();
                }
                // This is the endpoint DocumentscanUpload posts to; here CandidateDocumentID
                // carries the stored id instead of "0".
                CustomVolley.getInstance().postVolley(context, "https://api.recruitment.example/api/RecruitWebAPI//CandidateDocument", params, TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String response) {
                        // A null or empty body shows nothing and leaves the progress dialog open.
                        if (response != null && !response.isEmpty()) {
                            try {
                                JSONObject jsnObj = new JSONObject(response);
                                if (jsnObj.has("Error")) {
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Error Status", "Error"
                                            , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    return;
                                }

                                JSONObject jsObject = null;
                                JSONArray jArray = new JSONObject(response).getJSONArray("Table");
                                jsObject = jArray.getJSONObject(0);
                                // Status is trimmed before the comparison.
                                if (jsObject.getString("Status").trim().equalsIgnoreCase("1")) {
                                    // Marks this document as sent, using its Doc_id.
                                    new DatabaseHandlerUpdate(context).updateCandidatetDocumentType(result.Doc_id);
                                    // The picture is looked up by the document's local Cand_id.
                                    String imagebyte = new DatabaseHandlerSelect(context).getProfilePicture(result.Cand_id);
                                    if (imagebyte != null && !imagebyte.equals("")) {
                                        UpdateProfilePic(jsObject.getInt("CandidateID"), imagebyte, result.Cand_id);
                                    } else {
                                        if (pd != null && pd.isShowing()) {
                                            pd.dismiss();
                                        }
                                        // When there is no picture, the success alert shows "Res",
                                        // and OK opens the dashboard.
                                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", jsObject.getString("Res")
                                                , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                    @Override
                                                    public void onCustomClick() {
                                                        Intent intent = new Intent(context, DashBoardActivity.class);
                                                        context.startActivity(intent);

                                                    }
                                                });
                                        alertDialog.show();


                                    }

                                } else {
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    // A failure also shows "Res", and OK opens the dashboard.
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", jsObject.getString("Res")
                                            , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    Intent intent = new Intent(context, DashBoardActivity.class);
                                                    context.startActivity(intent);
                                                }
                                            });
                                    alertDialog.show();
                                }
                            } catch (Exception e) {
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                Log.e("Error", e.getMessage());
                                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", e.toString()
                                        , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                            @Override
                                            public void onCustomClick() {

                                            }
                                        });
                                alertDialog.show();

                            }

                        }


                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure closes the progress dialog and shows the
                        // error's text.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", error.toString()
                                , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                    @Override
                                    public void onCustomClick() {

                                    }
                                });
                        alertDialog.show();

                    }
                });
            }

        }

    }

    //UPDATE PROFILEPICTURE
    public void UpdateProfilePic(int CandidateId, String imgpath, final int Candid) {
        // Last step of the update chain. It posts the stored picture value for the server id
        // CandidateId and flags the local record Candid as sent. The reply is a JSON array as in
        // ProfilepictureUpload, but success is a boolean "Status" and the failure text is under
        // "Res".
        final HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        params.put("UserID", SharedPreferencesmanager.getRecruiterCode(context));
        params.put("IPAddress", getWifiIPAddress());
        params.put("CandidateID", String.valueOf(CandidateId));
        params.put("CandidateType", "Candidate");
        // The stored value goes out unchanged, as in ProfilepictureUpload.
        params.put("ProfilePic", imgpath);
        // Shown only if hidden, and closed by whichever branch shows the final alert.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        CustomVolley.getInstance().postVolley(context, "https://api.recruitment.example/api/RecruitWebAPI//UpdateProfilePic", params, TAG, new CustomVolley.IRequestCallbacks() {
            @Override
            public void onStringResponse(String response) {
                if (response != null && !response.isEmpty()) {
                    try {
                        // The result is the first element of the reply array. An object body
                        // throws, which leads to the catch.
                        JSONArray js = new JSONArray(response);
                        JSONObject Json = js.getJSONObject(0);
                        if (Json.has("Error")) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Error Status", "Error"
                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                        @Override
                                        public void onCustomClick() {
                                            alertDialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                            return;
                        }
                        JSONObject jsobject = js.getJSONObject(0);
                        // getBoolean accepts true or the string "true" in any letter case. A
                        // missing key or any other value throws, which leads to the catch.
                        if (jsobject.getBoolean("Status")) {
                            // Marks the picture as sent, using the local id.
                            new DatabaseHandlerUpdate(context).updateCandidatetProfilePicMaster(Candid);
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            // Shows the server's "Result" text, and OK opens the dashboard.
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", jsobject.getString("Result")
                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                        @Override
                                        public void onCustomClick() {
                                            Intent intent = new Intent(context, DashBoardActivity.class);
                                            context.startActivity(intent);
                                        }
                                    });
                            alertDialog.show();

                        } else {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            // The failure text comes from "Res", and OK also opens the dashboard.
                            alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", jsobject.getString("Res")
                                    , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                        @Override
                                        public void onCustomClick() {
                                            Intent intent = new Intent(context, DashBoardActivity.class);
                                            context.startActivity(intent);
                                        }
                                    });
                            alertDialog.show();
                        }
                    } catch (Exception e) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        Log.e("Error", e.getMessage());
                        alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", e.toString()
                                , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                                    @Override
                                    public void onCustomClick() {

                                    }
                                });
                        alertDialog.show();

                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure closes the progress dialog and shows the error's text.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context, "Status", error.toString()
                        , false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {
                            @Override
                            public void onCustomClick() {

                            }
                        });
                alertDialog.show();
            }
        });


    }

}
