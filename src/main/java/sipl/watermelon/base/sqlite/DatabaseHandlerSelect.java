/*
 * Reads the app's local SQLite tables for candidate registration, master-data dropdowns, login
 * details and client visits, and carries a few small writes that flag rows as uploaded or empty a
 * table. Nearly every method follows the same path: it takes a database handle from the inherited
 * handler, runs one raw query, walks the cursor, closes the cursor and handle, and returns a
 * default ("", 0, an empty object or a list) when nothing matches. Dropdown readers put a
 * "--Select ...--" prompt at index 0, so real values start at index 1. Single-value readers
 * overwrite their result on each row, so the last row read wins. The class keeps no state between
 * calls, so methods can be called in any order.
 */
package sipl.watermelon.base.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import sipl.watermelon.base.models.CandidateInfo;
import sipl.watermelon.base.models.ClientVisitModel;
import sipl.watermelon.base.models.DesignationInfo;
import sipl.watermelon.base.models.DocumentScanInfo;
import sipl.watermelon.base.models.ProfilePictureInfo;
import sipl.watermelon.base.models.QualificationDetailsInfo;

/**
 * Has no fields of its own; each method asks the inherited handler for a database at its start, so
 * no call depends on an earlier one having opened anything.
 */
public class DatabaseHandlerSelect extends DatabaseHandler 
{
	/**
	 * Only forwards the context; every table read below goes through handles obtained from the
	 * parent.
	 */
	public DatabaseHandlerSelect(Context context) {
		super(context);
	}
	
	/**
	 * Returns true when at least one LoginDetail row matches both the upper-cased recruiter code
	 * and the password exactly as given. For example "ab12" is looked up as "AB12", while the
	 * password keeps its case because SQLite's default text comparison is case-sensitive. Any
	 * exception, including a null code failing at toUpperCase, is logged and leaves the result
	 * false.
	 */
	public boolean checkLoginDetail(String recruiterCode,String Password)
	{
		// Both values are bound as parameters, so quotes typed into either field are matched
		// literally.
		String selectQuery = "Select * from LoginDetail where RecruiterCode=? and Password=?";
		SQLiteDatabase db = this.getReadableDatabase();
        boolean loginFlg=false;
        int count=0;
        try{
        	Cursor cursor = db.rawQuery(selectQuery, new String[] { recruiterCode.toUpperCase(), Password });
        	if (cursor.moveToFirst()) 
        	{
        		// moveToFirst only succeeds when a row exists, so any match, even several, reaches
        		// this branch and sets the flag.
        		count=cursor.getCount();
        		if(count>0)
        		{
        			loginFlg=true;
        		}
        		else
        		{
        			loginFlg=false;
        		}
        	}
        	cursor.close();
        	db.close();
        }
		catch(Exception e)
		{
			db.close();
			Log.e("Error", e.getMessage());			
		}
        return loginFlg;		
	}
	
	/**
	 * Returns the stored Password for the recruiter code, or "" when no row matches; with several
	 * matching rows the value from the last row read is kept.
	 */
	public String password(String RecruiterCode)
	{
		String sApproval = "";
		String selectQuery="Select Password from LoginDetail where RecruiterCode=?";
		SQLiteDatabase db = this.getReadableDatabase();
		try
		{			
			// Upper-casing the code here matches checkLoginDetail, so both methods look up the
			// same LoginDetail rows.
			Cursor c = db.rawQuery(selectQuery, new String[] { RecruiterCode.toUpperCase() });
			if (c.moveToFirst()) 
			{
				do
				{
					sApproval=c.getString(0);
				} while (c.moveToNext());
			}
		}
		catch(Exception e)
		{
			db.close();
			Log.e("Error", e.getMessage());
		}
		return sApproval;
	}	
	
	/**
	 * Builds the state dropdown: the prompt at index 0, then every StateName sorted
	 * alphabetically. An empty StateMaster yields a one-element list holding only the prompt.
	 */
	public List<String> GetStateMasterList() {
		List<String> StateMasterList = new ArrayList<String>();
		StateMasterList.add("--Select State--");
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			String selectQuery = "Select StateName from StateMaster Order By StateName";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					StateMasterList.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			// On failure the list already built, at least the prompt, is still returned.
			Log.e("Error", e.getMessage());
			db.close();
		}
		return StateMasterList;
	}
	
	/**
	 * Bank dropdown: the prompt first, then BankName values in alphabetical order; on error, the
	 * names gathered so far are returned.
	 */
	public List<String> GetBankMasterList() {
		List<String> GetBankMasterList = new ArrayList<String>();
		GetBankMasterList.add("--Select BankName--");
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			String selectQuery = "Select BankName from BankMaster Order By BankName";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					GetBankMasterList.add(cursor.getString(0));
				} while (cursor.moveToNext());
				db.close();
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			db.close();
		}
		return GetBankMasterList;
	}
	
	/**
	 * Client dropdown from ClientMaster sorted by name; index 0 is the prompt, so a caller mapping
	 * the selected position back to a row must subtract one.
	 */
	public List<String> GetClientMaster() {
		List<String> ClientMasterList = new ArrayList<String>();
		ClientMasterList.add("--Select ClientName--");
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			String selectQuery = "Select ClientName from ClientMaster Order By ClientName";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					ClientMasterList.add(cursor.getString(0));
				} while (cursor.moveToNext());
				db.close();
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			db.close();
		}
		return ClientMasterList;
	}
	
	/**
	 * Designation dropdown over every row of the Designation table, regardless of client; see
	 * GetDesignationBehalfofCliendid for the per-client list.
	 */
	public List<String> GetDesignation() {
		List<String> Designation = new ArrayList<String>();
		Designation.add("--Select Designation--");
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			String selectQuery = "Select DesignationName from Designation Order By DesignationName";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					Designation.add(cursor.getString(0));
				} while (cursor.moveToNext());
				db.close();
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			db.close();
		}
		return Designation;
	}
	
	/**
	 * Lists the designations of one client, with the prompt first. The Double is concatenated into
	 * a quoted literal through its string form, so 12 becomes '12.0' in the WHERE clause and a
	 * null argument becomes 'null'.
	 */
	public List<String> GetDesignationBehalfofCliendid(Double ClientID) {
		List<String> Designation = new ArrayList<String>();
		Designation.add("--Select Designation--");
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery;
		try {
			selectQuery = "Select DesignationName from Designation Where ClientID='"+ClientID+"' Order By DesignationName";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					Designation.add(cursor.getString(0));
				} while (cursor.moveToNext());
				db.close();
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			db.close();
		}
		return Designation;
	}
	
	/**
	 * Branch dropdown: the prompt, then all BranchName values sorted.
	 */
	public List<String> GetBranchMaster() {
		List<String> BranchMaster = new ArrayList<String>();
		BranchMaster.add("--Select Branch--");
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			String selectQuery = "Select BranchName from BranchMaster Order By BranchName";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					BranchMaster.add(cursor.getString(0));
				} while (cursor.moveToNext());
				db.close();
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			db.close();
		}
		return BranchMaster;
	}
	
	/**
	 * Qualification dropdown built from QualificationMaster, sorted by the Qualification column.
	 */
	public List<String> GetQualificationMaster() {
		List<String> QualificationMaster = new ArrayList<String>();
		QualificationMaster.add("--Select QualificationMaster--");
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			String selectQuery = "Select Qualification from QualificationMaster Order By Qualification";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					QualificationMaster.add(cursor.getString(0));
				} while (cursor.moveToNext());
				db.close();
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			db.close();
		}
		return QualificationMaster;
	}
	
	/**
	 * Generic dropdown reader: returns the first column of every row of TableName. A prompt is
	 * added only for the four table names tested below, compared without case; any other table
	 * gives a list with no prompt. Condition is appended after a space unless it is exactly one
	 * space, so it must be a full clause such as "Where ClientID=3". Example: ("BranchMaster",
	 * "BranchName", "Where ClientID=3") runs "Select BranchName from BranchMaster Where
	 * ClientID=3" and returns the branch prompt followed by the names. A null TableName or
	 * Condition throws before any query runs.
	 */
	public List<String> funGetTableValueCondition(String TableName,
			String ColumnName, String Condition) {
		List<String> BranchMaster = new ArrayList<String>();
		if (TableName.equalsIgnoreCase("DestinationMaster")) {
			BranchMaster.add("--Select City--");
		}
		if (TableName.equalsIgnoreCase("BranchMaster")) {
			BranchMaster.add("--Select Branch--");
		}
		if (TableName.equalsIgnoreCase("DocumentTypeMaster")) {
			BranchMaster.add("--Select DocType--");
		}
		if (TableName.equalsIgnoreCase("DocumentSubTypeMaster")) {
			BranchMaster.add("--Select SubDocType--");
		}
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select " + ColumnName + " from " + TableName
				+ " ";
		if (!Condition.equalsIgnoreCase(" ")) {
			selectQuery = selectQuery + Condition;
		}
		// This call sits before the try, so an invalid table, column or condition throws to the
		// caller rather than being logged here.
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					BranchMaster.add(cursor.getString(0));
				} while (cursor.moveToNext());
				db.close();
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			db.close();
		}
		return BranchMaster;
	}
	
	/**
	 * Returns the ClientID of the client whose name matches exactly, read as a double; 0 when
	 * there is no match, and the last match when several names repeat.
	 */
	public double getClientId(String ClientName) {
		String query = "Select ClientID From ClientMaster Where ClientName=?";
		SQLiteDatabase db = this.getReadableDatabase();
		double ID = 0;
		try {
			Cursor cursor = db.rawQuery(query, new String[] { ClientName });

			if (cursor.moveToFirst()) {
				do {
					ID = cursor.getDouble(0);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			ex.getMessage();
		}
		return ID;
	}
	
	/**
	 * Returns every ClientID with no prompt and no ORDER BY, so the order is whatever SQLite
	 * yields; an empty table gives an empty list.
	 */
	public List<Double> ClientId() {
		List<Double> ID = new ArrayList<Double>();
		String query = "Select ClientID From ClientMaster";
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			Cursor cursor = db.rawQuery(query, null);

			if (cursor.moveToFirst()) {
				do {
					ID.add(cursor.getDouble(0));
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			ex.getMessage();
		}
		return ID;
	}
	
	/**
	 * Same query building as funGetTableValueCondition, except that a "--Select--" prompt is added
	 * for every table and Condition is skipped only when it is the empty string. Example:
	 * ("BankMaster", "BankName", "Order By BankName") returns the prompt plus the sorted names.
	 */
	public List<String> funGetTableValueBankMaster(String TableName,
			String ColumnName, String Condition) {
		List<String> BankName = new ArrayList<String>();
		BankName.add("--Select--");
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT " + ColumnName + " FROM " + TableName
				+ " ";
		if (!Condition.equalsIgnoreCase("")) {
			selectQuery = selectQuery + Condition;
		}
		// Runs outside the try, so a malformed statement reaches the caller; the catch below only
		// covers reading the rows.
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					BankName.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		}

		catch (Exception e) {
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return BankName;
	}
	
	/**
	 * Identical query building and prompt to funGetTableValueBankMaster; callers use it for the ID
	 * column, so the returned strings are whatever text SQLite gives for that column.
	 */
	public List<String> funGetTableValueFromBank(String TableName,
			String ColumnName, String Condition) {
		List<String> BankID = new ArrayList<String>();
		BankID.add("--Select--");
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT " + ColumnName + " FROM " + TableName
				+ " ";
		if (!Condition.equalsIgnoreCase("")) {
			selectQuery = selectQuery + Condition;
		}
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					BankID.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		}

		catch (Exception e) {
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return BankID;
	}
	
	/**
	 * Looks up a client name by ID. The Double is written into a quoted literal, e.g. 5 becomes
	 * ClientID='5.0'. Returns "" when nothing matches. With no try block, any query error
	 * propagates.
	 */
	public String getClientName(Double ClientId) {
		String name = "";
		String query = "Select ClientName From ClientMaster" + " Where "
				+ " ClientID='" + ClientId + "'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				name = cursor.getString(0);
			} while (cursor.moveToNext());

		}
		cursor.close();
		db.close();
		return name;
	}
	
	/**
	 * The argument is bound as the DesignationID to search for; the method returns that row's
	 * DesignationName from the Designation table, or "".
	 */
	public String getDesignationName(String DesignationName) {
		String name = "";
		String query = "Select DesignationName From Designation" + " Where "
				+ "DesignationID=?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { DesignationName });
		if (cursor.moveToFirst()) {
			do {
				name = cursor.getString(0);
			} while (cursor.moveToNext());

		}
		cursor.close();
		db.close();
		return name;
	}
	
	/**
	 * Same lookup as getDesignationName, but against the AllDesignation table, which feeds
	 * getDesignations.
	 */
	public String getAllDesignationName(String DesignationName) {
		String name = "";
		String query = "Select DesignationName From AllDesignation" + " Where "
				+ "DesignationID=?";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { DesignationName });
		if (cursor.moveToFirst()) {
			do {
				name = cursor.getString(0);
			} while (cursor.moveToNext());

		}
		cursor.close();
		db.close();
		return name;
	}
	
	/**
	 * Resolves a BranchID to its name. The Double goes into the quoted literal as text, e.g. 8
	 * becomes '8.0'; "" is returned when nothing matches.
	 */
	public String getBranchName(Double BranchID) {
		String name = "";
		String query = "Select BranchName From BranchMaster" + " Where "
				+ "BranchID='" + BranchID + "'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				name = cursor.getString(0);
			} while (cursor.moveToNext());

		}
		cursor.close();
		db.close();
		return name;
	}
	
	/**
	 * Returns the ClientCode stored for a job requisition code in JobRecqCodeMaster, or "" when
	 * the code is unknown or the query fails.
	 */
	public String GetClientCodeOnBehalfofJobRecode(String JobRecode) {
		String ID = "";
		String query = "Select ClientCode FROM JobRecqCodeMaster Where JobReqCode=?";
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			Cursor cursor = db.rawQuery(query, new String[] { JobRecode });

			if (cursor.moveToFirst()) {
				do {
					ID = cursor.getString(0);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			ex.getMessage();
		}
		return ID;
	}	
	
	/**
	 * Loads the pending candidate (Isupdate='0') whose Phone matches, into one CandidateInfo. Each
	 * column is wrapped in ifnull(...,'') so text fields come back as "" rather than null, and
	 * numeric getters on that empty text read 0. When several rows match, each row overwrites the
	 * same object and the last one wins. With no match, a freshly constructed CandidateInfo with
	 * default field values is returned.
	 */
	public CandidateInfo getPersonalDetailData(String contact) 
	{
		CandidateInfo candidate=new CandidateInfo();
		String selectQuery = " Select ifnull(Candidate_id,'') as Candidate_id,ifnull(Name,'') as Name,ifnull(DOB,'') as DOB,ifnull(Gender,'') as Gender,ifnull(FatherName,'') as FatherName,ifnull(MaritalStatus,'') as MaritalStatus,ifnull(Email,'') as Email,ifnull(Phone,'') as Phone,ifnull(Address1,'') as Address1,ifnull(Address2,'') as Address2,ifnull(State,'') as State,ifnull(City,'') as City,ifnull(PinCode,'') as PinCode,ifnull(AadhaarNo,'') as AadhaarNo,ifnull(BankName,'') as BankName,ifnull(AccountNo,'') as AccountNo,ifnull(NameInBankAcc,'') as NameInBankAcc,ifnull(IFSCCode,'') as IFSCCode,ifnull(CandidateType,'') as CandidateType,ifnull(Client,'') as Client,ifnull(Branch,'') as Branch,ifnull(Designation,'') as Designation,ifnull(ClientEmpCode,'') as ClientEmpCode,ifnull(DOJ,'') as DOJ,ifnull(JoiningType,'') as JoiningType,ifnull(ReasonOfLeaving,'') as ReasonOfLeaving,ifnull(NomineeName,'') as NomineeName,ifnull(NomineeDOB,'') as NomineeDOB,ifnull(NomineeAadhar,'') as NomineeAadhar,ifnull(JobReqCode,'') as JobReqCode,ifnull(DepartmentName,'') as DepartmentName,ifnull(Qualification,'') as Qualification,ifnull(Relationship,'') as Relationship,ifnull(Source,'') as Source,ifnull(ContractExpDate,'') as ContractExpDate,ifnull(Religion,'') as Religion,ifnull(Experience,'') as Experience from CandidateInfo Where Isupdate='0' and Phone=?";		
		SQLiteDatabase db = this.getReadableDatabase();
		try 
		{
			Cursor cursor = db.rawQuery(selectQuery, new String[] { contact });
			if (cursor.moveToFirst()) 
			{
				do 
				{
					// Positions here follow the select list one to one; adding or moving a column
					// in the query means renumbering every getter after it.
					candidate.Candidate_id=cursor.getInt(0);
					candidate.Name=cursor.getString(1);
					candidate.DOB=cursor.getString(2);
					candidate.Gender=cursor.getString(3);
					candidate.FatherName=cursor.getString(4);
					candidate.MaritalStatus=cursor.getString(5);
					candidate.Email=cursor.getString(6);
					candidate.Phone=cursor.getString(7);										
					candidate.Address1=cursor.getString(8);
					candidate.Address2=cursor.getString(9);
					candidate.State=cursor.getString(10);										
					candidate.City=cursor.getString(11);
					candidate.PinCode=cursor.getString(12);
					candidate.AadhaarNo=cursor.getString(13);															
					candidate.BankName=cursor.getString(14);					
					candidate.AccountNo=cursor.getString(15);		
					candidate.NameInBankAcc=cursor.getString(16);
					candidate.IFSCCode=cursor.getString(17);										
					candidate.CandidateType=cursor.getString(18);
					// The Client and Branch columns (19, 20) are read as doubles into the ID
					// fields, and Designation (21) is read as text into DesignationID.
					candidate.ClientID=cursor.getDouble(19);											
					candidate.BranchID=cursor.getDouble(20);	
					candidate.DesignationID=cursor.getString(21);					
					candidate.ClientEmpCode=cursor.getString(22);										
					candidate.DOJ=cursor.getString(23);
					candidate.JoiningType=cursor.getString(24);
					candidate.ReasonOfLeaving=cursor.getString(25);															
					candidate.NomineeName=cursor.getString(26);					
					candidate.NomineeDOB=cursor.getString(27);		
					candidate.NomineeAadhar=cursor.getString(28);
					candidate.JobReqCode=cursor.getString(29);
					// Columns 30 to 32 come from DepartmentName, Qualification and Relationship
					// but are read as numbers into the ID fields; an empty value produced by
					// ifnull reads as 0.
					candidate.DepartmentID=cursor.getInt(30);
					candidate.QualificationID=cursor.getDouble(31);
					candidate.NomineeRelationshipID=cursor.getInt(32);
					candidate.Source=cursor.getString(33);
					candidate.ContractExpDate=cursor.getString(34);
					candidate.Religion=cursor.getString(35);
					candidate.Experience=cursor.getString(36);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		}
		catch (Exception e) 
		{
			// Errors are only logged; the object is returned with whatever fields were filled
			// before the failure.
			Log.e("Error", e.getMessage());
		}
		return candidate;
	}
	
	/**
	 * Generic single-value reader: returns the first column of the last row produced by "Select
	 * ColumnName From TableName " plus Condition, or "" when there are no rows or the read fails.
	 * Condition must be a full clause, or "" for none.
	 */
	public String getColumn(String TableName, String ColumnName,
			 String Condition) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select " + ColumnName + " From " + TableName
				+ " ";
		String value = "";
		if (!Condition.equalsIgnoreCase("")) {
			selectQuery = selectQuery + Condition;
		}
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					value = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
		}

		return value;
	}
	
	/**
	 * Returns RecruiterId from LoginDetail with no LIMIT, so with several login rows the last one
	 * read is returned; funGetCurrentUserID instead takes the first via LIMIT 1.
	 */
	public String getUserID() {
		String value = "";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT RecruiterId from LoginDetail", null);
			if (cursor.moveToFirst()) {
				do {
					value = cursor.getString(0);

				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception ex) {
			cursor.close();
			db.close();
			ex.printStackTrace();
		}

		return value;
	}
	
	/**
	 * LIMIT 1 makes this the first LoginDetail row's RecruiterCode in SQLite's row order, or ""
	 * when nobody is stored.
	 */
	public String funGetCurrentRecruiterCode() {
		String value = "";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT RecruiterCode FROM LoginDetail LIMIT 1",
				null);
		try {
			if (cursor.moveToFirst()) {
				do {
					value = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}

		return value;
	}
	
	/**
	 * Builds the list of candidates that still have something to upload, ordered so that
	 * candidates not yet flagged live come first and, within that, the highest Candidate_id comes
	 * first. Each row carries the upload state of the candidate, of the profile picture, and
	 * counts of all and uploaded documents and qualifications. These counts drive the skip test in
	 * the loop.
	 */
	public List<CandidateInfo> getCandidateSavedList() 
	{
		List<CandidateInfo> list = new ArrayList<CandidateInfo>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Column map: 0 id, 1 display name (Name plus [CandidateCode] when a code exists, e.g.
		// A[C12]), 2 to 4 father name, email and phone, 5 live update id, 6 Updated/Not Updated, 7
		// picture status, 8 and 9 total and uploaded documents, 10 and 11 total and uploaded
		// qualifications, 12 JobReqCode, 13 to 15 Client, Branch and Designation. For the picture:
		// a picture row with flag 0 gives 'Not Uploaded'. No picture row makes the first subquery
		// NULL, which fails the first test, and makes Exists(...)=0 true, giving 'Not Available'.
		// A picture row with flag 1 falls through to 'Uploaded'.
		String selectQuery = "Select CM.Candidate_id, Case When IfNull(CM.CandidateCode,'')<>'' " +
				"Then CM.Name || '['|| CM.CandidateCode ||']' Else CM.Name End as Name,CM.FatherName,CM.Email,CM.Phone,IfNull(CM.CandidateLivUpdateID,'')," +
				"Case When IfNull(CM.Isupdateonlive,'0')='0' Then 'Not Updated' Else 'Updated' End as Status," +
				"Case When (Select PM.Isupdateonlive From ProfilePicture PM Where PM.Candidate_id=CM.Candidate_id)=0 Then 'Not Uploaded'When Exists " +
				"(Select PM.Isupdateonlive From ProfilePicture PM Where PM.Candidate_id=CM.Candidate_id)=0 Then 'Not Available'Else 'Uploaded' End " +
				"As ProfilePictureStatus,(Select Count(Doc_id) From DocumentScanInfo DSI Where DSI.Candidate_id=CM.Candidate_id) As TotalDocument," +
				"(Select Count(Doc_id) From DocumentScanInfo DSI Where DSI.Candidate_id=CM.Candidate_id AND ifnull(DSI.Isupdateonlive,'0')='1') As " +
				"TotalUpdatedDocuments,(Select Count(Qual_id) From QualificationDetailsInfo QDI Where QDI.Candidate_id=CM.Candidate_id) As TotalQualification," +
				"(Select Count(Qual_id) From QualificationDetailsInfo QDI Where QDI.Candidate_id=CM.Candidate_id AND ifnull(QDI.Isupdateonlive,'0')='1') As " +
				"TotalUpdatedQualification,IFNull(CM.JobReqCode,''),CM.Client,CM.Branch,CM.Designation " +
				"From CandidateInfo CM  Order by CM.Isupdateonlive,CM.Candidate_id desc";
		Cursor crs = db.rawQuery(selectQuery, null);
		try
		{
			if (crs.moveToFirst()) 
			{
				do 
				{
					// Skip each candidate whose data and attachments are all uploaded
					if ((crs.getString(8).equalsIgnoreCase("0") && crs.getString(10).equalsIgnoreCase("0") && crs.getString(7).equalsIgnoreCase("Not Available") && crs.getString(6).equalsIgnoreCase("Updated"))
							|| (((crs.getString(8).equals(crs.getString(9)) && crs.getString(10).equals(crs.getString(11))) 
							&& crs.getString(7).equalsIgnoreCase("Uploaded")) 
							&& crs.getString(6).equalsIgnoreCase("Updated"))
							|| ((crs.getString(8).equals(crs.getString(9)) && crs.getString(10).equals(crs.getString(11))) 
							&& crs.getString(7).equalsIgnoreCase("Not Available"))
							&& crs.getString(6).equalsIgnoreCase("Updated")) 
					{
						// Reached in three cases: status Updated with zero documents, zero
						// qualifications and no picture row; status Updated with all counts
						// matched and the picture Uploaded; or status Updated with all counts
						// matched and no picture row. Counts are compared as strings. Example: 3
						// documents with 3 uploaded, 2 qualifications with 2 uploaded, picture
						// Uploaded and status Updated is skipped; one document short keeps the
						// candidate in the list.
						continue;
					}
					CandidateInfo csort = new CandidateInfo();
					csort.Candidate_id = crs.getInt(0);
					csort.Name = crs.getString(1);
					csort.FatherName = crs.getString(2);
					csort.Email = crs.getString(3);					
					csort.Phone = crs.getString(4);
					csort.CandidateLivUpdateID = crs.getString(5);
					// Isupdateonlive and ProfilePicture receive the display strings from columns 6
					// and 7, not the raw flags.
					csort.Isupdateonlive = crs.getString(6);
					csort.ProfilePicture = crs.getString(7);
					csort.TotalDocuments = crs.getString(8);
					csort.TotalUpdatedDocuments = crs.getString(9);
					csort.TotalQualificationRecord = crs.getString(10);
					csort.TotalUpdatedQualificationRecord = crs.getString(11);
					csort.JobReqCode = crs.getString(12);
					// The Client and Branch columns are read as doubles into the ID fields, as in
					// the detail readers.
					csort.ClientID = crs.getDouble(13);
					csort.BranchID = crs.getDouble(14);	
					csort.DesignationID = crs.getString(15);					
					list.add(csort);
				} while (crs.moveToNext());
			}
			crs.close();
			db.close();
		} 
		catch(Exception e) 
		{
			crs.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return list;
	}
	
	/**
	 * Same select and column mapping as getPersonalDetailData, but matched by Candidate_id. The
	 * int is placed in a quoted literal, e.g. 42 becomes '42'. Only rows with Isupdate='0'
	 * qualify; otherwise an empty CandidateInfo is returned.
	 */
	public CandidateInfo getCandidateAtLocal(int CanID) 
	{
		CandidateInfo candidate = new CandidateInfo();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = " Select ifnull(Candidate_id,'') as Candidate_id,ifnull(Name,'') as Name,ifnull(DOB,'') as DOB,ifnull(Gender,'') as Gender,ifnull(FatherName,'') as FatherName,ifnull(MaritalStatus,'') as MaritalStatus,ifnull(Email,'') as Email,ifnull(Phone,'') as Phone,ifnull(Address1,'') as Address1,ifnull(Address2,'') as Address2,ifnull(State,'') as State,ifnull(City,'') as City,ifnull(PinCode,'') as PinCode,ifnull(AadhaarNo,'') as AadhaarNo,ifnull(BankName,'') as BankName,ifnull(AccountNo,'') as AccountNo,ifnull(NameInBankAcc,'') as NameInBankAcc,ifnull(IFSCCode,'') as IFSCCode,ifnull(CandidateType,'') as CandidateType,ifnull(Client,'') as Client,ifnull(Branch,'') as Branch,ifnull(Designation,'') as Designation,ifnull(ClientEmpCode,'') as ClientEmpCode,ifnull(DOJ,'') as DOJ,ifnull(JoiningType,'') as JoiningType,ifnull(ReasonOfLeaving,'') as ReasonOfLeaving,ifnull(NomineeName,'') as NomineeName,ifnull(NomineeDOB,'') as NomineeDOB,ifnull(NomineeAadhar,'') as NomineeAadhar,ifnull(JobReqCode,'') as JobReqCode,ifnull(DepartmentName,'') as DepartmentName,ifnull(Qualification,'') as Qualification,ifnull(Relationship,'') as Relationship,ifnull(Source,'') as Source,ifnull(ContractExpDate,'') as ContractExpDate,ifnull(Religion,'') as Religion,ifnull(Experience,'') as Experience from CandidateInfo Where Isupdate='0' And Candidate_id='"+ CanID+"'";		
		try
		{
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					candidate.Candidate_id=cursor.getInt(0);
					candidate.Name=cursor.getString(1);
					candidate.DOB=cursor.getString(2);
					candidate.Gender=cursor.getString(3);
					candidate.FatherName=cursor.getString(4);
					candidate.MaritalStatus=cursor.getString(5);
					candidate.Email=cursor.getString(6);
					candidate.Phone=cursor.getString(7);										
					candidate.Address1=cursor.getString(8);
					candidate.Address2=cursor.getString(9);
					candidate.State=cursor.getString(10);										
					candidate.City=cursor.getString(11);
					candidate.PinCode=cursor.getString(12);
					candidate.AadhaarNo=cursor.getString(13);															
					candidate.BankName=cursor.getString(14);					
					candidate.AccountNo=cursor.getString(15);		
					candidate.NameInBankAcc=cursor.getString(16);
					candidate.IFSCCode=cursor.getString(17);
					candidate.CandidateType=cursor.getString(18);
					candidate.ClientID=cursor.getDouble(19);											
					candidate.BranchID=cursor.getDouble(20);	
					candidate.DesignationID=cursor.getString(21);					
					candidate.ClientEmpCode=cursor.getString(22);				
					candidate.DOJ=cursor.getString(23);
					candidate.JoiningType=cursor.getString(24);
					candidate.ReasonOfLeaving=cursor.getString(25);															
					candidate.NomineeName=cursor.getString(26);					
					candidate.NomineeDOB=cursor.getString(27);		
					candidate.NomineeAadhar=cursor.getString(28);
					candidate.JobReqCode=cursor.getString(29);
					candidate.DepartmentID=cursor.getInt(30);
					candidate.QualificationID=cursor.getDouble(31);
					candidate.NomineeRelationshipID=cursor.getInt(32);
					candidate.Source=cursor.getString(33);
					candidate.ContractExpDate=cursor.getString(34);
					candidate.Religion=cursor.getString(35);
					candidate.Experience=cursor.getString(36);
				} 
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} 
		catch (Exception e) 
		{
			db.close();
			e.getMessage();
		}
		return candidate;
	}
	
	/**
	 * Returns every qualification row of one candidate whatever its Isupdate value, unlike
	 * getClientQualificationTypeSavedList, which keeps only Isupdate='0'. Qual_id is not selected,
	 * so it is left at its default.
	 */
	public ArrayList<QualificationDetailsInfo> getQualificationDetailbyID(int ID) 
	{
		ArrayList<QualificationDetailsInfo> list = new ArrayList<QualificationDetailsInfo>();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select ifnull(Candidate_id,'') as Candidate_id,ifnull(Qualif,'') as Qualif,ifnull(College,'') as College,ifnull(Percentage,'') as Percentage,ifnull(PassYear,'') as PassYear From QualificationDetailsInfo Where Candidate_id='"+ ID + "'";
		try {
			Cursor c = db.rawQuery(selectQuery, null);
			list.clear();
			if (c.moveToFirst()) {
				do {
					QualificationDetailsInfo qualTypeInfo = new QualificationDetailsInfo();
					qualTypeInfo.Cand_id = c.getInt(0);
					qualTypeInfo.Qualif = c.getString(1);
					qualTypeInfo.College = c.getString(2);
					// Percentage and PassYear may hold '' from ifnull; read as numbers, these
					// become 0.0 and 0.
					qualTypeInfo.Percentage = c.getDouble(3);
					qualTypeInfo.PassYear = c.getInt(4);
					list.add(qualTypeInfo);
				} while (c.moveToNext());
			}
			c.close();
			db.close();

		} catch (Exception ex) {
			Log.d("Error", ex.getMessage());
		}
		return list;

	}
	
	/**
	 * Reads the BankName column from whichever table is named, with no ORDER BY, so names keep the
	 * table's stored order after the "--Select Bank--" prompt.
	 */
	public List<String> getBankNameFromBankMaster(String TableName) 
	{
		List<String> list = new ArrayList<String>();
		list.add("--Select Bank--");
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT BankName FROM " + TableName;
		Cursor cursor = db.rawQuery(selectQuery, null);
		try
		{
			if (cursor.moveToFirst()) {
				do {
					list.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} 
		catch (Exception e) 
		{
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return list;
	}
	
	/**
	 * Client dropdown like GetClientMaster, but with a "--Select Client--" prompt and no try
	 * block, so query errors reach the caller.
	 */
	public List<String> getClients() 
	{
		List<String> list = new ArrayList<String>();
		list.add("--Select Client--");
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select ClientName From ClientMaster Order By ClientName";
		Cursor cursor = db.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(0));
			} 
			while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return list;
	}
	
	/**
	 * Sorted branch names with no prompt, so index 0 is a real branch, unlike GetBranchMaster.
	 */
	public List<String> getBranchs() 
	{
		List<String> list = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select BranchName From BranchMaster Order By BranchName";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) 
		{
			do 
			{
				list.add(cursor.getString(0));
			} 
			while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return list;
	}
	
	/**
	 * Qualification dropdown with a "--Select Qualification--" prompt; no try, so failures
	 * propagate.
	 */
	public List<String> getQualification() 
	{
		List<String> list = new ArrayList<String>();
		list.add("--Select Qualification--");
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select Qualification From QualificationMaster Order by Qualification";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return list;
	}
	
	/**
	 * Same query and prompt as GetDesignation, whose name differs only in case; this one has no
	 * try block.
	 */
	public List<String> getDesignation() 
	{
		List<String> list = new ArrayList<String>();
		list.add("--Select Designation--");
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select DesignationName From Designation Order By DesignationName";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return list;
	}
	
	/**
	 * Designation dropdown drawn from the AllDesignation table rather than Designation, with the
	 * same prompt.
	 */
	public List<String> getDesignations() 
	{
		List<String> list = new ArrayList<String>();
		list.add("--Select Designation--");
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select DesignationName From AllDesignation Order By DesignationName";
		Cursor cursor = db.rawQuery(selectQuery, null);
		try
		{
			if (cursor.moveToFirst()) 
			{
				do 
				{
					list.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		}
		catch (Exception e) 
		{
			cursor.close();
			db.close();
			e.getMessage();
		}
		return list;
	}
	
	/**
	 * Returns the pending qualifications (Isupdate='0') of the given candidate, including Qual_id.
	 * The id is read from candidateInfo while the query string is built, before the try, so a null
	 * argument throws to the caller.
	 */
	public ArrayList<QualificationDetailsInfo> getClientQualificationTypeSavedList(
			CandidateInfo candidateInfo) {
		ArrayList<QualificationDetailsInfo> list = new ArrayList<QualificationDetailsInfo>();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = " Select ifnull(Qual_id,'') as Qual_id,ifnull(Candidate_id,'') as Candidate_id,ifnull(Qualif,'') as Qualif,ifnull(College,'') as College,ifnull(Percentage,'') as Percentage,ifnull(PassYear,'') as PassYear From QualificationDetailsInfo Where Isupdate='0' and Candidate_id='"+ candidateInfo.Candidate_id + "'";
		try {
			Cursor c = db.rawQuery(selectQuery, null);
			if (c.moveToFirst()) {
				do {
					QualificationDetailsInfo qualTypeInfo = new QualificationDetailsInfo();
					qualTypeInfo.Qual_id = c.getInt(0);
					qualTypeInfo.Cand_id = c.getInt(1);
					qualTypeInfo.Qualif = c.getString(2);
					qualTypeInfo.College = c.getString(3);
					qualTypeInfo.Percentage = c.getDouble(4);
					qualTypeInfo.PassYear = c.getInt(5);
					list.add(qualTypeInfo);
				} while (c.moveToNext());
			}

			c.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			Log.e("Error", ex.getMessage());
		}
		return list;
	}
	
	/**
	 * Returns the ProfilePicture text of a candidate whatever its upload flag, keeping the last
	 * row when several exist, or "" when there is none.
	 */
	public String getProfilePicture(int ID) 
	{
		String pp="";
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select ProfilePicture From ProfilePicture Where Candidate_id='"+ ID + "'";
		try
		{
			Cursor c = db.rawQuery(selectQuery, null);
			if (c.moveToFirst()) 
			{
				do 
				{
					pp= c.getString(0);		
				} while (c.moveToNext());
			}
			c.close();
			db.close();
		} 
		catch (Exception ex) 
		{
			db.close();
			Log.e("Error", ex.getMessage());
		}
		return pp;
	}
	
	/**
	 * Lists a candidate's pending scanned documents (Isupdate='0'). The Caption column lands in
	 * Doc_Caption and Doc_Img in DocPicPath.
	 */
	public ArrayList<DocumentScanInfo> getClientDocumentTypeSavedList(int ID)
	{
		ArrayList<DocumentScanInfo> list = new ArrayList<DocumentScanInfo>();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select ifnull(Doc_id,'') as Doc_id,ifnull(Candidate_id,'') as Candidate_id,ifnull(Doc_Type,'') as Doc_Type,ifnull(Doc_SubType,'') as Doc_SubType,ifnull(Caption,'') as Caption,ifnull(Doc_Img,'') as Doc_Img From DocumentScanInfo Where Isupdate='0' and Candidate_id='"+ ID + "'";
		try
		{
			Cursor crs = db.rawQuery(selectQuery, null);
			if (crs.moveToFirst()) 
			{
				do 
				{
					DocumentScanInfo docType = new DocumentScanInfo();
					docType.Doc_id = crs.getInt(0);
					docType.Cand_id = crs.getInt(1);
					docType.Doc_Type = crs.getString(2);
					docType.Doc_SubType = crs.getString(3);
					docType.Doc_Caption = crs.getString(4);
					docType.DocPicPath = crs.getString(5);
					list.add(docType);
				} while (crs.moveToNext());
			}
			
			crs.close();
			db.close();
		} 
		catch (Exception ex) 
		{
			db.close();
			Log.e("Error", ex.getMessage());
		}
		return list;
	}
	
	/**
	 * Reads the pending profile picture row of a candidate. The int is concatenated unquoted into
	 * the query. With no row, the returned ProfilePictureInfo keeps its default fields; with
	 * several rows, the last row wins.
	 */
	public ProfilePictureInfo getClientProfilePicture(int ID) 
	{
		SQLiteDatabase db = this.getReadableDatabase();
		ProfilePictureInfo docTypeInfo = new ProfilePictureInfo();
		Cursor crs=db.rawQuery(" Select  ifnull(Profile_id,'') as Profile_id,ifnull(Candidate_id,'') as Candidate_id,ifnull(ProfilePicture,'') as ProfilePicture From ProfilePicture Where Isupdate='0' And Candidate_id ="+ID,null);
		try {
			if (crs.moveToFirst()) {
				do {
					docTypeInfo.Profile_id = crs.getInt(0);
					docTypeInfo.Cand_id = crs.getInt(1);
					docTypeInfo.ProfilePicture = crs.getString(2);
				} while (crs.moveToNext());
			}
			crs.close();
			db.close();
		} catch (Exception ex) {
			crs.close();
			db.close();
			Log.e("Error", ex.getMessage());
		}
		return docTypeInfo;
	}
	
	/**
	 * Flags one ProfilePicture row as uploaded by setting Isupdateonlive to "1". After that,
	 * getCandidateSavedList reports the picture as 'Uploaded'. The match is on Profile_id, not
	 * Candidate_id, so callers pass the Profile_id from getClientProfilePicture. Returns the
	 * number of rows changed (0 when the id is absent) or -1 if the update threw.
	 */
	public long updateCandidatetProfilePicMaster(int id) 
	{
		SQLiteDatabase db = this.getReadableDatabase();
		ContentValues values = new ContentValues();
		long rowsUpdated = -1;
		try 
		{		
			values.put("Isupdateonlive", "1");		
			rowsUpdated = db.update("ProfilePicture", values, "Profile_id=?",new String[] { "" + id });
			db.close();
		}
		catch (Exception e) 
		{
			db.close();
			Log.e("Error", e.getMessage());
		}
		return rowsUpdated;
	}
	
	/**
	 * Returns DesignationID/DesignationName pairs for every Designation row, with no prompt and no
	 * ordering, so a caller can map a chosen name back to its id.
	 */
	public List<DesignationInfo> GetDesignationList() 
	{
		List<DesignationInfo> list1 = new ArrayList<DesignationInfo>();
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			String selectQuery = "SELECT DesignationID,DesignationName FROM Designation";
			Cursor c = db.rawQuery(selectQuery, null);
			if (c.moveToFirst()) {
				do {
					DesignationInfo designationInfo = new DesignationInfo();
					designationInfo.DesignationID = c.getString(0);
					designationInfo.DesignationName = c.getString(1);
					list1.add(designationInfo);
				} 
				while (c.moveToNext());
			}

			c.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			ex.getMessage();
		}
		return list1;

	}
	
	/**
	 * Counts the non-null values in the table's id column; the table must have a column named id.
	 * The count arrives as text and is parsed. On any failure the method logs and returns 0.
	 */
	public int getTableCount(String TableName) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select Count(id) From "+ TableName;
		Cursor cursor = null;
		int Count = 0;
		try
		{
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					// COUNT returns exactly one row, so the loop runs once and this parse sees a
					// plain integer string.
					Count = Integer.parseInt((cursor.getString(0)));
				}
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} 
		catch (Exception e) 
		{
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return Count;
	}
	
	/**
	 * Same query as funGetCurrentRecruiterCode but for RecruiterId: the first LoginDetail row's
	 * id, or "" when none is stored.
	 */
	public String funGetCurrentUserID() {
		String value = "";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT RecruiterId FROM LoginDetail LIMIT 1",
				null);
		try {
			if (cursor.moveToFirst()) {
				do {
					value = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return value;
	}

	/**
	 * Returns a candidate's CandidateLivUpdateID as stored, or "" when no row matches. The column
	 * is not wrapped in ifnull, so a row holding NULL gives null rather than "".
	 */
	public String getCandidateLivUpdateID(int ID)
	{
		String ID1="";
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select CandidateLivUpdateID From CandidateInfo Where Candidate_id='" + ID + "'";
		Cursor c = db.rawQuery(selectQuery, null);
		try
		{
			if (c.moveToFirst()) 
			{
				do 
				{
					// The column is fetched by name rather than by position; the query selects
					// only this column, so the name lookup finds index 0.
					ID1=c.getString(c.getColumnIndex("CandidateLivUpdateID"));					
				} while (c.moveToNext());
			}
			c.close();
			db.close();
		} 
		catch (Exception ex) 
		{
			Log.d("Error", ex.getMessage());
		}
		return ID1;
	}
	
	/**
	 * Loads a pending candidate by Candidate_id bound as a string. A new object is created per
	 * row, so the last row wins. Unlike getCandidateAtLocal, the method returns null when nothing
	 * matches. Callers must check for null before using the result.
	 */
	public CandidateInfo getCandidateRecord(String ID) 
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = " Select ifnull(Candidate_id,'') as Candidate_id,ifnull(Name,'') as Name,ifnull(DOB,'') as DOB,ifnull(Gender,'') as Gender,ifnull(FatherName,'') as FatherName,ifnull(MaritalStatus,'') as MaritalStatus,ifnull(Email,'') as Email,ifnull(Phone,'') as Phone,ifnull(Address1,'') as Address1,ifnull(Address2,'') as Address2,ifnull(State,'') as State,ifnull(City,'') as City,ifnull(PinCode,'') as PinCode,ifnull(AadhaarNo,'') as AadhaarNo,ifnull(BankName,'') as BankName,ifnull(AccountNo,'') as AccountNo,ifnull(NameInBankAcc,'') as NameInBankAcc,ifnull(IFSCCode,'') as IFSCCode,ifnull(CandidateType,'') as CandidateType,ifnull(Client,'') as Client,ifnull(Branch,'') as Branch,ifnull(Designation,'') as Designation,ifnull(ClientEmpCode,'') as ClientEmpCode,ifnull(DOJ,'') as DOJ,ifnull(JoiningType,'') as JoiningType,ifnull (CandidateLivUpdateID,'') as CandidateLivUpdateID,ifnull(ReasonOfLeaving,'') as ReasonOfLeaving,ifnull(NomineeName,'') as NomineeName,ifnull(NomineeDOB,'') as NomineeDOB,ifnull(NomineeAadhar,'') as NomineeAadhar,ifnull(JobReqCode,'') as JobReqCode from CandidateInfo Where Isupdate='0' And Candidate_id=?";
		CandidateInfo src = null;
		try 
		{
			Cursor cursor = db.rawQuery(selectQuery, new String[] { ID });
			if (cursor.moveToFirst()) {
				do {
					src = new CandidateInfo();
					src.Candidate_id = cursor.getInt(0);
					src.Name = cursor.getString(1);
					src.DOB = cursor.getString(2);
					src.Gender = cursor.getString(3);
					src.FatherName = cursor.getString(4);
					src.MaritalStatus = cursor.getString(5);
					src.Email = cursor.getString(6);
					src.Phone = cursor.getString(7);
					src.Address1 = cursor.getString(8);
					src.Address2 = cursor.getString(9);
					src.State = cursor.getString(10);
					src.City = cursor.getString(11);
					src.PinCode = cursor.getString(12);
					src.AadhaarNo = cursor.getString(13);
					src.BankName = cursor.getString(14);
					src.AccountNo = cursor.getString(15);
					src.NameInBankAcc = cursor.getString(16);
					src.IFSCCode = cursor.getString(17);
					src.CandidateType = cursor.getString(18);
					src.ClientID = cursor.getDouble(19);					
					src.BranchID = cursor.getDouble(20);					
					src.DesignationID = cursor.getString(21);					
					src.ClientEmpCode = cursor.getString(22);
					src.DOJ = cursor.getString(23);
					src.JoiningType = cursor.getString(24);
					// CandidateLivUpdateID sits at position 25 in this select, so ReasonOfLeaving
					// and the nominee fields come one position later than in the other candidate
					// readers, and the department, qualification and later columns are not read at
					// all.
					src.CandidateLivUpdateID = cursor.getString(25);
					src.ReasonOfLeaving = cursor.getString(26);	
					src.NomineeName = cursor.getString(27);
					src.NomineeDOB = cursor.getString(28);
					src.NomineeAadhar = cursor.getString(29);	
					src.JobReqCode = cursor.getString(30);					
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
		}
		return src;
	}		
	
	/**
	 * Returns each branch as "code : name", e.g. "B01 : Central", with no prompt and no ordering.
	 * A NULL code or name appears as the text "null" through string concatenation.
	 */
	public List<String> getBranchListFromDB() 
	{
		List<String> list = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			String selectQuery = "Select BranchCode,BranchName FROM BranchMaster";
			Cursor c = db.rawQuery(selectQuery, null);
			if (c.moveToFirst()) {
				do {
					String Branch = c.getString(0) + " : " + c.getString(1);
					list.add(Branch);
				} while (c.moveToNext());
			}

			c.close();
			db.close();
		} 
		catch (Exception ex) 
		{
			db.close();
			ex.getMessage();
		}
		return list;

	}
	
	/**
	 * Same query building as funGetTableValueBankMaster but without any prompt, so the list holds
	 * only real values, ready to feed an autocomplete field; an empty Condition means no clause.
	 */
	public List<String> funGetTableValueConditionforAutoComplete(String TableName,String ColumnName, String Condition) 
	{
		List<String> list = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT " + ColumnName + " FROM " + TableName 	+ " ";
		if (Condition.equalsIgnoreCase("") == false) 
		{
			selectQuery = selectQuery + Condition;
		}
		Cursor cursor = db.rawQuery(selectQuery, null);
		try 
		{
			if (cursor.moveToFirst()) {
				do 
				{
					String Branch =cursor.getString(0);					
					list.add(Branch);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return list;
	}	
	
	/**
	 * Returns the client visits still waiting to be sent (ISUpadateOnLive=0), one model per row.
	 * Once updateClientVisit marks a row, it drops out of this list.
	 */
	public List<ClientVisitModel> getClientVisitData() 
	{
		List<ClientVisitModel> ClientVisit = new ArrayList<ClientVisitModel>();
		SQLiteDatabase db = this.getReadableDatabase();
		
		try {
			String selectQuery = "Select ClientName,Branch,Contactto,MobileNo,Date,TimeFrom,TimeTo,Purpose,ISUpadateOnLive,id,Address,Latitude,Longtitude From ClientVisit Where ISUpadateOnLive=0 ";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					ClientVisitModel clientVisitModel=new ClientVisitModel();
					clientVisitModel.ClientName =cursor.getString(0);
					clientVisitModel.Branch =cursor.getString(1);
					clientVisitModel.ContactTo =cursor.getString(2);
					clientVisitModel.MobileNo =cursor.getString(3);
					clientVisitModel.Date =cursor.getString(4);
					clientVisitModel.TimeFrom =cursor.getString(5);
					clientVisitModel.TimeTo =cursor.getString(6);
					clientVisitModel.Purpose =cursor.getString(7);
					clientVisitModel.ISUpadateOnLive=cursor.getInt(8);
					clientVisitModel.Id=cursor.getInt(9);
					clientVisitModel.Address = cursor.getString(10);
					// Latitude and Longtitude are read as doubles into Lat and lng.
					clientVisitModel.Lat = cursor.getDouble(11);
					clientVisitModel.lng=cursor.getDouble(12);
					ClientVisit.add(clientVisitModel);
				} 
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} 
		catch (Exception ex) 
		{
			db.close();
			ex.getMessage();
		}
		return ClientVisit;
	}
	
	/**
	 * Matches the ServerUploadId argument against the Address column of pending visits. Returns
	 * one filled model (the last row when several match) or an empty ClientVisitModel when none
	 * do.
	 */
	public ClientVisitModel getClientVisitDataModel(String ServerUploadId) 
	{
		ClientVisitModel clientVisitModel=new ClientVisitModel();
		String query = "Select ClientName,Branch,Contactto,MobileNo,Date,TimeFrom,TimeTo,Purpose,ISUpadateOnLive,id,Address,Latitude,Longtitude From ClientVisit" + " Where "+ "ISUpadateOnLive=0 and Address=?";			
		SQLiteDatabase db = this.getReadableDatabase();
		try 
		{
			Cursor cursor = db.rawQuery(query, new String[] { ServerUploadId });
			if (cursor.moveToFirst()) 
			{
				do 
				{
					clientVisitModel.ClientName =cursor.getString(0);
					clientVisitModel.Branch =cursor.getString(1);
					clientVisitModel.ContactTo =cursor.getString(2);
					clientVisitModel.MobileNo =cursor.getString(3);
					clientVisitModel.Date =cursor.getString(4);
					clientVisitModel.TimeFrom =cursor.getString(5);
					clientVisitModel.TimeTo =cursor.getString(6);
					clientVisitModel.Purpose =cursor.getString(7);
					clientVisitModel.ISUpadateOnLive=cursor.getInt(8);
					clientVisitModel.Id=cursor.getInt(9);
					clientVisitModel.Address = cursor.getString(10);
					clientVisitModel.Lat = cursor.getDouble(11);
					clientVisitModel.lng=cursor.getDouble(12);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} 
		catch (Exception ex)
		{
			db.close();
			ex.getMessage();
		}
		return clientVisitModel;
	}

	/**
	 * Returns the ClientCode for an exact client name, or "" when the name is unknown or the query
	 * fails.
	 */
	public String getClientCodeonBehslfofClient(String ClientName) 
	{
		String ClientCode="";
		String query = "Select ClientCode From ClientMaster where ClientName=?";		
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			Cursor cursor = db.rawQuery(query, new String[] { ClientName });
			if (cursor.moveToFirst()) 
			{
				do 
				{
					ClientCode = cursor.getString(0);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();
		} catch (Exception ex) {

			db.close();
			ex.getMessage();
		}
		return ClientCode;
	}
	
	/**
	 * Same lookup as getClientCodeonBehslfofClient, written with the parameter on the left of the
	 * equality, which compares the same way. It has no try, so errors propagate.
	 */
	public String getClientCode(String ClientName)
	{
		String name="";
		String query="Select ClientCode From ClientMaster"+" Where "+"? = ClientName";
		SQLiteDatabase db=this.getReadableDatabase();
		Cursor cursor=db.rawQuery(query, new String[] { ClientName });
		if(cursor.moveToFirst())
		{
			do
			{
				name=cursor.getString(0);
			}while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return name;
	}
	
	/**
	 * Marks one visit as sent by setting ISUpadateOnLive to 1 for the model's Id, which removes it
	 * from getClientVisitData results. The number of rows changed is not returned, and errors are
	 * swallowed.
	 */
	public void updateClientVisit(ClientVisitModel clientVisitModel) {
		SQLiteDatabase db = this.getReadableDatabase();
		ContentValues values = new ContentValues();
		try {
			values.put("ISUpadateOnLive", 1);
			db.update("ClientVisit", values, "id=?",new String[] { String.valueOf(clientVisitModel.Id) });
			db.close();
		} catch (Exception e) {
			
			db.close();
			e.getMessage();
		}
	}	
	
	/**
	 * Same pending-qualification query as getClientQualificationTypeSavedList, but the candidate
	 * id arrives as a string and is bound as a parameter instead of concatenated.
	 */
	public ArrayList<QualificationDetailsInfo> getQualificationTypeSavedList(
			String candidateId) {
		ArrayList<QualificationDetailsInfo> list = new ArrayList<QualificationDetailsInfo>();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = " Select ifnull(Qual_id,'') as Qual_id,ifnull(Candidate_id,'') as Candidate_id,ifnull(Qualif,'') as Qualif,ifnull(College,'') as College,ifnull(Percentage,'') as Percentage,ifnull(PassYear,'') as PassYear From QualificationDetailsInfo Where Isupdate='0' and Candidate_id=?";
		try {
			Cursor c = db.rawQuery(selectQuery, new String[] { candidateId });
			if (c.moveToFirst()) {
				do {
					QualificationDetailsInfo qualTypeInfo = new QualificationDetailsInfo();
					qualTypeInfo.Qual_id = c.getInt(0);
					qualTypeInfo.Cand_id = c.getInt(1);
					qualTypeInfo.Qualif = c.getString(2);
					qualTypeInfo.College = c.getString(3);
					qualTypeInfo.Percentage = c.getDouble(4);
					qualTypeInfo.PassYear = c.getInt(5);
					list.add(qualTypeInfo);
				} while (c.moveToNext());
			}
			c.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			Log.e("Error", ex.getMessage());
		}
		return list;
	}	
	
	/**
	 * The flag is inverted with respect to its name: it returns false when any CandidateInfo row
	 * already has this phone and true when the phone is unused. Example: a phone saved earlier
	 * gives false. The initial value of true is kept only if the query cannot be read.
	 */
	public boolean getDuplicateCandidate(String Phone) 
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select * from CandidateInfo Where Phone=?";
		boolean duplicateFlg = true;
		Cursor cursor = db.rawQuery(selectQuery, new String[] { Phone });
		try 
		{
			int count = 0;
			if (cursor.moveToFirst()) 
			{
				count = cursor.getCount();
			}
			if (count > 0) 
			{
				duplicateFlg = false;
			} 
			else
			{
				duplicateFlg= true;
			}			
			cursor.close();
			db.close();
		} catch (Exception e) 
		{
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}		
		return duplicateFlg;		
	}
	
	/**
	 * Matches the argument against the id column, despite the parameter name, and returns the last
	 * UploadClick value found, or "".
	 */
	public String getUploadClick(String contact)
	{
		String UploadClick="";
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "Select UploadClick from CandidateInfo where id=?";
		try
		{
			Cursor c = db.rawQuery(selectQuery, new String[] { contact });
			if (c.moveToFirst()) 
			{
				do
				{
					UploadClick=c.getString(0);
				} while (c.moveToNext());
			}

		} catch (Exception ex)
		{
			db.close();
			ex.getMessage();
		}
		return UploadClick;
	}
	
	/**
	 * Client dropdown limited to one ClientCode: the prompt, then the sorted names that carry that
	 * code.
	 */
	public List<String> getClientonBehslfofClientCode(String ClientCode) 
	{
		List<String> ClientName = new ArrayList<String>();
		ClientName.add("--Select Client--");
		String query = "Select ClientName From ClientMaster where ClientCode=? Order By ClientName";			
		SQLiteDatabase db = this.getReadableDatabase();
		try 
		{
			Cursor cursor = db.rawQuery(query, new String[] { ClientCode });
			if (cursor.moveToFirst()) 
			{
				do 
				{
					ClientName.add(cursor.getString(0));
				} 
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} 
		catch (Exception ex) 
		{
			db.close();
			ex.getMessage();
		}
		return ClientName;
	}
	
	/**
	 * Returns the BranchName recorded for a job requisition code, or "" when none is found.
	 */
	public String GetBranchNameeOnBehalfofJobRecode(String JobRecode) {
		String ID = "";
		String query = "Select BranchName FROM JobRecqCodeMaster Where JobReqCode=?";
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			Cursor cursor = db.rawQuery(query, new String[] { JobRecode });
			if (cursor.moveToFirst()) {
				do {
					ID = cursor.getString(0);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			ex.getMessage();
		}
		return ID;
	}	
	
	/**
	 * Both arguments are bound, so the list is the prompt followed by one copy of BranchName for
	 * each BranchMaster row with that name under that ClientId. Example: "North" under client "7"
	 * with two such rows gives [prompt, "North", "North"]. With no match, only the prompt is
	 * returned.
	 */
	public List<String> getClientonBehslfofBranchName(String BranchName,String Client) 
	{
		List<String> BranchCode = new ArrayList<String>();
		BranchCode.add("--Select Branch--");
		String query = "Select BranchName From BranchMaster where BranchName=? And ClientId=? Order By BranchName";			
		SQLiteDatabase db = this.getReadableDatabase();
		try 
		{
			Cursor cursor = db.rawQuery(query, new String[] { BranchName, Client });
			if (cursor.moveToFirst()) 
			{
				do 
				{
					BranchCode.add(cursor.getString(0));
				} 
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} 
		catch (Exception ex) 
		{
			db.close();
			ex.getMessage();
		}
		return BranchCode;
	}
	
	/**
	 * Returns the Designation text recorded for a job requisition code, or "".
	 */
	public String GetDesignationOnBehalfofJobRecode(String JobRecode) {
		String ID = "";
		String query = "Select Designation FROM JobRecqCodeMaster Where JobReqCode=?";
		SQLiteDatabase db = this.getReadableDatabase();
		try 
		{
			Cursor cursor = db.rawQuery(query, new String[] { JobRecode });

			if (cursor.moveToFirst()) {
				do {
					ID = cursor.getString(0);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();
		} catch (Exception ex) 
		{
			db.close();
			ex.getMessage();
		}
		return ID;
	}

	/**
	 * Returns the ClientID back when any Designation row carries it, and 0 when none does. The
	 * double is quoted in the literal, e.g. 4 becomes '4.0'.
	 */
	public double getClientonBehslfofDesignation(double ClientID) {
		double ID=0;
		String query = "Select ClientID From Designation where ClientID ='"+ ClientID + "'";		
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			Cursor cursor = db.rawQuery(query, null);
			if (cursor.moveToFirst()) {
				do {
					ID = cursor.getDouble(0);
				} while (cursor.moveToNext());
			}

			cursor.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			ex.getMessage();
		}
		return ID;
	}
	
	/**
	 * Lists every job requisition code with no prompt and no ordering; an empty table or a failure
	 * gives an empty list.
	 */
	public List<String> GetJobRequisitionCodeList() {
		List<String> list = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();

		try {

			String selectQuery = "SELECT JobReqCode FROM JobRecqCodeMaster";
			Cursor c = db.rawQuery(selectQuery, null);
			if (c.moveToFirst()) {
				do {
					list.add(c.getString(0));
				} while (c.moveToNext());
			}

			c.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			ex.getMessage();
		}
		return list;
	}	
	
	/**
	 * Removes every row from the named table while keeping the table itself, since a null WHERE
	 * clause deletes all rows. This is the only method here that asks for the writable database.
	 */
	public void funcDeletePreviousDateTable(String TableName) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			db.delete(TableName, null, null);
			db.close();
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
		}
	}
	
	/**
	 * Returns the RecruiterCode as stored, without upper-casing, taken from the last LoginDetail
	 * row read.
	 */
	public String getRecruiterCode() {
		String name = "";
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			Cursor cursor = db.rawQuery("Select RecruiterCode From LoginDetail",
					null);
			if (cursor.moveToFirst()) {
				do {
					name = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception ex) {
			db.close();
			ex.getMessage();
		}
		return name;
	}
	
	/**
	 * Unlike the other generic readers, no space follows the table name, so Condition must start
	 * with one. Example: " Where BankName='X'" gives "SELECT BankID FROM BankMaster Where
	 * BankName='X'"; without the leading space the table name and clause run together. The method
	 * returns the last row's value, or "".
	 */
	public String funGetTableValueFromBankID(String TableName,
			String ColumnName, String Condition) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT " + ColumnName + " FROM " + TableName;
		String value = "";
		if (!Condition.equalsIgnoreCase("")) {
			selectQuery = selectQuery + Condition;
		}

		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					value = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return value;
	}
		
	public String getCurrentDate() 
	{
		String name = "";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = null;
		try 
		{
			// No table is read: SQLite computes today's date from 'now', which is in UTC, and
			// formats it as day-month-year. For example, day 5 of month 3 gives "05-03-" followed
			// by the four-digit year.
			cursor = db.rawQuery("SELECT STRFTIME('%d-%m-%Y',DATE('now')) As CDATE",null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					name = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} 
		catch (Exception e) 
		{
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return name;
	}
	
	/**
	 * Reads CritCol from every row of TableName with no ordering or aggregate, and returns the
	 * value from the last row the cursor visits, or "" when the table is empty.
	 */
	public String getMaxDate(String TableName, String CritCol) {
		String name = "";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT " + CritCol + " FROM "
				+ TableName, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					name = cursor.getString(0);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			cursor.close();
			db.close();
			Log.e("Error", e.getMessage());
		}
		return name;
	}
	
	/**
	 * Department dropdown: the "--Select Department--" prompt, then the DepartmentName values
	 * sorted alphabetically.
	 */
	public List<String> GetDepartmentMaster() 
	{
		List<String> DepartmentMaster = new ArrayList<String>();
		DepartmentMaster.add("--Select Department--");
		SQLiteDatabase db = this.getReadableDatabase();
		try 
		{
			String selectQuery = "Select DepartmentName from DepartmentMaster Order By DepartmentName";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					DepartmentMaster.add(cursor.getString(0));
				} while (cursor.moveToNext());
				db.close();
			}
		} 
		catch (Exception e) 
		{
			Log.e("Error", e.getMessage());
			db.close();
		}
		return DepartmentMaster;
	}
	
	/**
	 * Relation dropdown built the same way from RelationMaster, with a "--Select Relation--"
	 * prompt.
	 */
	public List<String> GetRelationMaster() 
	{
		List<String> RelationMaster = new ArrayList<String>();
		RelationMaster.add("--Select Relation--");
		SQLiteDatabase db = this.getReadableDatabase();
		try 
		{
			String selectQuery = "Select Relation from RelationMaster Order By Relation";
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst())
			{
				do 
				{
					RelationMaster.add(cursor.getString(0));
				} while (cursor.moveToNext());
				db.close();
			}
		} 
		catch (Exception e) 
		{
			Log.e("Error", e.getMessage());
			db.close();
		}
		return RelationMaster;
	}	
	
	/**
	 * Resolves a QualificationID to its name. The Double is quoted as text, e.g. 3 becomes '3.0';
	 * returns "" when nothing matches.
	 */
	public String getQualiName(Double empType) {
		String name = "";
		String query = "Select Qualification From QualificationMaster"
				+ " Where " + "QualificationID='" + empType + "'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				name = cursor.getString(0);
			} while (cursor.moveToNext());

		}
		cursor.close();
		db.close();
		return name;
	}
	
	/**
	 * Resolves a DepartmentID to its name. The int is quoted as plain digits, e.g. 3 becomes '3';
	 * returns "" when nothing matches.
	 */
	public String getDepName(int empType) {
		String name = "";
		String query = "Select DepartmentName From DepartmentMaster"
				+ " Where " + "DepartmentID='" + empType + "'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				name = cursor.getString(0);
			} while (cursor.moveToNext());

		}
		cursor.close();
		db.close();
		return name;
	}
	
	/**
	 * Resolves a RelationID to its Relation text in the same way, returning "" when the id is
	 * absent.
	 */
	public String getRelation(int empType) {
		String name = "";
		String query = "Select Relation From RelationMaster"
				+ " Where " + "RelationID='" + empType + "'";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				name = cursor.getString(0);
			} while (cursor.moveToNext());

		}
		cursor.close();
		db.close();
		return name;
	}
}
