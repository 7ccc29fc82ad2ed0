/*
 * Refreshes local lookup tables from one remote Master endpoint. Each add method posts a token and
 * a CallType through CustomVolley, reads the reply as a JSON array and, unless its first element
 * has an Error key, clears one table and refills it. A table is refilled when it has no stored
 * CreatedDate, or when the getCurrentDate string sorts at or after the stored maximum. With from
 * set to "Dashboard", each callback that gets a non-empty body starts the next add method after
 * success or a caught exception. One addRecordInStateMaster call therefore walks all fourteen
 * tables, and a network error dismisses the DashBoardActivity dialog and stops the walk.
 */
package sipl.watermelon.base.datafillfunction;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sipl.watermelon.base.activities.DashBoardActivity;
import sipl.watermelon.base.models.BankMasterInfo;
import sipl.watermelon.base.models.BranchMasterInfo;
import sipl.watermelon.base.models.ClientMasterInfo;
import sipl.watermelon.base.models.DepartmentInfo;
import sipl.watermelon.base.models.DesignationInfo;
import sipl.watermelon.base.models.DestinationMasterinfo;
import sipl.watermelon.base.models.DocumentSubTypeMasterInfo;
import sipl.watermelon.base.models.DocumentTypeMasterInfo;
import sipl.watermelon.base.models.FromBankInfo;
import sipl.watermelon.base.models.JobReqCodeInfo;
import sipl.watermelon.base.models.QualificationMasterInfo;
import sipl.watermelon.base.models.RelationInfo;
import sipl.watermelon.base.models.StateMasterInfo;
import sipl.watermelon.base.sqlite.DatabaseHandlerDelete;
import sipl.watermelon.base.sqlite.DatabaseHandlerInsert;
import sipl.watermelon.base.sqlite.DatabaseHandlerSelect;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class CommonDBFuction {

    /**
     * Passed as the request tag to every postVolley call, so all fourteen requests sent by this
     * class carry the same tag.
     */
    public static final String TAG = CommonDBFuction.class.getSimpleName();
    /**
     * Used for every network call, every database handler, every toast and every alert dialog of
     * the instance; only the one-argument constructor assigns it.
     */
    private Context context;
    /**
     * Each Error branch stores its new dialog here. The ok listener reads this field only when
     * tapped, so it dismisses whichever dialog was stored last, which is not necessarily the one
     * it was built with.
     */
    AlertDialog alertDialog;
    /**
     * Compared with String.compareTo, which works character by character, so they order by time
     * only when both strings share one fixed-width layout with the largest unit first. For example
     * "9".compareTo("10") is '9' minus '1' = 57 - 49 = 8, which places "9" after "10".
     */
    String CurrentDate, MaxDate;
    /**
     * Holds the latest CurrentDate-against-MaxDate result. Every add method assigns it just before
     * reading it, so the starting value 1 never decides a branch.
     */
    int s = 1;
    /**
     * Each holds the value returned by the most recent insert call for its step and is overwritten
     * row by row. The FromBank step writes insertBankMasterCount and the relation step writes
     * insertDesignationCount, so those two are shared with other tables.
     */
    long insertStateCount, insertDMCount, insertBankMasterCount, insertClientMasterCount, insertBranchMasterCount, insertDocTypeMasterCount, insertDocSubTypeMasterCount, insertjobReqCount, insertQualifMasterCount, insertRelation, insertDesignationCount, insertDepartment;
    /**
     * Replaced by the list from ClientId() in the first-load branch of addRecordInDesignation.
     * There it decides which designation rows are kept, by matching each row's ClientID against
     * these Double values.
     */
    List<Double> clientId = new ArrayList<Double>();
    List<String> listClientDesignation = new ArrayList<>();

    /**
     * Leaves context null, while every add method passes context on to CustomVolley, the database
     * handlers, Toast and the alert dialog.
     */
    public CommonDBFuction() {
    }

    /**
     * The context given here is shared by every request, table operation, toast and alert that
     * this instance makes.
     */
    public CommonDBFuction(Context context) {
        this.context = context;
    }

    /**
     * Fetches states with CallType 1 and refills StateMaster with StateCode and StateName,
     * stamping each row with the current date. It is the first step of the dashboard walk. With
     * from equal to "Dashboard", in any case, it hands on to addRecordInDestinationMaster whatever
     * the parsing outcome; any other value updates only this table. from must not be null, since
     * it is tested in both the try and the catch, and a null would throw out of the callback.
     */
    public void addRecordInStateMaster(final String from) {
        // Only two parameters go out. CallType picks which master list the shared endpoint
        // returns, and every add method posts to the same URL with its own value.
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        params.put("CallType", "1");

        // The reply is handled in the callbacks below. Because each next step is started from
        // inside this callback, the next request is sent only after this one has answered, which
        // keeps the walk to one request at a time.
        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        // A null or empty body skips everything: the table, the toast and the
                        // chain are left alone. The walk ends at this step and the dashboard
                        // dialog is not dismissed from here either.
                        if (null != str && !str.isEmpty()) {
                            try {
                                // A body that is not a JSON array, such as a single object, throws
                                // JSONException here. Control goes straight to the catch, which
                                // moves on to the next master with this table unchanged.
                                JSONArray jsonArray = new JSONArray(str);
                                // An empty array also throws here, so an empty reply never clears
                                // the table; it is treated like any parse failure and the walk
                                // continues.
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // Only element 0 is tested for an Error key. Later rows with
                                // missing keys are caught instead by the getString calls in the
                                // loops, after the table has been cleared.
                                if (jo.has("Error")) {

                                    // Builds an alert titled "Error Status" with a single ok
                                    // button. Its listener dismisses the dialog through the
                                    // alertDialog field rather than through this local result.
                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }

                                // Reads the largest stored CreatedDate for the table. An empty
                                // result means the table has no dated rows yet, and the first
                                // branch then refills it without comparing any dates.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("StateMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    // Clearing before inserting replaces the rows instead of
                                    // adding duplicates. If an exception hits part way through the
                                    // loop, for example a row without StateName, the table keeps
                                    // only the rows inserted before it and the catch moves on.
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    db.deleteStateMaster("StateMaster");
                                    // One insert per array element, in reply order. The element
                                    // already checked for Error is inserted like the rest.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        StateMasterInfo stateMasterInfo = new StateMasterInfo();
                                        // getString throws JSONException when the key is absent,
                                        // and org.json turns a numeric value into its string form.
                                        stateMasterInfo.StateCode = jo1.getString("StateCode");
                                        stateMasterInfo.StateName = jo1.getString("StateName");
                                        // Every row is stamped with the current date, so after a
                                        // refill the next getMaxDate returns that string and the
                                        // next run compares against it. A new select handler is
                                        // created for each row.
                                        stateMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                        // The return value is overwritten on every pass, so after
                                        // the loop it reflects only the last insert.
                                        insertStateCount = new DatabaseHandlerInsert(context).addRecordInStateMaster(stateMasterInfo);

                                    }

                                } else {
                                    // Read once for the comparison; the rows inserted below still
                                    // take a fresh value each.
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // s is positive when the current string sorts after the stored
                                    // maximum, 0 when they are equal, and negative when it sorts
                                    // before. For a negative s neither branch runs and the table
                                    // stays as it is, yet the success toast and the next step
                                    // still follow.
                                    s = CurrentDate.compareTo(MaxDate);
                                    // The s > 0 branch and the s == 0 branch below do identical
                                    // work, so together they refill whenever s is zero or more.
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteStateMaster("StateMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            StateMasterInfo stateMasterInfo = new StateMasterInfo();
                                            stateMasterInfo.StateCode = jo1.getString("StateCode");
                                            stateMasterInfo.StateName = jo1.getString("StateName");
                                            stateMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                            insertStateCount = new DatabaseHandlerInsert(context).addRecordInStateMaster(stateMasterInfo);

                                        }
                                    } else if (s == 0) {
                                        // With equal strings compareTo returns 0, so a second run
                                        // on the same day still clears and refills the states.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteStateMaster("StateMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            StateMasterInfo stateMasterInfo = new StateMasterInfo();
                                            stateMasterInfo.StateCode = jo1.getString("StateCode");
                                            stateMasterInfo.StateName = jo1.getString("StateName");
                                            stateMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                            insertStateCount = new DatabaseHandlerInsert(context).addRecordInStateMaster(stateMasterInfo);

                                        }
                                    }
                                }
                                // Reached after a refill and also when s was negative and nothing
                                // changed, so the toast alone does not prove new rows were
                                // written.
                                Toast.makeText(context, "StateMaster Update Successfully", Toast.LENGTH_SHORT).show();
                                // Only "Dashboard" continues the walk, compared ignoring case, so
                                // "dashboard" works as well.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Cities come next, and addRecordInDestinationMaster carries
                                    // the same from value on.
                                    addRecordInDestinationMaster("Dashboard");
                                }
                            } catch (Exception e) {
                                // The message is fetched and then dropped; nothing is logged or
                                // shown.
                                e.getMessage();
                                // Continuing from the catch as well means one failed or rejected
                                // master does not stop the later ones. The Error alert path also
                                // lands here through its thrown JSONException.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInDestinationMaster("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // isCancelDialog is set before dismissDialog. This runs for every caller
                        // whatever from holds, and no later master is requested after a network
                        // error.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Returns the position of the last item whose text equals myString ignoring case, or 0 when
     * nothing matches; a miss cannot be told apart from a match at position 0. Example: with items
     * "Select", "Red" and "RED", the string "red" first sets index to 1 and then to 2, so the
     * result is 2.
     */
    public static int getIndex(Spinner spinner, String myString) {
        int index = 0;

        // The loop never breaks, so each later match overwrites an earlier one and the whole
        // adapter is scanned every time.
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each item is turned into text with toString before comparing, so non-string adapter
            // items are matched on their text form.
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Fetches cities with CallType 2 and refills DestinationMaster with CityID, CityName and a
     * StateCode per city, stamping each row with the current date. In the dashboard walk it runs
     * right after the state step and hands on to addRecordInBankMaster after success or a caught
     * exception. With any other from value it updates only this table.
     */
    public void addRecordInDestinationMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 2 selects the city list; apart from this value the request matches the state step.
        params.put("CallType", "2");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                // An empty array throws here, so an empty reply never clears the
                                // stored cities.
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // An Error element shows the generic alert; the thrown exception
                                // then skips the delete, so the old cities stay in place.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // An empty MaxDate sends the table straight to a full refill;
                                // otherwise the current date decides whether to reload.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("DestinationMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // The delete runs only after the reply has passed the Error
                                    // check and parsed as a non-empty array.
                                    db.deleteDestinationMaster("DestinationMaster");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        DestinationMasterinfo destinationMasterinfo = new DestinationMasterinfo();
                                        // getDouble stores the id as a double, so an id of 12 is
                                        // kept as 12.0. A value that is not numeric throws, which
                                        // ends the loop with the table only partly filled.
                                        destinationMasterinfo.CityID = jo1.getDouble("CityID");
                                        destinationMasterinfo.CityName = jo1.getString("CityName");
                                        // The same StateCode key as in the state step is copied
                                        // here as text for each city.
                                        destinationMasterinfo.StateCode = jo1.getString("StateCode");
                                        // This per-row stamp is what getMaxDate returns on the
                                        // next run.
                                        destinationMasterinfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertDMCount = new DatabaseHandlerInsert(context).addRecordInDestinationMaster(destinationMasterinfo);

                                    }
                                } else {
                                    // Read once; only the comparison below uses this value.
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result, where the current string sorts before the
                                    // stored maximum, matches neither branch and keeps the cities
                                    // as they are.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDestinationMaster("DestinationMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DestinationMasterinfo destinationMasterinfo = new DestinationMasterinfo();
                                            destinationMasterinfo.CityID = jo1.getDouble("CityID");
                                            destinationMasterinfo.CityName = jo1.getString("CityName");
                                            destinationMasterinfo.StateCode = jo1.getString("StateCode");
                                            destinationMasterinfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDMCount = new DatabaseHandlerInsert(context).addRecordInDestinationMaster(destinationMasterinfo);
                                        }
                                    } else if (s == 0) {
                                        // Equal strings still refill, so repeated runs on one day
                                        // reload the cities each time.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDestinationMaster("DestinationMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DestinationMasterinfo destinationMasterinfo = new DestinationMasterinfo();
                                            destinationMasterinfo.CityID = jo1.getDouble("CityID");
                                            destinationMasterinfo.CityName = jo1.getString("CityName");
                                            destinationMasterinfo.StateCode = jo1.getString("StateCode");
                                            destinationMasterinfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDMCount = new DatabaseHandlerInsert(context).addRecordInDestinationMaster(destinationMasterinfo);
                                        }
                                    }
                                }

                                // Shown after a refill and after a skipped one alike.
                                Toast.makeText(context, "DestinationMaster Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Banks come next with CallType 4; CallType 3, the branch
                                    // list, is requested later in the walk.
                                    addRecordInBankMaster("Dashboard");
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                // A parse failure or Error reply still moves on, so the bank step
                                // runs even when the cities were not updated.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInBankMaster("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Ends the walk on a network error at this step, so the later tables are
                        // not requested.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();

                    }
                }
        );
    }

    /**
     * Fetches banks with CallType 4 and refills BankMaster with BankID, BankCode, BankName and
     * IFSCPrefix, stamping each row with the current date. In the dashboard walk it follows the
     * city step and leads to addRecordInClientMaster, whether the refill succeeded or was skipped
     * by an exception.
     */
    public void addRecordInBankMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 4 selects the bank list; the separate FromBank step uses value 11 and its own
        // table.
        params.put("CallType", "4");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // An Error element shows the alert and throws, so BankMaster is
                                // neither cleared nor refilled.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }

                                // A table with no stored CreatedDate is reloaded without comparing
                                // dates.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("BankMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // The table name is passed in; the FromBank step calls this
                                    // same delete method with "FromBank" as its argument.
                                    db.deleteBankMaster("BankMaster");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        BankMasterInfo bankMasterInfo = new BankMasterInfo();
                                        // BankID is read as a number and kept as a double, while
                                        // the FromBank step reads its bank id as a string.
                                        bankMasterInfo.BankID = jo1.getDouble("BankID");
                                        bankMasterInfo.BankCode = jo1.getString("BankCode");
                                        bankMasterInfo.BankName = jo1.getString("BankName");
                                        // A row without IFSCPrefix throws JSONException and ends
                                        // the loop, leaving only the banks inserted before it.
                                        bankMasterInfo.IFSCPrefix = jo1.getString("IFSCPrefix");
                                        // This stamp becomes the stored maximum that the next run
                                        // compares against.
                                        bankMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertBankMasterCount = new DatabaseHandlerInsert(context).addRecordInBankMaster(bankMasterInfo);

                                    }
                                } else {
                                    // Read once for the comparison below.
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // Zero or more refills; a negative result leaves the stored
                                    // banks untouched.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteBankMaster("BankMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            BankMasterInfo bankMasterInfo = new BankMasterInfo();
                                            bankMasterInfo.BankID = jo1.getDouble("BankID");
                                            bankMasterInfo.BankCode = jo1.getString("BankCode");
                                            bankMasterInfo.BankName = jo1.getString("BankName");
                                            bankMasterInfo.IFSCPrefix = jo1.getString("IFSCPrefix");
                                            bankMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertBankMasterCount = new DatabaseHandlerInsert(context).addRecordInBankMaster(bankMasterInfo);

                                        }
                                    } else if (s == 0) {
                                        // Same-day runs land here, and the table is still cleared
                                        // and reloaded.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteBankMaster("BankMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            BankMasterInfo bankMasterInfo = new BankMasterInfo();
                                            bankMasterInfo.BankID = jo1.getDouble("BankID");
                                            bankMasterInfo.BankCode = jo1.getString("BankCode");
                                            bankMasterInfo.BankName = jo1.getString("BankName");
                                            bankMasterInfo.IFSCPrefix = jo1.getString("IFSCPrefix");
                                            bankMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertBankMasterCount = new DatabaseHandlerInsert(context).addRecordInBankMaster(bankMasterInfo);
                                        }
                                    }
                                }
                                // Shown whether or not a refill took place in the date branch.
                                Toast.makeText(context, "BankMaster Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Clients come next; their step feeds the client-id filter
                                    // used later by addRecordInDesignation.
                                    addRecordInClientMaster("Dashboard");
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                // Any exception in this step, including a half-finished loop,
                                // still passes the walk on to the client step.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInClientMaster("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here stops the walk before the client and later tables.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches clients with CallType 5 and refills ClientMaster with id, code, name, address, city,
     * pincode, phone and in and out times. In the dashboard walk it follows the bank step and
     * hands on to addRecordInDesignation. On a first load, that step keeps only designations whose
     * ClientID appears in the list from ClientId().
     */
    public void addRecordInClientMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 5 selects the client list.
        params.put("CallType", "5");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // The Error check comes before any delete, so a rejected reply
                                // keeps the old clients.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }

                                // An empty MaxDate means the client table is reloaded with no date
                                // check.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("ClientMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // Nine fields are read per row, and any one missing throws
                                    // after this delete, leaving a partial table.
                                    db.deleteClientMaster("ClientMaster");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        ClientMasterInfo clientMasterInfo = new ClientMasterInfo();
                                        // ClientID is kept as a double, the same type
                                        // addRecordInDesignation uses when matching designation
                                        // rows against a list of Double ids.
                                        clientMasterInfo.ClientID = jo1.getDouble("ClientID");
                                        clientMasterInfo.ClientCode = jo1.getString("ClientCode");
                                        clientMasterInfo.ClientName = jo1.getString("ClientName");
                                        clientMasterInfo.AddressLine = jo1.getString("AddressLine");
                                        clientMasterInfo.City = jo1.getString("City");
                                        // Pincode goes through getInt, so it is stored as an int;
                                        // a value that cannot be read as a number throws and ends
                                        // the loop.
                                        clientMasterInfo.Pincode = jo1.getInt("Pincode");
                                        clientMasterInfo.PhoneNo = jo1.getString("PhoneNo");
                                        // InTime and OutTime are copied as plain strings with no
                                        // time parsing here.
                                        clientMasterInfo.InTime = jo1.getString("InTime");
                                        clientMasterInfo.OutTime = jo1.getString("OutTime");
                                        // The stamp that the next run reads back as MaxDate.
                                        clientMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertClientMasterCount = new DatabaseHandlerInsert(context).addRecordInClientMaster(clientMasterInfo);

                                    }
                                } else {

                                    // Read once for the comparison.
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // Refills when s is zero or more; a negative s keeps the
                                    // stored clients.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteClientMaster("ClientMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            ClientMasterInfo clientMasterInfo = new ClientMasterInfo();
                                            clientMasterInfo.ClientID = jo1.getDouble("ClientID");
                                            clientMasterInfo.ClientCode = jo1.getString("ClientCode");
                                            clientMasterInfo.ClientName = jo1.getString("ClientName");
                                            clientMasterInfo.AddressLine = jo1.getString("AddressLine");
                                            clientMasterInfo.City = jo1.getString("City");
                                            clientMasterInfo.Pincode = jo1.getInt("Pincode");
                                            clientMasterInfo.PhoneNo = jo1.getString("PhoneNo");
                                            clientMasterInfo.InTime = jo1.getString("InTime");
                                            clientMasterInfo.OutTime = jo1.getString("OutTime");
                                            clientMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertClientMasterCount = new DatabaseHandlerInsert(context).addRecordInClientMaster(clientMasterInfo);

                                        }
                                    } else if (s == 0) {
                                        // Equal date strings refill here exactly as the s > 0
                                        // branch does.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteClientMaster("ClientMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            ClientMasterInfo clientMasterInfo = new ClientMasterInfo();
                                            clientMasterInfo.ClientID = jo1.getDouble("ClientID");
                                            clientMasterInfo.ClientCode = jo1.getString("ClientCode");
                                            clientMasterInfo.ClientName = jo1.getString("ClientName");
                                            clientMasterInfo.AddressLine = jo1.getString("AddressLine");
                                            clientMasterInfo.City = jo1.getString("City");
                                            clientMasterInfo.Pincode = jo1.getInt("Pincode");
                                            clientMasterInfo.PhoneNo = jo1.getString("PhoneNo");
                                            clientMasterInfo.InTime = jo1.getString("InTime");
                                            clientMasterInfo.OutTime = jo1.getString("OutTime");
                                            clientMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertClientMasterCount = new DatabaseHandlerInsert(context).addRecordInClientMaster(clientMasterInfo);

                                        }
                                    }
                                }

                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "ClientMaster Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // The walk goes to the designation step with CallType 12, not
                                    // to the branch step; the branch step runs right after
                                    // designations.
                                    addRecordInDesignation("Dashboard");
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                // Failure here still reaches the designation step, which will then
                                // read whatever client ids the local table holds.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInDesignation("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here stops the walk before the designation and later
                        // tables.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches branches with CallType 3 and refills BranchMaster with BranchID, BranchCode,
     * BranchName and a ClientID, stamping each row with the current date. Although its CallType is
     * low, in the dashboard walk it runs after addRecordInDesignation. It hands on to
     * addRecordInDocumentTypeMaster.
     */
    public void addRecordInBranchMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 3 selects the branch list.
        params.put("CallType", "3");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // Only element 0 is tested; a rejected reply shows the alert and
                                // keeps the old branches.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // An empty MaxDate leads to a full reload of the branches.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("BranchMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // Cleared here; a row missing BranchName or either id throws
                                    // mid-loop and leaves the rows already inserted.
                                    db.deleteBranchMaster("BranchMaster");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        BranchMasterInfo branchMasterInfo = new BranchMasterInfo();
                                        // Both ids in this row are read as numbers and kept as
                                        // doubles, so 3 is stored as 3.0.
                                        branchMasterInfo.BranchID = jo1.getDouble("BranchID");
                                        branchMasterInfo.BranchCode = jo1.getString("BranchCode");
                                        branchMasterInfo.BranchName = jo1.getString("BranchName");
                                        // Each branch keeps a numeric ClientID, the same key type
                                        // the client step stores.
                                        branchMasterInfo.ClientID = jo1.getDouble("ClientID");
                                        // Per-row stamp compared on the next run.
                                        branchMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertBranchMasterCount = new DatabaseHandlerInsert(context).addRecordInBranchMaster(branchMasterInfo);

                                    }
                                } else {
                                    // Read once for the comparison.
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result leaves the branches as they are, though
                                    // the toast and next step still run.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteBranchMaster("BranchMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            BranchMasterInfo branchMasterInfo = new BranchMasterInfo();
                                            branchMasterInfo.BranchID = jo1.getDouble("BranchID");
                                            branchMasterInfo.BranchCode = jo1.getString("BranchCode");
                                            branchMasterInfo.BranchName = jo1.getString("BranchName");
                                            branchMasterInfo.ClientID = jo1.getDouble("ClientID");
                                            branchMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertBranchMasterCount = new DatabaseHandlerInsert(context).addRecordInBranchMaster(branchMasterInfo);

                                        }
                                    } else if (s == 0) {
                                        // Same-day runs reload the branches here as well.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteBranchMaster("BranchMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            BranchMasterInfo branchMasterInfo = new BranchMasterInfo();
                                            branchMasterInfo.BranchID = jo1.getDouble("BranchID");
                                            branchMasterInfo.BranchCode = jo1.getString("BranchCode");
                                            branchMasterInfo.BranchName = jo1.getString("BranchName");
                                            branchMasterInfo.ClientID = jo1.getDouble("ClientID");
                                            branchMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertBranchMasterCount = new DatabaseHandlerInsert(context).addRecordInBranchMaster(branchMasterInfo);

                                        }
                                    }
                                }

                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "BranchMaster Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Document types come next with CallType 9.
                                    addRecordInDocumentTypeMaster("Dashboard");
                                }
                            } catch (Exception e) {
                                // Here the next step starts before getMessage; the order has no
                                // effect because the message is not kept.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInDocumentTypeMaster("Dashboard");
                                }
                                e.getMessage();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here stops the walk before the document types.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches document types with CallType 9 and refills DocumentTypeMaster with DocTypeID and
     * DocTypeName. In the dashboard walk it follows the branch step and leads to
     * addRecordInDocumentSubTypeMaster, whose rows carry the same DocTypeID key.
     */
    public void addRecordInDocumentTypeMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 9 selects the document type list.
        params.put("CallType", "9");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // A rejected reply keeps the current types and moves on through
                                // the catch.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // An empty MaxDate reloads the types without a date check.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("DocumentTypeMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // Cleared before the loop, so a failure on a later row leaves
                                    // a partial list of types.
                                    db.deleteDocumentTypeMaster("DocumentTypeMaster");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        DocumentTypeMasterInfo documentTypeMasterInfo = new DocumentTypeMasterInfo();
                                        // Kept as a double; a non-numeric DocTypeID throws and
                                        // stops the loop.
                                        documentTypeMasterInfo.DocTypeID = jo1.getDouble("DocTypeID");
                                        documentTypeMasterInfo.DocTypeName = jo1.getString("DocTypeName");
                                        // Stamp read back as MaxDate next time.
                                        documentTypeMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertDocTypeMasterCount = new DatabaseHandlerInsert(context).addRecordInDocumentTypeMaster(documentTypeMasterInfo);
                                    }
                                } else {
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // Zero or more refills; a negative result keeps the stored
                                    // types.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDocumentTypeMaster("DocumentTypeMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DocumentTypeMasterInfo documentTypeMasterInfo = new DocumentTypeMasterInfo();
                                            documentTypeMasterInfo.DocTypeID = jo1.getDouble("DocTypeID");
                                            documentTypeMasterInfo.DocTypeName = jo1.getString("DocTypeName");
                                            documentTypeMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDocTypeMasterCount = new DatabaseHandlerInsert(context).addRecordInDocumentTypeMaster(documentTypeMasterInfo);

                                        }
                                    } else if (s == 0) {
                                        // Equal date strings still reload the types.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDocumentTypeMaster("DocumentTypeMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DocumentTypeMasterInfo documentTypeMasterInfo = new DocumentTypeMasterInfo();
                                            documentTypeMasterInfo.DocTypeID = jo1.getDouble("DocTypeID");
                                            documentTypeMasterInfo.DocTypeName = jo1.getString("DocTypeName");
                                            documentTypeMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDocTypeMasterCount = new DatabaseHandlerInsert(context).addRecordInDocumentTypeMaster(documentTypeMasterInfo);

                                        }
                                    }
                                }
                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "DocumentTypeMaster Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Subtypes follow with CallType 10.
                                    addRecordInDocumentSubTypeMaster("Dashboard");
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                // The subtype step runs even if this table could not be refreshed.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInDocumentSubTypeMaster("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here ends the walk before the subtypes.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches document subtypes with CallType 10 and refills DocumentSubTypeMaster with
     * DocSubTypeID, a parent DocTypeID and DocSubTypeName. In the dashboard walk it follows the
     * document type step and leads to addRecordInQualificationMaster.
     */
    public void addRecordInDocumentSubTypeMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 10 selects the subtype list.
        params.put("CallType", "10");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // A rejected reply shows the alert and keeps the old subtypes.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // An empty MaxDate means a full reload without comparing dates.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("DocumentSubTypeMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // Cleared before the loop; a row missing any of its three keys
                                    // throws and leaves only the earlier subtypes.
                                    db.deleteDocumentSubTypeMaster("DocumentSubTypeMaster");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        DocumentSubTypeMasterInfo documentSubTypeMasterInfo = new DocumentSubTypeMasterInfo();
                                        // Both ids are kept as doubles; DocTypeID uses the same
                                        // key name as the document type step.
                                        documentSubTypeMasterInfo.DocSubTypeID = jo1.getDouble("DocSubTypeID");
                                        documentSubTypeMasterInfo.DocTypeID = jo1.getDouble("DocTypeID");
                                        documentSubTypeMasterInfo.DocSubTypeName = jo1.getString("DocSubTypeName");
                                        // Stamp read back as MaxDate next time.
                                        documentSubTypeMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertDocSubTypeMasterCount = new DatabaseHandlerInsert(context).addRecordInDocumentSubTypeMaster(documentSubTypeMasterInfo);
                                    }
                                } else {
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result leaves the subtypes untouched.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDocumentSubTypeMaster("DocumentSubTypeMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DocumentSubTypeMasterInfo documentSubTypeMasterInfo = new DocumentSubTypeMasterInfo();
                                            documentSubTypeMasterInfo.DocSubTypeID = jo1.getDouble("DocSubTypeID");
                                            documentSubTypeMasterInfo.DocTypeID = jo1.getDouble("DocTypeID");
                                            documentSubTypeMasterInfo.DocSubTypeName = jo1.getString("DocSubTypeName");
                                            documentSubTypeMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDocSubTypeMasterCount = new DatabaseHandlerInsert(context).addRecordInDocumentSubTypeMaster(documentSubTypeMasterInfo);

                                        }
                                    } else if (s == 0) {
                                        // Same-day runs still reload the subtypes.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDocumentSubTypeMaster("DocumentSubTypeMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DocumentSubTypeMasterInfo documentSubTypeMasterInfo = new DocumentSubTypeMasterInfo();
                                            documentSubTypeMasterInfo.DocSubTypeID = jo1.getDouble("DocSubTypeID");
                                            documentSubTypeMasterInfo.DocTypeID = jo1.getDouble("DocTypeID");
                                            documentSubTypeMasterInfo.DocSubTypeName = jo1.getString("DocSubTypeName");
                                            documentSubTypeMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDocSubTypeMasterCount = new DatabaseHandlerInsert(context).addRecordInDocumentSubTypeMaster(documentSubTypeMasterInfo);

                                        }
                                    }
                                }
                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "DocumentSubTypeMaster Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Qualifications come next with CallType 8.
                                    addRecordInQualificationMaster("Dashboard");
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                // Failure here still moves on to qualifications.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInQualificationMaster("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here ends the walk before qualifications.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches qualifications with CallType 8 and refills QualificationMaster with QualificationID
     * and the Qualification text. In the dashboard walk it follows the subtype step and leads to
     * addRecordInFromBank.
     */
    public void addRecordInQualificationMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 8 selects the qualification list.
        params.put("CallType", "8");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // A rejected reply keeps the stored qualifications.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // An empty MaxDate leads to a full reload.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("QualificationMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // Cleared before inserting; a failing row leaves only the
                                    // qualifications inserted before it.
                                    db.deleteQualificationMaster("QualificationMaster");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        QualificationMasterInfo qualificationMasterInfo = new QualificationMasterInfo();
                                        // QualificationID is kept as a double.
                                        qualificationMasterInfo.QualificationID = jo1.getDouble("QualificationID");
                                        qualificationMasterInfo.Qualification = jo1.getString("Qualification");
                                        // Stamp read back as MaxDate on the next run.
                                        qualificationMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertQualifMasterCount = new DatabaseHandlerInsert(context).addRecordInQualificationMaster(qualificationMasterInfo);
                                    }
                                } else {
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result leaves the table as it is.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteQualificationMaster("QualificationMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            QualificationMasterInfo qualificationMasterInfo = new QualificationMasterInfo();
                                            qualificationMasterInfo.QualificationID = jo1.getDouble("QualificationID");
                                            qualificationMasterInfo.Qualification = jo1.getString("Qualification");
                                            qualificationMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertQualifMasterCount = new DatabaseHandlerInsert(context).addRecordInQualificationMaster(qualificationMasterInfo);

                                        }
                                    } else if (s == 0) {
                                        // Equal strings still reload the qualifications.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteQualificationMaster("QualificationMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            QualificationMasterInfo qualificationMasterInfo = new QualificationMasterInfo();
                                            qualificationMasterInfo.QualificationID = jo1.getDouble("QualificationID");
                                            qualificationMasterInfo.Qualification = jo1.getString("Qualification");
                                            qualificationMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertQualifMasterCount = new DatabaseHandlerInsert(context).addRecordInQualificationMaster(qualificationMasterInfo);
                                        }
                                    }
                                }
                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "QualificationMaster Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // The FromBank list comes next with CallType 11.
                                    addRecordInFromBank("Dashboard");
                                }

                            } catch (Exception e) {
                                e.getMessage();
                                // Failure here still moves on to the FromBank step.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInFromBank("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here ends the walk before the FromBank list.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches a second bank list with CallType 11 into the FromBank table. Each row maps the
     * reply's ClientBankID and Bank keys onto FromBankInfo's BankID and BankName, stamped with the
     * current date. In the dashboard walk it follows the qualification step and leads to
     * addRecordInJobRecqCodeMaster.
     */
    public void addRecordInFromBank(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 11 selects this list, which is separate from the CallType 4 bank master.
        params.put("CallType", "11");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // A rejected reply keeps the stored FromBank rows.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // The dates are read from the FromBank table, not from BankMaster.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("FromBank", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // Uses the same delete method as the bank step, with
                                    // "FromBank" as its table argument.
                                    db.deleteBankMaster("FromBank");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        FromBankInfo bankMasterInfo = new FromBankInfo();
                                        // ClientBankID is read with getString, so a numeric id is
                                        // stored in its text form rather than as a double as in
                                        // BankMaster.
                                        bankMasterInfo.BankID = jo1.getString("ClientBankID");
                                        bankMasterInfo.BankName = jo1.getString("Bank");
                                        bankMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        // The result goes into insertBankMasterCount, the field
                                        // the bank step also writes.
                                        insertBankMasterCount = new DatabaseHandlerInsert(context).addRecordInFromBank(bankMasterInfo);

                                    }
                                } else {
                                    // Read once for the comparison.
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result leaves FromBank as it is.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteBankMaster("FromBank");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            FromBankInfo bankMasterInfo = new FromBankInfo();
                                            bankMasterInfo.BankID = jo1.getString("ClientBankID");
                                            bankMasterInfo.BankName = jo1.getString("Bank");
                                            bankMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertBankMasterCount = new DatabaseHandlerInsert(context).addRecordInFromBank(bankMasterInfo);

                                        }
                                    } else if (s == 0) {
                                        // Same-day runs still reload the FromBank rows.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteBankMaster("FromBank");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            FromBankInfo bankMasterInfo = new FromBankInfo();
                                            bankMasterInfo.BankID = jo1.getString("ClientBankID");
                                            bankMasterInfo.BankName = jo1.getString("Bank");
                                            bankMasterInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertBankMasterCount = new DatabaseHandlerInsert(context).addRecordInFromBank(bankMasterInfo);
                                        }
                                    }
                                }
                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "FromBank Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Job requisition codes come next with CallType 6.
                                    addRecordInJobRecqCodeMaster("Dashboard");
                                }
                            } catch (Exception e) {
                                // The next step starts before getMessage; the message is not kept,
                                // so the order does not matter.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInJobRecqCodeMaster("Dashboard");
                                }

                                e.getMessage();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here ends the walk before the job requisition codes.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches job requisition codes with CallType 6 and refills JobRecqCodeMaster. Each row holds
     * the requisition id and code, ClientCode, BranchName, DesignationName and DesignationID,
     * stamped with the current date. In the dashboard walk it follows the FromBank step and leads
     * to addRecordInDesignations with CallType 7.
     */
    public void addRecordInJobRecqCodeMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 6 selects the job requisition list.
        params.put("CallType", "6");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // A rejected reply keeps the stored codes.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // An empty MaxDate leads to a full reload.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("JobRecqCodeMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // Cleared before inserting; six keys are read per row, and any
                                    // one missing throws and leaves a partial table.
                                    db.deleteJobRecqCodeMaster("JobRecqCodeMaster");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        JobReqCodeInfo jobReqCodeInfo = new JobReqCodeInfo();
                                        // The id is read with getInt and kept as an int, unlike
                                        // the double ids of the other masters.
                                        jobReqCodeInfo.JobReqId = jo1.getInt("ClientJobRequisitionID");
                                        jobReqCodeInfo.JobReqCode = jo1.getString("ClientJobRequisitionCode");
                                        jobReqCodeInfo.ClientCode = jo1.getString("ClientCode");
                                        jobReqCodeInfo.BranchName = jo1.getString("BranchName");
                                        // DesignationName from the reply is stored in the
                                        // Designation field, and DesignationID is kept as text.
                                        jobReqCodeInfo.Designation = jo1.getString("DesignationName");
                                        jobReqCodeInfo.DesignationID = jo1.getString("DesignationID");
                                        // Stamp read back as MaxDate next time.
                                        jobReqCodeInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertjobReqCount = new DatabaseHandlerInsert(context).addRecordInJobReqMaster(jobReqCodeInfo);
                                    }
                                } else {
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result leaves the codes as they are.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteJobRecqCodeMaster("JobRecqCodeMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            JobReqCodeInfo jobReqCodeInfo = new JobReqCodeInfo();
                                            jobReqCodeInfo.JobReqId = jo1.getInt("ClientJobRequisitionID");
                                            jobReqCodeInfo.JobReqCode = jo1.getString("ClientJobRequisitionCode");
                                            jobReqCodeInfo.ClientCode = jo1.getString("ClientCode");
                                            jobReqCodeInfo.BranchName = jo1.getString("BranchName");
                                            jobReqCodeInfo.Designation = jo1.getString("DesignationName");
                                            jobReqCodeInfo.DesignationID = jo1.getString("DesignationID");
                                            jobReqCodeInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertjobReqCount = new DatabaseHandlerInsert(context).addRecordInJobReqMaster(jobReqCodeInfo);

                                        }
                                    } else if (s == 0) {
                                        // Equal strings still reload the codes.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteJobRecqCodeMaster("JobRecqCodeMaster");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            JobReqCodeInfo jobReqCodeInfo = new JobReqCodeInfo();
                                            jobReqCodeInfo.JobReqId = jo1.getInt("ClientJobRequisitionID");
                                            jobReqCodeInfo.JobReqCode = jo1.getString("ClientJobRequisitionCode");
                                            jobReqCodeInfo.ClientCode = jo1.getString("ClientCode");
                                            jobReqCodeInfo.BranchName = jo1.getString("BranchName");
                                            jobReqCodeInfo.Designation = jo1.getString("DesignationName");
                                            jobReqCodeInfo.DesignationID = jo1.getString("DesignationID");
                                            jobReqCodeInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertjobReqCount = new DatabaseHandlerInsert(context).addRecordInJobReqMaster(jobReqCodeInfo);
                                        }
                                    }
                                }
                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "JobRecqCodeMaster Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // The CallType 7 designation list comes next, not the
                                    // client-filtered CallType 12 list handled earlier in the
                                    // walk.
                                    addRecordInDesignations("Dashboard");
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                // Failure here still moves on to the CallType 7 designations.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInDesignations("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here ends the walk before the remaining designation,
                        // department and relation tables.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches client designations with CallType 12 into the Designation table, keeping
     * DesignationID, DesignationName, DesignationNameVal and ClientID per row. On a first load it
     * keeps only rows whose ClientID matches an id from ClientId(). The date-driven branches
     * insert every row in the reply. In the dashboard walk it follows the client step and hands on
     * to addRecordInBranchMaster.
     */
    public void addRecordInDesignation(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 12 selects this client-linked designation list.
        params.put("CallType", "12");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // A rejected reply keeps the stored designations.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // Dates come from the Designation table.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("Designation", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    // The client id list is read before anything is deleted. An
                                    // empty list skips both the delete and the inserts, so a first
                                    // load with no client ids leaves the table empty, and the
                                    // toast still shows.
                                    clientId = new DatabaseHandlerSelect(context).ClientId();
                                    if (clientId.size() > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        // This delete takes no table name, unlike the earlier
                                        // steps.
                                        db.deleteClientDesignation();
                                        // The outer loop runs over reply rows and the inner loop
                                        // over client ids, so a row is inserted once for each id
                                        // it matches. Example: ids [4.0, 7.0] with rows of
                                        // ClientID 7 and 9 insert only the ClientID 7 row, and
                                        // listing 7.0 twice would insert it twice.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            for (Double id : clientId) {
                                                // The same row is fetched again for every id; each
                                                // fetch returns the same object for index i.
                                                JSONObject jo1 = jsonArray.getJSONObject(i);
                                                // Double.equals compares the boxed value of
                                                // getDouble, so a ClientID of 7 in the reply matches
                                                // a stored 7.0. A row without ClientID throws and
                                                // ends the whole load.
                                                if (id.equals(jo1.getDouble("ClientID"))) {
                                                    DesignationInfo designationInfo = new DesignationInfo();

                                                    designationInfo.DesignationID = jo1.getString("DesignationID");
                                                    designationInfo.DesignationName = jo1.getString("DesignationName");
                                                    // DesignationNameVal is read only by this step; the
                                                    // CallType 7 step copies just the id and name.
                                                    designationInfo.DesignationNameVal = jo1.getString("DesignationNameVal");
                                                    designationInfo.ClientID = jo1.getDouble("ClientID");
                                                    // Stamp read back as MaxDate next time.
                                                    designationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                                    insertDesignationCount = new DatabaseHandlerInsert(context).addRecordInDesignation(designationInfo);
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    // Read once for the comparison.
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result leaves the designations as they are.
                                    s = CurrentDate.compareTo(MaxDate);
                                    // Unlike the first-load branch, this refill does not consult
                                    // the client id list, so every row in the reply is inserted.
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteClientDesignation();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DesignationInfo designationInfo = new DesignationInfo();
                                            designationInfo.DesignationID = jo1.getString("DesignationID");
                                            designationInfo.DesignationName = jo1.getString("DesignationName");
                                            designationInfo.DesignationNameVal = jo1.getString("DesignationNameVal");
                                            designationInfo.ClientID = jo1.getDouble("ClientID");
                                            designationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDesignationCount = new DatabaseHandlerInsert(context).addRecordInDesignation(designationInfo);
                                        }
                                    } else if (s == 0) {
                                        // Same-day runs also insert every row without client
                                        // filtering.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteClientDesignation();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DesignationInfo designationInfo = new DesignationInfo();
                                            designationInfo.DesignationID = jo1.getString("DesignationID");
                                            designationInfo.DesignationName = jo1.getString("DesignationName");
                                            designationInfo.DesignationNameVal = jo1.getString("DesignationNameVal");
                                            designationInfo.ClientID = jo1.getDouble("ClientID");
                                            designationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDesignationCount = new DatabaseHandlerInsert(context).addRecordInDesignation(designationInfo);
                                        }
                                    }
                                }
                                // Shown after a refill, a skipped one, or a first load that found
                                // no client ids.
                                Toast.makeText(context, "Designation Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // The branch step follows; it then leads on into the document
                                    // types.
                                    addRecordInBranchMaster("Dashboard");
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                // Failure here still moves on to branches.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInBranchMaster("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here ends the walk before branches and all later tables.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches designations with CallType 7, keeping only DesignationID and DesignationName.
     * MaxDate is read from AllDesignation, and rows go through addRecordInDesignations. It uses
     * the same DesignationInfo model as the CallType 12 step but a different delete and insert. In
     * the dashboard walk it follows the job requisition step and leads to
     * addRecordInDepartmentMaster.
     */
    public void addRecordInDesignations(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 7 selects this list.
        params.put("CallType", "7");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // A rejected reply keeps the stored designations.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // Dates come from the AllDesignation table, so this list refreshes
                                // on its own schedule from the client designations.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("AllDesignation", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // deleteDesignation takes no table name; the CallType 12 step
                                    // uses deleteClientDesignation instead.
                                    db.deleteDesignation();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        DesignationInfo designationInfo = new DesignationInfo();
                                        // Only these two fields are read, so DesignationNameVal
                                        // and ClientID stay at their defaults in each model.
                                        designationInfo.DesignationID = jo1.getString("DesignationID");
                                        designationInfo.DesignationName = jo1.getString("DesignationName");
                                        // Stamp read back as MaxDate next time.
                                        designationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertDesignationCount = new DatabaseHandlerInsert(context).addRecordInDesignations(designationInfo);
                                    }
                                } else {
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result leaves this list as it is.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDesignation();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DesignationInfo designationInfo = new DesignationInfo();
                                            designationInfo.DesignationID = jo1.getString("DesignationID");
                                            designationInfo.DesignationName = jo1.getString("DesignationName");
                                            designationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDesignationCount = new DatabaseHandlerInsert(context).addRecordInDesignations(designationInfo);

                                        }
                                    } else if (s == 0) {
                                        // Equal strings still reload the list.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDesignation();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DesignationInfo designationInfo = new DesignationInfo();
                                            designationInfo.DesignationID = jo1.getString("DesignationID");
                                            designationInfo.DesignationName = jo1.getString("DesignationName");
                                            designationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDesignationCount = new DatabaseHandlerInsert(context).addRecordInDesignations(designationInfo);
                                        }
                                    }
                                }
                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "AllDesignation Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Departments come next with CallType 13.
                                    addRecordInDepartmentMaster("Dashboard");
                                }

                            } catch (Exception e) {
                                e.getMessage();
                                // Failure here still moves on to departments.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInDepartmentMaster("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here ends the walk before departments and relations.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches departments with CallType 13 and refills the department table with DepartmentID and
     * DepartmentName, stamping each row with the current date. In the dashboard walk it follows
     * the CallType 7 designation step and leads to addRecordInRelationMaster, the last step.
     */
    public void addRecordInDepartmentMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 13 selects the department list.
        params.put("CallType", "13");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // A rejected reply keeps the stored departments.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // Dates come from DepartmentMaster; an empty result means a full
                                // reload.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("DepartmentMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // deleteDepartment takes no table name; a failing row after
                                    // this leaves a partial list.
                                    db.deleteDepartment();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        // In this branch the DepartmentInfo variable is named
                                        // designationInfo. It is filled and inserted exactly as
                                        // departmentInfo is in the other two branches.
                                        DepartmentInfo designationInfo = new DepartmentInfo();
                                        // DepartmentID is read with getInt and kept as an int.
                                        designationInfo.DepartmentID = jo1.getInt("DepartmentID");
                                        designationInfo.DepartmentName = jo1.getString("DepartmentName");
                                        // Stamp read back as MaxDate next time.
                                        designationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        insertDepartment = new DatabaseHandlerInsert(context).addRecordInDepartmentMaster(designationInfo);
                                    }
                                } else {
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result leaves the departments as they are.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDepartment();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DepartmentInfo departmentInfo = new DepartmentInfo();
                                            departmentInfo.DepartmentID = jo1.getInt("DepartmentID");
                                            departmentInfo.DepartmentName = jo1.getString("DepartmentName");
                                            departmentInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDepartment = new DatabaseHandlerInsert(context).addRecordInDepartmentMaster(departmentInfo);

                                        }
                                    } else if (s == 0) {
                                        // Equal strings still reload the departments.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteDepartment();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            DepartmentInfo departmentInfo = new DepartmentInfo();
                                            departmentInfo.DepartmentID = jo1.getInt("DepartmentID");
                                            departmentInfo.DepartmentName = jo1.getString("DepartmentName");
                                            departmentInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDepartment = new DatabaseHandlerInsert(context).addRecordInDepartmentMaster(departmentInfo);
                                        }
                                    }
                                }
                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "Department Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Relations are the final table of the walk.
                                    addRecordInRelationMaster("Dashboard");
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                // Failure here still moves on to the relation step.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    addRecordInRelationMaster("Dashboard");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error here ends the walk before relations.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

    /**
     * Fetches relations with CallType 15 and refills the relation table with RelationID and
     * Relation, stamping each row with the current date. As the last dashboard step it starts no
     * further request. Instead, after success or a caught exception, it sets isCancelDialog and
     * dismisses the DashBoardActivity dialog.
     */
    public void addRecordInRelationMaster(final String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", "YOUR_API_TOKEN");
        // Value 15 selects the relation list.
        params.put("CallType", "15");

        CustomVolley.getInstance().postVolley(context, "https://api.rms.example/api/RMSWebAPI//Master", params,
                TAG, new CustomVolley.IRequestCallbacks() {
                    @Override
                    public void onStringResponse(String str) {
                        if (null != str && !str.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                JSONObject jo = jsonArray.getJSONObject(0);

                                // A rejected reply keeps the stored relations and, through the
                                // catch, still closes the dashboard dialog.
                                if (jo.has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance().customAlertDialog(
                                            context, "Error Status", "Error", false, null, null, "ok",
                                            new CustomAlertDialog.CustomClickListener() {
                                                @Override
                                                public void onCustomClick() {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                    // The catch goes on to the next master and leaves this table as it was.
                                    throw new JSONException("Error");

                                }
                                // Dates come from RelationMaster; an empty result means a full
                                // reload.
                                MaxDate = new DatabaseHandlerSelect(context).getMaxDate("RelationMaster", "CreatedDate");
                                if (MaxDate.isEmpty()) {
                                    DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                    // deleteRelation takes no table name; a failing row after this
                                    // leaves only the relations inserted before it.
                                    db.deleteRelation();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo1 = jsonArray.getJSONObject(i);
                                        RelationInfo relationInfo = new RelationInfo();
                                        // RelationID is read with getInt and kept as an int.
                                        relationInfo.RelationID = jo1.getInt("RelationID");
                                        relationInfo.Relation = jo1.getString("Relation");
                                        relationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                        // The insert result goes into insertDesignationCount, the
                                        // field the designation steps also write.
                                        insertDesignationCount = new DatabaseHandlerInsert(context).addRecordInRelationMaster(relationInfo);

                                    }
                                } else {
                                    CurrentDate = new DatabaseHandlerSelect(context).getCurrentDate();

                                    // A negative result leaves the relations as they are.
                                    s = CurrentDate.compareTo(MaxDate);
                                    if (s > 0) {
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteRelation();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            RelationInfo relationInfo = new RelationInfo();
                                            relationInfo.RelationID = jo1.getInt("RelationID");
                                            relationInfo.Relation = jo1.getString("Relation");
                                            relationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDesignationCount = new DatabaseHandlerInsert(context).addRecordInRelationMaster(relationInfo);
                                        }
                                    } else if (s == 0) {
                                        // Equal strings still reload the relations.
                                        DatabaseHandlerDelete db = new DatabaseHandlerDelete(context);
                                        db.deleteRelation();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jo1 = jsonArray.getJSONObject(i);
                                            RelationInfo relationInfo = new RelationInfo();
                                            relationInfo.RelationID = jo1.getInt("RelationID");
                                            relationInfo.Relation = jo1.getString("Relation");
                                            relationInfo.CreatedDate = new DatabaseHandlerSelect(context).getCurrentDate();
                                            insertDesignationCount = new DatabaseHandlerInsert(context).addRecordInRelationMaster(relationInfo);
                                        }
                                    }
                                }
                                // Shown after a refill or a skipped one.
                                Toast.makeText(context, "Relation Update Successfully", Toast.LENGTH_SHORT).show();
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    // Ends the walk: the flag is set before dismissDialog, in the
                                    // same order as the network-error paths.
                                    DashBoardActivity.isCancelDialog = true;
                                    DashBoardActivity.dismissDialog();
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                // A parse failure or Error reply at this last step also closes the
                                // dashboard dialog, so the walk always ends with a dismissal once
                                // it gets this far with a non-empty body.
                                if (from.equalsIgnoreCase("Dashboard")) {
                                    DashBoardActivity.isCancelDialog = true;
                                    DashBoardActivity.dismissDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error at the last step dismisses the dialog the same way as a
                        // completed walk.
                        DashBoardActivity.isCancelDialog = true;
                        DashBoardActivity.dismissDialog();
                    }
                }
        );
    }

}
