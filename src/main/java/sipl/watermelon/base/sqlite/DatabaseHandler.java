/*
 * Describes a local SQLite database as public table and column name constants, and creates all of
 * its tables through SQLiteOpenHelper. The helper calls onCreate when the database file is first
 * opened and holds no schema version yet. onCreate then runs one CREATE TABLE IF NOT EXISTS per
 * table, in a fixed order, inside a single try. Many constants are aliases that hold the same
 * string, so two different names can address one column. onUpgrade has an empty body, so raising
 * the version runs no schema change on an existing file.
 */
package sipl.watermelon.base.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The constructor does not open the file; the SQLiteOpenHelper base opens or creates it on the
 * first getReadableDatabase or getWritableDatabase call.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * The helper stores this number in the database file. Raising it makes existing installs go
     * through onUpgrade instead of onCreate, so new tables written into onCreate only reach fresh
     * installs.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Every instance built with this name shares one database file in the app's database
     * directory.
     */
    public static final String DATABASE_NAME = "ChaqueJourFo.db";

    /**
     * Passing null as the CursorFactory gives the default SQLite cursors.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Key_IsUpdateOnLive is not part of this table's CREATE; it is the Integer column of
     * ClientVisit.
     */
    public static final String Table_DestinationMaster = "DestinationMaster";
    public static final String Key_DMID = "id";
    public static final String Key_DMCityID = "CityID";
    public static final String Key_DMCityName = "CityName";
    public static final String Key_DMStateCode = "StateCode";
    public static final String Key_DMCreatedDate = "CreatedDate";
    public static final String Key_IsUpdateOnLive = "ISUpadateOnLive";

    /**
     * Key_Longtitude is not in the StateMaster CREATE; only ClientVisit uses it, as a Real column.
     */
    public static final String Table_StateMaster = "StateMaster";
    public static final String Key_StateID = "id";
    public static final String Key_StateCode = "StateCode";
    public static final String Key_StateName = "StateName";
    public static final String Key_SMCreatedDate = "CreatedDate";
    public static final String Key_Longtitude = "Longtitude";

    /**
     * Key_Client_ID and Key_CMID both hold "id", and the CREATE uses Key_Client_ID as the key.
     * Key_Client_Name also names the ClientVisit client column. Key_Purpose belongs to ClientVisit
     * only.
     */
    public static final String Table_ClientMaster = "ClientMaster";
    public static final String Key_Client_ID = "id";
    public static final String Key_CMID = "id";
    public static final String Key_ClientID = "ClientID";
    public static final String Key_ClientCode = "ClientCode";
    public static final String Key_Client_Name = "ClientName";
    public static final String Key_AddressLine = "AddressLine";
    public static final String Key_City = "City";
    public static final String Key_Pincode = "Pincode";
    public static final String Key_PhoneNo = "PhoneNo";
    public static final String Key_InTime = "InTime";
    public static final String Key_OutTime = "OutTime";
    public static final String Key_CMCreatedDate = "CreatedDate";
    public static final String Key_Purpose = "Purpose";

    /**
     * This group mixes names from several tables. The Designation CREATE uses Key_DID,
     * Key_DesignationID, Key_DesignationName, Key_DesignationNameVal, Key_DClientID and
     * Key_DCreatedDate. The Key_AD names serve AllDesignation, Key_Qual_id and Key_Qualif serve
     * QualificationDetailsInfo, and Key_ContractExpDate serves CandidateInfo. Key_ClientName
     * appears in no CREATE here.
     */
    public static final String Table_Designation = "Designation";
    public static final String Key_DesignationID = "DesignationID";
    public static final String Key_DesignationName = "DesignationName";
    public static final String Key_DesignationNameVal = "DesignationNameVal";
    public static final String Key_ADID = "id";
    public static final String Key_ADesignationID = "DesignationID";
    public static final String Key_ADesignationName = "DesignationName";
    public static final String Key_ADCreatedDate = "CreatedDate";
    public static final String Key_ClientName = "ClientName";
    public static final String Key_Qual_id = "Qual_id";
    public static final String Key_Qualif = "Qualif";
    public static final String Key_ContractExpDate = "ContractExpDate";
    public static final String Key_DID = "id";
    public static final String Key_DClientID = "ClientID";
    public static final String Key_DCreatedDate = "CreatedDate";
    public static final String Key_Isupdate = "Isupdate";

    /**
     * Key_PPIsupdate and Key_PPIsupdateonlive hold the same strings as Key_Isupdate and
     * Key_Isupdateonlive, which the CREATE actually uses, so either pair addresses the same
     * columns. Key_CandidateType is a CandidateInfo column.
     */
    public static final String Table_ProfilePicture = "ProfilePicture";
    public static final String Key_Picture_id = "Profile_id";
    public static final String Key_Picture_Cand_id = "Candidate_id";
    public static final String Key_ProfilePicture = "ProfilePicture";
    public static final String Key_PPIsupdate = "Isupdate";
    public static final String Key_PPIsupdateonlive = "Isupdateonlive";
    public static final String Key_Isupdateonlive = "Isupdateonlive";
    public static final String Key_CandidateType = "CandidateType";

    /**
     * Only Key_BRMID, Key_BranchID, Key_BranchCode, Key_BranchName and Key_BRClientID belong to
     * BranchMaster. The Key_DT and Key_DocType names build DocumentTypeMaster, Key_Doc_id is the
     * DocumentScanInfo key, Key_JobReqCode is a CandidateInfo column and Key_DepartmentID is a
     * DepartmentMaster column.
     */
    public static final String Table_BranchMaster = "BranchMaster";
    public static final String Key_DepartmentID = "DepartmentID";
    public static final String Key_BRMID = "id";
    public static final String Key_BRClientID = "ClientID";
    public static final String Key_BranchID = "BranchID";
    public static final String Key_BranchCode = "BranchCode";
    public static final String Key_BranchName = "BranchName";
    public static final String Key_JobReqCode = "JobReqCode";
    public static final String Key_DTID = "id";
    public static final String Key_DocTypeID = "DocTypeID";
    public static final String Key_DocTypeName = "DocTypeName";
    public static final String Key_DocCreatedDate = "CreatedDate";
    public static final String Key_Doc_id = "Doc_id";

    public static final String Table_QualificationMaster = "QualificationMaster";
    public static final String Key_QMID = "id";
    public static final String Key_QualificationID = "QualificationID";
    public static final String Key_Qualification = "Qualification";
    public static final String Key_QMCreatedDate = "CreatedDate";

    /**
     * Key_ClientEmpCode is a CandidateInfo column, and Key_Doc_Cand_id is the candidate column of
     * DocumentScanInfo.
     */
    public static final String Table_DocumentSubTypeMaster = "DocumentSubTypeMaster";
    public static final String Key_DSTMID = "id";
    public static final String Key_DocSubTypeID = "DocSubTypeID";
    public static final String Key_DSTMDocTypeID = "DocTypeID";
    public static final String Key_DocSubTypeName = "DocSubTypeName";
    public static final String Key_DocSubCreatedDate = "CreatedDate";
    public static final String Key_ClientEmpCode = "ClientEmpCode";
    public static final String Key_Doc_Cand_id = "Candidate_id";

    /**
     * Candidate_id is the autoincrement key here and reappears, under other constant names, as an
     * INTEGER column in DocumentScanInfo, QualificationDetailsInfo and ProfilePicture. No FOREIGN
     * KEY is declared, so SQLite does not check that such a value matches a CandidateInfo row, and
     * deleting a candidate leaves those rows in place.
     */
    public static final String Table_CandidateInfo = "CandidateInfo";
    public static final String Key_Candidate_id = "Candidate_id";
    public static final String Key_Name = "Name";
    public static final String Key_DOB = "DOB";
    public static final String Key_Gender = "Gender";
    public static final String Key_FatherName = "FatherName";
    public static final String Key_MaritalStatus = "MaritalStatus";
    public static final String Key_Email = "Email";
    public static final String Key_Phone = "Phone";
    public static final String Key_Address1 = "Address1";
    public static final String Key_Address2 = "Address2";
    public static final String Key_State = "State";
    public static final String Key_PinCode = "PinCode";
    public static final String Key_Client = "Client";
    public static final String Key_Branch = "Branch";
    public static final String Key_Designation = "Designation";
    public static final String Key_DOJ = "DOJ";
    public static final String Key_JoiningType = "JoiningType";
    public static final String Key_CandidateCode = "CandidateCode";
    public static final String Key_ReasonOfLeaving = "ReasonOfLeaving";
    public static final String Key_NomineeName = "NomineeName";
    public static final String Key_NomineeDOB = "NomineeDOB";
    public static final String Key_NomineeAadhar = "NomineeAadhar";
    public static final String Key_AadhaarNo = "AadhaarNo";
    public static final String Key_AccountNo = "AccountNo";
    public static final String Key_NameInBankAcc = "NameInBankAcc";
    public static final String Key_IFSCCode = "IFSCCode";
    public static final String Key_Candidate_LivUpdate_ID = "CandidateLivUpdateID";
    public static final String Key_Upload_Click = "UploadClick";
    /**
     * Key_DepartName equals Key_DepartmentName, and Key_Qual equals Key_Qualification, so
     * CandidateInfo columns share names with DepartmentMaster and QualificationMaster columns.
     */
    public static final String Key_DepartName = "DepartmentName";
    public static final String Key_Qual = "Qualification";
    public static final String Key_Religion = "Religion";
    public static final String Key_Relationship = "Relationship";
    public static final String Key_Experience = "Experience";
    public static final String Key_Source = "Source";

    /**
     * Key_DIsupdate and Key_DIsupdateonlive hold the same strings as the Key_Isupdate pair that
     * the CREATE uses.
     */
    public static final String Table_DocumentScanInfo = "DocumentScanInfo";
    public static final String Key_Doc_Type = "Doc_Type";
    public static final String Key_Doc_Img = "Doc_Img";
    public static final String Key_Doc_Caption = "Caption";
    public static final String Key_Doc_SubType = "Doc_SubType";
    public static final String Key_DIsupdate = "Isupdate";
    public static final String Key_DIsupdateonlive = "Isupdateonlive";

    public static final String Table_QualificationDetailsInfo = "QualificationDetailsInfo";
    public static final String Key_Qual_Cand_id = "Candidate_id";
    public static final String Key_passYear = "passYear";
    public static final String Key_Percentage = "Percentage";
    public static final String Key_College = "College";
    public static final String Key_QIsupdate = "Isupdate";
    public static final String Key_QIsupdateonlive = "Isupdateonlive";

    /**
     * JobReqID is declared Integer, while every other non-key column of this table is Text.
     */
    public static final String Table_JobCodeReqMaster = "JobRecqCodeMaster";
    public static final String Key_JCR_Id = "id";
    public static final String Key_JCR_JobReqCode = "JobReqCode";
    public static final String Key_JCR_JobReqId = "JobReqID";
    public static final String Key_JCR_BRANCHNAME = "BranchName";
    public static final String Key_JCR_DESIGNATION = "Designation";
    public static final String Key_JCR_ClientCode = "ClientCode";
    public static final String Key_JCR_DESIGNATIONID = "DesignationID";
    public static final String Key_JCRCreatedDate = "CreatedDate";

    public static final String Table_FromBank = "FromBank";
    public static final String Key_FB_Id = "id";
    public static final String Key_FB_BankID = "BankID";
    public static final String Key_FB_BankName = "BankName";
    public static final String Key_FB_CreatedDate = "CreatedDate";

    /**
     * Key_RecruiterCode, Key_RecruiterName and Key_IMEINo hold the same strings as the keys that
     * SharedPreferencesmanager reads from the "Login" preferences file. The table and that file
     * are still separate stores, so writing one does not change the other.
     */
    public static final String Table_LoginDetail = "LoginDetail";
    public static final String Key_LoginID = "id";
    public static final String Key_RecruiterCode = "RecruiterCode";
    public static final String Key_RecruiterID = "RecruiterId";
    public static final String Key_RecruiterName = "RecruiterName";
    public static final String Key_Password = "Password";
    public static final String Key_IMEINo = "IMEINo";

    /**
     * Key_DTID is the DocumentTypeMaster key. Key_DeptID holds the same "id" but keys
     * DepartmentMaster.
     */
    public static final String Table_DocumentTypeMaster = "DocumentTypeMaster";
    public static final String Key_DeptID = "id";

    public static final String Table_Relation = "RelationMaster";
    public static final String Key_RelationID = "RelationID";
    public static final String Key_Relation = "Relation";
    public static final String Key_RelCreatedDate = "CreatedDate";
    public static final String Key_RelID = "id";

    /**
     * ClientVisit has no constants of its own for its key, client, branch, status or coordinates.
     * Its CREATE borrows Key_JCR_Id for the key, Key_Client_Name, Key_CVBranch, Key_IsUpdateOnLive
     * as Integer, and Key_Latitude and Key_Longtitude as Real, plus the constants just below.
     */
    public static final String Table_Client_Visit = "ClientVisit";

    public static final String Key_Date = "Date";
    public static final String Key_Time_From = "TimeFrom";
    public static final String Key_Time_To = "TimeTo";
    public static final String Key_Contact_To = "Contactto";
    public static final String Key_MobileNo = "MobileNo";
    public static final String Key_Address = "Address";
    public static final String Key_Latitude = "Latitude";

    /**
     * AllDesignation is built from the Key_AD names declared with Designation.
     */
    public static final String Table_AllDesignation = "AllDesignation";

    public static final String Table_BankMaster = "BankMaster";
    public static final String Key_BMID = "id";
    public static final String Key_BankID = "BankID";
    public static final String Key_BankCode = "BankCode";
    public static final String Key_BankName = "BankName";
    public static final String Key_IFSCPrefix = "IFSCPrefix";
    public static final String Key_BMCreatedDate = "CreatedDate";

    /**
     * Key_CBankName equals Key_BankName and appears in no CREATE. Key_BKCreatedDate supplies
     * BranchMaster's created-date column.
     */
    public static final String Key_CBankName = "BankName";
    public static final String Key_BKCreatedDate = "CreatedDate";

    /**
     * Key_CCity equals Key_City and appears in no CREATE.
     */
    public static final String Key_CVBranch = "Branch";
    public static final String Key_CCity = "City";

    public static final String Table_Department = "DepartmentMaster";
    public static final String Key_DepartmentName = "DepartmentName";
    public static final String Key_DeptCreatedDate = "CreatedDate";

    // Attendances Table - column names
    public static final String Table_Attendances = "Attendances";
    /**
     * Latitude and Longitude are Text here, while ClientVisit declares its coordinates Real. With
     * TEXT affinity, a number inserted here is stored as its text, so 12.5 reads back as the
     * string "12.5".
     */
    public static final String Key_Attendances_Id = "id";
    public static final String Key_Attendances_Latitude = "Latitude";
    public static final String Key_Attendances_Longitude = "Longitude";
    public static final String Key_Attendances_PlaceName = "PlaceName";
    public static final String Key_Attendances_RecruiterCode = "RecruiterCode";
    public static final String Key_Attendances_Status = "Status";
    public static final String Key_Attendances_AttendanceDate = "AttendanceDate";

    /**
     * Each statement is guarded by IF NOT EXISTS, so a table that already exists is left unchanged
     * instead of raising an error. The tables are independent, so their order only matters for
     * which ones get created if a statement fails.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // One try covers every statement. An exception at one CREATE skips all the later ones and
        // is only logged, so onCreate still returns normally to the helper.
        try {
            // creating required tables LoginDetail
            String CREATE_TABLE_LoginDetail = "CREATE TABLE IF NOT EXISTS " + Table_LoginDetail
                    + " (" + Key_LoginID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_RecruiterCode + " TEXT,"
                    + Key_RecruiterName + " TEXT," + Key_RecruiterID + " TEXT,"
                    + Key_Password + " TEXT,"
                    + Key_IMEINo + " TEXT " + " )";
            // Like every table here, LoginDetail gets an INTEGER PRIMARY KEY AUTOINCREMENT. SQLite
            // therefore assigns rising ids that never reuse the id of a deleted row.
            db.execSQL(CREATE_TABLE_LoginDetail);

            String CREATE_TABLE_CVStateMaster = "CREATE TABLE IF NOT EXISTS " + Table_StateMaster
                    + " (" + Key_StateID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_StateCode + " TEXT,"
                    + Key_StateName + " TEXT,"
                    + Key_SMCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_CVStateMaster);

            String CREATE_TABLE_DestinationMaster = "CREATE TABLE IF NOT EXISTS " + Table_DestinationMaster
                    + " (" + Key_DMID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_DMCityID + " TEXT,"
                    + Key_DMCityName + " TEXT,"
                    + Key_DMStateCode + " TEXT,"
                    + Key_DMCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_DestinationMaster);

            String CREATE_TABLE_BankMaster = "CREATE TABLE IF NOT EXISTS " + Table_BankMaster
                    + " (" + Key_BMID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_BankID + " TEXT,"
                    + Key_BankCode + " TEXT,"
                    + Key_BankName + " TEXT,"
                    + Key_IFSCPrefix + " TEXT,"
                    + Key_BMCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_BankMaster);

            String CREATE_TABLE_ClientMaster = "CREATE TABLE IF NOT EXISTS " + Table_ClientMaster
                    + " (" + Key_Client_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_ClientID + " TEXT,"
                    + Key_ClientCode + " TEXT,"
                    + Key_Client_Name + " TEXT,"
                    + Key_AddressLine + " TEXT,"
                    + Key_City + " TEXT,"
                    + Key_Pincode + " TEXT,"
                    + Key_PhoneNo + " TEXT,"
                    + Key_InTime + " TEXT,"
                    + Key_OutTime + " TEXT,"
                    + Key_CMCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_ClientMaster);

            String CREATE_TABLE_Designation = "CREATE TABLE IF NOT EXISTS " + Table_Designation
                    + " (" + Key_DID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_DesignationID + " TEXT,"
                    + Key_DesignationName + " TEXT,"
                    + Key_DesignationNameVal + " TEXT,"
                    + Key_DClientID + " TEXT,"
                    + Key_DCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_Designation);

            String CREATE_TABLE_AllDesignation = "CREATE TABLE IF NOT EXISTS " + Table_AllDesignation
                    + " (" + Key_ADID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_ADesignationID + " TEXT,"
                    + Key_ADesignationName + " TEXT,"
                    + Key_ADCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_AllDesignation);

            String CREATE_TABLE_BranchMaster = "CREATE TABLE IF NOT EXISTS " + Table_BranchMaster
                    + " (" + Key_BRMID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_BranchID + " TEXT,"
                    + Key_BranchCode + " TEXT,"
                    + Key_BranchName + " TEXT,"
                    + Key_BRClientID + " TEXT,"
                    + Key_BKCreatedDate + " TEXT " + " )";
            // The created-date column comes from Key_BKCreatedDate, which holds the same
            // "CreatedDate" string as the other tables' date constants.
            db.execSQL(CREATE_TABLE_BranchMaster);

            String CREATE_TABLE_DocumentTypeMaster = "CREATE TABLE IF NOT EXISTS " + Table_DocumentTypeMaster
                    + " (" + Key_DTID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_DocTypeID + " TEXT,"
                    + Key_DocTypeName + " TEXT,"
                    + Key_DocCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_DocumentTypeMaster);

            String CREATE_TABLE_QualificationMaster = "CREATE TABLE IF NOT EXISTS " + Table_QualificationMaster
                    + " (" + Key_QMID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_QualificationID + " TEXT,"
                    + Key_Qualification + " TEXT,"
                    + Key_QMCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_QualificationMaster);

            String CREATE_TABLE_DocumentSubTypeMaster = "CREATE TABLE IF NOT EXISTS " + Table_DocumentSubTypeMaster
                    + " (" + Key_DSTMID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_DocSubTypeID + " TEXT,"
                    + Key_DSTMDocTypeID + " TEXT,"
                    + Key_DocSubTypeName + " TEXT,"
                    + Key_DocSubCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_DocumentSubTypeMaster);

            // This is the widest table, and several of its names come from constants declared for
            // other tables, such as Key_City, Key_BankName, Key_JobReqCode and Key_CandidateType.
            // Key_PinCode gives "PinCode", while ClientMaster has "Pincode". SQLite column names
            // are case-insensitive, so either constant finds either column.
            String CREATE_TABLE_CandidateInfo = "CREATE TABLE IF NOT EXISTS " + Table_CandidateInfo
                    + " (" + Key_Candidate_id + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_Name + " TEXT,"
                    + Key_DOB + " TEXT,"
                    + Key_Gender + " TEXT,"
                    + Key_FatherName + " TEXT,"
                    + Key_MaritalStatus + " TEXT,"
                    + Key_Email + " TEXT,"
                    + Key_Phone + " TEXT,"
                    + Key_Address1 + " TEXT,"
                    + Key_Address2 + " TEXT,"
                    + Key_State + " TEXT,"
                    + Key_City + " TEXT,"
                    + Key_PinCode + " TEXT,"
                    + Key_AadhaarNo + " TEXT,"
                    + Key_BankName + " TEXT,"
                    + Key_AccountNo + " TEXT,"
                    + Key_NameInBankAcc + " TEXT,"
                    + Key_IFSCCode + " TEXT,"
                    + Key_CandidateType + " TEXT,"
                    + Key_JobReqCode + " TEXT,"
                    + Key_Client + " TEXT,"
                    + Key_Branch + " TEXT,"
                    + Key_Designation + " TEXT,"
                    + Key_ClientEmpCode + " TEXT,"
                    + Key_DOJ + " TEXT,"
                    + Key_JoiningType + " TEXT,"
                    + Key_CandidateCode + " TEXT,"
                    + Key_ReasonOfLeaving + " TEXT,"
                    + Key_NomineeName + " TEXT,"
                    + Key_NomineeDOB + " TEXT,"
                    + Key_NomineeAadhar + " TEXT,"
                    + Key_Candidate_LivUpdate_ID + " TEXT,"
                    + Key_Isupdate + " TEXT,"
                    + Key_Isupdateonlive + " TEXT,"
                    + Key_DepartName + " TEXT,"
                    + Key_Qual + " TEXT,"
                    + Key_Relationship + " TEXT,"
                    + Key_Source + " TEXT,"
                    + Key_ContractExpDate + " TEXT,"
                    + Key_Religion + " TEXT,"
                    + Key_Experience + " TEXT,"
                    + Key_Upload_Click + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_CandidateInfo);

            // The candidate reference is INTEGER, like the CandidateInfo key. The Isupdate and
            // Isupdateonlive pair recurs with the same names and TEXT type in CandidateInfo,
            // QualificationDetailsInfo and ProfilePicture.
            String CREATE_TABLE_DocumentScanInfo = "CREATE TABLE IF NOT EXISTS " + Table_DocumentScanInfo
                    + " (" + Key_Doc_id + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_Doc_Cand_id + " INTEGER,"
                    + Key_Doc_Type + " TEXT,"
                    + Key_Doc_SubType + " TEXT,"
                    + Key_Doc_Caption + " TEXT,"
                    + Key_Doc_Img + " TEXT,"
                    + Key_Isupdate + " TEXT,"
                    + Key_Isupdateonlive + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_DocumentScanInfo);

            // Percentage is the only NUMERIC column in the schema. Under NUMERIC affinity, the
            // text "72.5" is stored as the REAL 72.5 and "80" as the INTEGER 80, while text that
            // is not a number stays text.
            String CREATE_TABLE_QualificationDetailsInfo = "CREATE TABLE IF NOT EXISTS " + Table_QualificationDetailsInfo
                    + " (" + Key_Qual_id + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_Qual_Cand_id + " INTEGER,"
                    + Key_Qualif + " TEXT,"
                    + Key_College + " TEXT,"
                    + Key_Percentage + " NUMERIC,"
                    + Key_passYear + " TEXT,"
                    + Key_Isupdate + " TEXT,"
                    + Key_Isupdateonlive + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_QualificationDetailsInfo);

            // ProfilePicture keeps one row per insert, keyed by Profile_id. Nothing here limits it
            // to one picture per Candidate_id.
            String CREATE_TABLE_ProfilePicture = "CREATE TABLE IF NOT EXISTS " + Table_ProfilePicture
                    + " (" + Key_Picture_id + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_Picture_Cand_id + " INTEGER,"
                    + Key_ProfilePicture + " TEXT,"
                    + Key_Isupdate + " TEXT,"
                    + Key_Isupdateonlive + " TEXT " + " )";

            db.execSQL(CREATE_TABLE_ProfilePicture);

            // SQL keywords are case-insensitive, so the mixed-case keywords here behave like the
            // upper-case ones above. The key column is "id", taken from Key_JCR_Id.
            String CREATE_TABLE_ClientVisit = "Create Table IF Not Exists " + Table_Client_Visit + " ( "
                    + Key_JCR_Id + " Integer Primary Key AutoIncrement," + Key_Client_Name + " Text," + Key_CVBranch + " Text,"
                    + Key_Contact_To + " Text," + Key_MobileNo + " Text," + Key_Date + " Text," + Key_Time_From + " Text," + Key_Time_To + " Text," + Key_IsUpdateOnLive + " Integer,"
                    + Key_Address + " Text," + Key_Latitude + " Real," + Key_Longtitude + " Real," + Key_Purpose + " Text " + " ) ";
            db.execSQL(CREATE_TABLE_ClientVisit);


            // The Attendances table shares the "Attendance" wording of the SharedPreferences file
            // but is a separate store. It records RecruiterCode as Text alongside each status and
            // date.
            String CREATE_TABLE_Attendances = "Create Table If Not Exists " + Table_Attendances + " ( "
                    + Key_Attendances_Id + " Integer Primary Key AutoIncrement," + Key_Attendances_Latitude + " Text,"
                    + Key_Attendances_Longitude + " Text," + Key_Attendances_PlaceName + " Text," + Key_Attendances_RecruiterCode + " Text,"
                    + Key_Attendances_Status + " Text ,"
                    + Key_Attendances_AttendanceDate + " Text )";
            db.execSQL(CREATE_TABLE_Attendances);


            // The key again comes from Key_JCR_Id ("id"). DesignationID is Text here, as in
            // Designation and AllDesignation.
            String CREATE_TABLE_JobCodeReqMaster = "Create Table If Not Exists " + Table_JobCodeReqMaster + "( "
                    + Key_JCR_Id + " Integer Primary Key AutoIncrement," + Key_JCR_JobReqId
                    + " Integer," + Key_JCR_JobReqCode + " Text," + Key_JCR_BRANCHNAME + " Text," + Key_JCR_DESIGNATION + " Text,"
                    + Key_JCR_ClientCode + " Text," + Key_JCR_DESIGNATIONID + " Text," + Key_JCRCreatedDate + " Text )";
            db.execSQL(CREATE_TABLE_JobCodeReqMaster);


            // BankID is Integer in FromBank but TEXT in BankMaster, so the same id is stored with
            // a different affinity in each table.
            String CREATE_TABLE_BANKS = "Create Table If Not Exists " + Table_FromBank + "( "
                    + Key_FB_Id + " Integer Primary Key AutoIncrement," + Key_FB_BankID + " Integer,"
                    + Key_FB_BankName + " Text," + Key_FB_CreatedDate + " Text " + " )";
            db.execSQL(CREATE_TABLE_BANKS);


            // creating required tables DepartmentMaster
            String CREATE_TABLE_DepartmentMaster = "CREATE TABLE IF NOT EXISTS " + Table_Department
                    + " (" + Key_DeptID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_DepartmentID + " TEXT,"
                    + Key_DepartmentName + " TEXT,"
                    + Key_DeptCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_DepartmentMaster);

            // creating required tables RelationMaster
            String CREATE_TABLE_RelationMaster = "CREATE TABLE IF NOT EXISTS " + Table_Relation
                    + " (" + Key_RelID + " INTEGER PRIMARY KEY AUTOINCREMENT," + Key_RelationID + " TEXT,"
                    + Key_Relation + " TEXT,"
                    + Key_RelCreatedDate + " TEXT " + " )";
            db.execSQL(CREATE_TABLE_RelationMaster);

        } catch (Exception e) {
            // The tag is "Error" and the message is the exception's toString; nothing is rethrown.
            Log.d("Error", e.toString());
            e.getMessage();
        }
    }


    /**
     * The helper calls this when DATABASE_VERSION exceeds the version stored in the file, passing
     * the old and new numbers as i and i1. With this empty body, existing files keep their current
     * tables and columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
