/*
 * Stores data in the local SQLite database: the recruiter's login, master lists such as states,
 * cities, banks, clients, branches and designations, candidate registrations with their pictures,
 * scanned documents and qualifications, client visits and attendance. Every method opens the
 * inherited writable database, copies fields from a model object into ContentValues under the
 * table's column names, inserts, closes the connection and returns a row id, or -1 when the insert
 * fails or an exception is caught and logged. Candidate child rows take the candidate id as a
 * separate argument and store it in Candidate_id, so the candidate row has to exist first.
 * Candidate rows and their child rows start with Isupdateonlive set to "0", the flag
 * DatabaseHandlerUpdate later sets to "1".
 */
package sipl.watermelon.base.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sipl.watermelon.base.models.AttendanceInfo;
import sipl.watermelon.base.models.BankMasterInfo;
import sipl.watermelon.base.models.BranchMasterInfo;
import sipl.watermelon.base.models.CandidateInfo;
import sipl.watermelon.base.models.ClientMasterInfo;
import sipl.watermelon.base.models.ClientVisitModel;
import sipl.watermelon.base.models.DepartmentInfo;
import sipl.watermelon.base.models.DesignationInfo;
import sipl.watermelon.base.models.DestinationMasterinfo;
import sipl.watermelon.base.models.DocumentScanInfo;
import sipl.watermelon.base.models.DocumentSubTypeMasterInfo;
import sipl.watermelon.base.models.DocumentTypeMasterInfo;
import sipl.watermelon.base.models.FromBankInfo;
import sipl.watermelon.base.models.JobReqCodeInfo;
import sipl.watermelon.base.models.LoginDetailInfo;
import sipl.watermelon.base.models.ProfilePictureInfo;
import sipl.watermelon.base.models.QualificationDetailsInfo;
import sipl.watermelon.base.models.QualificationMasterInfo;
import sipl.watermelon.base.models.RelationInfo;
import sipl.watermelon.base.models.StateMasterInfo;

/**
 * Declares no fields: each method gets and closes its own connection, so one call never depends on
 * state left by another.
 */
public class DatabaseHandlerInsert extends DatabaseHandler {

    /**
     * The context is only passed up to DatabaseHandler, which supplies the getWritableDatabase
     * used by every insert below.
     */
    public DatabaseHandlerInsert(Context context) {
        super(context);
    }

    /**
     * The RecruiterID field is written to the RecruiterId column, which updateRecruiterPassword in
     * DatabaseHandlerUpdate matches on to change the Password stored here.
     */
    public long addRecordInLoginTable(LoginDetailInfo loginDetail) {

        // Starting at -1 means a caught exception returns the same value that
        // SQLiteDatabase.insert returns when the insert itself fails, so callers test one value.
        long id = -1;
        // Opened outside the try, so if the database cannot be opened the exception reaches the
        // caller instead of turning into -1.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("RecruiterCode", loginDetail.RecruiterCode);
            values.put("RecruiterName", loginDetail.RecruiterName);
            values.put("IMEINo", loginDetail.IMEINo);
            values.put("RecruiterId", loginDetail.RecruiterID);
            values.put("Password", loginDetail.Password);

            // Inserting Row
            id = db.insert("LoginDetail", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            // Closed on the failure path too, so a caught error does not leave the connection
            // open.
            db.close();
            Log.e("Error", e.getMessage());
        }

        return id;
    }

	/*Master----------------------------------*/

    public long addRecordInStateMaster(StateMasterInfo stateMaster) {
        // StateCode is the same column name that addRecordInDestinationMaster writes for each
        // city, which ties a city row to its state row.
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("StateCode", stateMaster.StateCode);
            values.put("StateName", stateMaster.StateName);
            values.put("CreatedDate", stateMaster.CreatedDate);

            // Inserting Row
            id = db.insert("StateMaster", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Each city row carries the StateCode of its state, so a state's cities can be selected by
     * that code.
     */
    public long addRecordInDestinationMaster(DestinationMasterinfo destinationMaster) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("CityID", destinationMaster.CityID);
            values.put("CityName", destinationMaster.CityName);
            values.put("StateCode", destinationMaster.StateCode);
            values.put("CreatedDate", destinationMaster.CreatedDate);

            // Inserting Row
            id = db.insert("DestinationMaster", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * IFSCPrefix is stored alongside the bank's id, code and name; no other insert here writes it.
     */
    public long addRecordInBankMaster(BankMasterInfo bankMaster) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("BankID", bankMaster.BankID);
            values.put("BankCode", bankMaster.BankCode);
            values.put("BankName", bankMaster.BankName);
            values.put("IFSCPrefix", bankMaster.IFSCPrefix);
            values.put("CreatedDate", bankMaster.CreatedDate);

            // Inserting Row
            id = db.insert("BankMaster", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Writes the client record, including its address, phone number and InTime and OutTime values
     * as given by the model, without any check.
     */
    public long addRecordInClientMaster(ClientMasterInfo clientMaster) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("ClientID", clientMaster.ClientID);
            values.put("ClientCode", clientMaster.ClientCode);
            values.put("ClientName", clientMaster.ClientName);
            values.put("AddressLine", clientMaster.AddressLine);
            values.put("City", clientMaster.City);
            values.put("Pincode", clientMaster.Pincode);
            values.put("PhoneNo", clientMaster.PhoneNo);
            values.put("InTime", clientMaster.InTime);
            values.put("OutTime", clientMaster.OutTime);
            values.put("CreatedDate", clientMaster.CreatedDate);

            // Inserting Row
            id = db.insert("ClientMaster", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Fills the Designation table, including ClientID and DesignationNameVal, which ties each
     * designation to a client; addRecordInDesignations below writes only id, name and date into
     * AllDesignation.
     */
    public long addRecordInDesignation(DesignationInfo designationMaster) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("DesignationID", designationMaster.DesignationID);
            values.put("DesignationName", designationMaster.DesignationName);
            values.put("DesignationNameVal", designationMaster.DesignationNameVal);
            values.put("ClientID", designationMaster.ClientID);
            values.put("CreatedDate", designationMaster.CreatedDate);


            // Inserting Row
            id = db.insert("Designation", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Same model type as addRecordInDesignation, but only DesignationID, DesignationName and
     * CreatedDate go into AllDesignation, so ClientID and DesignationNameVal are dropped here.
     */
    public long addRecordInDesignations(DesignationInfo designationMaster) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("DesignationID", designationMaster.DesignationID);
            values.put("DesignationName", designationMaster.DesignationName);
            values.put("CreatedDate", designationMaster.CreatedDate);

            // Inserting Row
            id = db.insert("AllDesignation", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * ClientID links each branch to a ClientMaster row with the same ClientID.
     */
    public long addRecordInBranchMaster(BranchMasterInfo branchMaster) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("BranchID", branchMaster.BranchID);
            values.put("BranchCode", branchMaster.BranchCode);
            values.put("BranchName", branchMaster.BranchName);
            values.put("ClientID", branchMaster.ClientID);
            values.put("CreatedDate", branchMaster.CreatedDate);

            // Inserting Row
            id = db.insert("BranchMaster", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * DocTypeID here is the key that addRecordInDocumentSubTypeMaster repeats on each sub type
     * row.
     */
    public long addRecordInDocumentTypeMaster(DocumentTypeMasterInfo docTypeMaster) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("DocTypeID", docTypeMaster.DocTypeID);
            values.put("DocTypeName", docTypeMaster.DocTypeName);
            values.put("CreatedDate", docTypeMaster.CreatedDate);

            // Inserting Row
            id = db.insert("DocumentTypeMaster", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Each row is one QualificationID and its Qualification name.
     */
    public long addRecordInQualificationMaster(QualificationMasterInfo qualifiMaster) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("QualificationID", qualifiMaster.QualificationID);
            values.put("Qualification", qualifiMaster.Qualification);
            values.put("CreatedDate", qualifiMaster.CreatedDate);

            // Inserting Row
            id = db.insert("QualificationMaster", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * The DocTypeID column ties the sub type to its parent row written by
     * addRecordInDocumentTypeMaster.
     */
    public long addRecordInDocumentSubTypeMaster(DocumentSubTypeMasterInfo docSubTypeMaster) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("DocSubTypeID", docSubTypeMaster.DocSubTypeID);
            values.put("DocTypeID", docSubTypeMaster.DocTypeID);
            values.put("DocSubTypeName", docSubTypeMaster.DocSubTypeName);
            values.put("CreatedDate", docSubTypeMaster.CreatedDate);

            // Inserting Row
            id = db.insert("DocumentSubTypeMaster", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /////======================End Code for Master ==================================================

    public long addRecordPersonalDetailData(CandidateInfo candidateRegInfo) {
        // Several columns do not share their field's name: ClientID goes to Client, BranchID to
        // Branch, DesignationID to Designation, DepartmentID to DepartmentName, QualificationID to
        // Qualification and NomineeRelationshipID to Relationship, so reads must use the column
        // names.
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("Name", candidateRegInfo.Name);
            values.put("DOB", candidateRegInfo.DOB);
            values.put("Gender", candidateRegInfo.Gender);
            values.put("FatherName", candidateRegInfo.FatherName);
            values.put("MaritalStatus", candidateRegInfo.MaritalStatus);
            values.put("Email", candidateRegInfo.Email);
            values.put("Phone", candidateRegInfo.Phone);
            values.put("Address1", candidateRegInfo.Address1);
            values.put("Address2", candidateRegInfo.Address2);
            values.put("State", candidateRegInfo.State);
            values.put("City", candidateRegInfo.City);
            values.put("PinCode", candidateRegInfo.PinCode);
            values.put("AadhaarNo", candidateRegInfo.AadhaarNo);
            values.put("BankName", candidateRegInfo.BankName);
            values.put("AccountNo", candidateRegInfo.AccountNo);
            values.put("NameInBankAcc", candidateRegInfo.NameInBankAcc);
            values.put("IFSCCode", candidateRegInfo.IFSCCode);
            values.put("CandidateType", candidateRegInfo.CandidateType);
            values.put("Client", candidateRegInfo.ClientID);
            values.put("Branch", candidateRegInfo.BranchID);
            values.put("Designation", candidateRegInfo.DesignationID);
            values.put("ClientEmpCode", candidateRegInfo.ClientEmpCode);
            values.put("DOJ", candidateRegInfo.DOJ);
            values.put("JoiningType", candidateRegInfo.JoiningType);
            values.put("ReasonOfLeaving", candidateRegInfo.ReasonOfLeaving);
            values.put("NomineeName", candidateRegInfo.NomineeName);
            values.put("NomineeDOB", candidateRegInfo.NomineeDOB);
            values.put("NomineeAadhar", candidateRegInfo.NomineeAadhar);
            values.put("JobReqCode", candidateRegInfo.JobReqCode);
            values.put("DepartmentName", candidateRegInfo.DepartmentID);
            values.put("Qualification", candidateRegInfo.QualificationID);
            values.put("Relationship", candidateRegInfo.NomineeRelationshipID);
            values.put("Source", candidateRegInfo.Source);
            values.put("ContractExpDate", candidateRegInfo.ContractExpDate);
            values.put("Religion", candidateRegInfo.Religion);
            values.put("Experience", candidateRegInfo.Experience);
            // The three flags always start at "0" for a new candidate; updateCandidateRegForm
            // later sets Isupdateonlive to "1" for this row by its Candidate_id.
            values.put("Isupdate", "0");
            values.put("Isupdateonlive", "0");
            values.put("UploadClick", "0");

            // Inserting Row
            id = db.insert("CandidateInfo", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Only the picture comes from the model; the candidate link is the separate
     * lastIdCandidateTable argument.
     */
    public long addRecordProfilePicture(ProfilePictureInfo profileDetail, int lastIdCandidateTable) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {


            // updateCandidatetProfilePicMaster matches on Candidate_id, so it marks every picture
            // row stored for this candidate at once.
            values.put("Candidate_id", lastIdCandidateTable);
            values.put("ProfilePicture", profileDetail.ProfilePicture);
            values.put("Isupdate", "0");
            values.put("Isupdateonlive", "0");

            // Inserting Row
            id = db.insert("ProfilePicture", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            db.close();
        }
        return id;

    }

    /**
     * Inserts one DocumentScanInfo row per list item, each with the same Candidate_id, and returns
     * only the id of the last row inserted.
     */
    public long addRecordDocumentScanData(List<DocumentScanInfo> list, int lastIdCandidateTable) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues is reused for every row; each pass puts every key again, so no value
        // from the previous document carries over.
        ContentValues values = new ContentValues();


        try {

            // With an empty list nothing is inserted and the method returns -1, the same value as
            // a failure; with three documents it inserts three rows and returns the third row's
            // id.
            for (DocumentScanInfo docScanDetail : list) {
                values.put("Candidate_id", lastIdCandidateTable);
                values.put("Doc_Type", docScanDetail.Doc_Type);
                values.put("Doc_SubType", docScanDetail.Doc_SubType);
                // The Doc_Caption field goes into the Caption column.
                values.put("Caption", docScanDetail.Doc_Caption);
                values.put("Doc_Img", docScanDetail.DocPicPath);
                values.put("Isupdate", "0");
                values.put("Isupdateonlive", "0");

                // Inserting Row
                id = db.insert("DocumentScanInfo", null, values);
            }

            // No transaction wraps the loop, so if an exception stops it part way, the rows
            // already inserted stay in the table.
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }

        return id;
    }

    /**
     * Works like addRecordDocumentScanData: one row per list item linked by Candidate_id, the last
     * row's id returned, and -1 for an empty list.
     */
    public long addRecordQualificationDetails(List<QualificationDetailsInfo> list, int lastIdCandidateTable) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {

            for (QualificationDetailsInfo qualificationDetailsInfo : list) {
                values.put("Candidate_id", lastIdCandidateTable);
                values.put("Qualif", qualificationDetailsInfo.Qualif);
                values.put("College", qualificationDetailsInfo.College);
                values.put("Percentage", qualificationDetailsInfo.Percentage);
                // The PassYear field is written to a column named passYear with a lower case p.
                values.put("passYear", qualificationDetailsInfo.PassYear);
                values.put("Isupdate", "0");
                values.put("Isupdateonlive", "0");

                // Inserting Row
                id = db.insert("QualificationDetailsInfo", null, values);
            }
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }


    /**
     * Unlike the candidate inserts, ISUpadateOnLive is copied from the model rather than forced to
     * "0", so the caller decides whether the visit starts as uploaded.
     */
    public long addCleintVisit(ClientVisitModel client) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        try {
            // The single insert runs inside a transaction that is committed only when
            // setTransactionSuccessful is reached.
            db.beginTransaction();
            contentValues.put("ClientName", client.ClientName);
            contentValues.put("Branch", client.Branch);
            contentValues.put("Contactto", client.ContactTo);
            contentValues.put("MobileNo", client.MobileNo);
            contentValues.put("Date", client.Date);
            contentValues.put("TimeFrom", client.TimeFrom);
            contentValues.put("TimeTo", client.TimeTo);
            contentValues.put("Purpose", client.Purpose);
            contentValues.put("ISUpadateOnLive", client.ISUpadateOnLive);
            contentValues.put("Address", client.Address);
            contentValues.put("Latitude", client.Lat);
            // The lng field is stored under the column spelled Longtitude.
            contentValues.put("Longtitude", client.lng);

            // Inserting Row
            id = db.insert("ClientVisit", null, contentValues);
            // Marking success before endTransaction is what commits the insert; ending without it
            // rolls the row back.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection

        } catch (Exception e) {
            // Ending here without setTransactionSuccessful rolls back anything inserted in this
            // transaction before the exception.
            db.endTransaction();
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * AttendanceDate comes from the device clock at insert time, not from the model; the other
     * columns are copied from it.
     */
    public long addRecordInAttendance(AttendanceInfo attendance) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            db.beginTransaction();
            // Locale.ENGLISH keeps digits and separators in the fixed yyyy-MM-dd HH:mm:ss pattern
            // whatever the device language, which gives a 19 character text that sorts in time
            // order; the time zone is the device default.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());

            values.put("Latitude", attendance.Latitude);
            values.put("Longitude", attendance.Longitude);
            values.put("PlaceName", attendance.PlaceName);
            values.put("RecruiterCode", attendance.RecruiterCode);
            values.put("AttendanceDate", date);
            values.put("Status", attendance.Status);

            // Inserting Row
            id = db.insert("Attendances", null, values);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.endTransaction();
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Writes only BankID, BankName and CreatedDate into FromBank, a table apart from BankMaster,
     * inside the same commit or roll back pattern as addCleintVisit.
     */
    public long addRecordInFromBank(FromBankInfo fromBankInfo) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            db.beginTransaction();

            values.put("BankID", fromBankInfo.BankID);
            values.put("BankName", fromBankInfo.BankName);
            values.put("CreatedDate", fromBankInfo.CreatedDate);

            // Inserting Row
            id = db.insert("FromBank", null, values);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.endTransaction();
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * The JobReqId field is written to the JobReqID column; the row also carries ClientCode,
     * BranchName and both the Designation text and DesignationID.
     */
    public long addRecordInJobReqMaster(JobReqCodeInfo jobReqMaster) {

        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put("JobReqID", jobReqMaster.JobReqId);
            values.put("JobReqCode", jobReqMaster.JobReqCode);
            values.put("ClientCode", jobReqMaster.ClientCode);
            values.put("BranchName", jobReqMaster.BranchName);
            values.put("Designation", jobReqMaster.Designation);
            values.put("DesignationID", jobReqMaster.DesignationID);
            values.put("CreatedDate", jobReqMaster.CreatedDate);

            // Inserting Row
            id = db.insert("JobRecqCodeMaster", null, values);
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
            // Resetting here means a failure after insert has already set a row id, such as in
            // close, still reports -1.
            id = -1;
        }
        return id;
    }

    /**
     * Each row is one DepartmentID, its name and CreatedDate.
     */
    public long addRecordInDepartmentMaster(DepartmentInfo departmentInfo) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {

            values.put("DepartmentID", departmentInfo.DepartmentID);
            values.put("DepartmentName", departmentInfo.DepartmentName);
            values.put("CreatedDate", departmentInfo.CreatedDate);

            // Inserting Row
            id = db.insert("DepartmentMaster", null, values);

            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Each row is one RelationID, its Relation text and CreatedDate.
     */
    public long addRecordInRelationMaster(RelationInfo relationInfo) {
        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {

            values.put("RelationID", relationInfo.RelationID);
            values.put("Relation", relationInfo.Relation);
            values.put("CreatedDate", relationInfo.CreatedDate);

            // Inserting Row
            id = db.insert("RelationMaster", null, values);

            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }


}
