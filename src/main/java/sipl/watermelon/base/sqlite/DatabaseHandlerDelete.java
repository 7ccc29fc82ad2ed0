package sipl.watermelon.base.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Base SQLite Database Deleting Concept
 */
public class DatabaseHandlerDelete extends DatabaseHandler{

    /**
     * constructor of SQLite Helper class
     */
    public DatabaseHandlerDelete(Context context) {
        super(context);
    }

    /**
     * Deleting all records from Login table
     */
    public void deleteLogin(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // A null where clause removes every row. Whichever table the caller names is emptied;
            // the method name does not limit it to one table. The same holds for every method here
            // that takes a table name.
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting all records of StateMaster table
     */
    public void deleteStateMaster(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting all records of DestinationMaster table
     */
    public void deleteDestinationMaster(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting all records of BankMaster table
     */
    public void deleteBankMaster(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting all records of ClientMaster table
     */
    public void deleteClientMaster(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting all records of JobRecqCodeMaster table
     */
    public void deleteJobRecqCodeMaster(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting all records of BranchMaster table
     */
    public void deleteBranchMaster(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting all records of DocumentTypeMaster table
     */
    public void deleteDocumentTypeMaster(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting all records of AllDesignation table
     */
    public void deleteDesignation() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The table name is fixed, so the caller passes nothing and always empties
            // "AllDesignation".
            db.delete("AllDesignation", null, null);
        } catch (Exception e) {e.getMessage();}
    }
    /*
    * Deleting all records of Client Designation table
    * */
    public void deleteClientDesignation(){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // "Designation" is a separate table from "AllDesignation", which deleteDesignation
            // clears.
            db.delete("Designation", null, null);
        } catch (Exception e) {e.getMessage();}
    }
    /**
     * Deleting all records of QualificationMaster table
     */
    public void deleteQualificationMaster(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting all records of DocumentSubTypeMaster table
     */
    public void deleteDocumentSubTypeMaster(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(tableName, null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     *Deleting All Records of Candidate Master Table
     */

    public void funcDeleteRecordsOfTableCandidateMaster(String tableName){
        SQLiteDatabase dbase= this.getWritableDatabase();
        try{
            dbase.delete(tableName,null,null);
        }
        catch(Exception e){
            // Unlike the earlier methods, a failure here is logged under the tag "Error" instead
            // of being dropped.
            Log.e("Error",e.getMessage());
        }
    }

    /**
     *Deleting All Records of DocumentScanInfo Table
     */

    public void funcDeleteRecordsOfTableDocumentScanInfo(String tableName){
        SQLiteDatabase dbase=this.getWritableDatabase();
        try{
            dbase.delete(tableName,null,null);
        }catch(Exception ex){
            Log.e("Error",ex.getMessage());
        }
    }

    /**
     *Deleting All Records of QualificationDetailsInfo Table
     */

    public void funcDeleteRecordsOfTableQualificationDetailsInfo(String tableName){
        SQLiteDatabase dbase=this.getWritableDatabase();
        try{
            dbase.delete(tableName,null,null);
        }catch(Exception ex){
            Log.e("Error",ex.getMessage());
        }
    }

    /**
     * Deleting The CandidateInfo Based On Respective Id of Candidate
     */

    public void funcDeleteCandidatePreviousData(int iCandidateId){
        SQLiteDatabase dbase=this.getWritableDatabase();
        try{
            // The id is bound as a query argument, so 42 is matched as the text "42" against
            // Candidate_id. If no row matches, nothing is deleted and no error is raised.
            String where="Candidate_id=?";
            String[] whereArgs={String.valueOf(iCandidateId)};
            dbase.delete("CandidateInfo",where,whereArgs);
            // This line runs only when delete does not throw. A later getWritableDatabase call on
            // this helper opens the database again.
            dbase.close();
        }catch(Exception ex){
            Log.e("Error",ex.getMessage());
        }
    }


    /**
     *  Deleting The DocumentScanInfo Based On Respective Id of Candidate
     */

    public void funcDeleteDocumentPreviousData(int iCandidateId){
        SQLiteDatabase dbase=this.getWritableDatabase();
        try{
            String where="Candidate_id=?";
            String[] whereArgs={String.valueOf(iCandidateId)};
            dbase.delete("DocumentScanInfo",where,whereArgs);
            // As with CandidateInfo, only this candidate's rows go, and the close runs only after
            // a successful delete.
            dbase.close();
        }catch(Exception ex){
            Log.e("Error",ex.getMessage());
        }

    }

    /**
     *  Deleting The QualificationDetailsInfo Based On Respective Id of Candidate
     */

    public void funcDeleteQualificationPreviousData(int iCandidateId){
        SQLiteDatabase dbase=this.getWritableDatabase();
        try{
            String where="Candidate_id=?";
            String[] whereArgs={String.valueOf(iCandidateId)};
            dbase.delete("QualificationDetailsInfo",where,whereArgs);
            // Rows of other candidates in QualificationDetailsInfo are kept. Only rows whose
            // Candidate_id matches are removed.
            dbase.close();
        }catch(Exception ex){
            Log.e("Error",ex.getMessage());
        }
    }
    /**
     *  Deleting The Profile Picture Based On Respective Id of Candidate
     */

    public void funcDeleteProfilePreviousData(int iCandidateId){
        SQLiteDatabase dbase=this.getWritableDatabase();
        try{
            String where="Candidate_id=?";
            String[] whereArgs={String.valueOf(iCandidateId)};
            dbase.delete("ProfilePicture",where,whereArgs);
            // The profile picture rows for this candidate go, and the close runs only after a
            // successful delete.
            dbase.close();
        }catch(Exception ex){
            Log.e("Error",ex.getMessage());
        }
    }

    /**
     *Deleting The Client Visit Based On Id
     */
    public void deleteClientVisit(int id){
        SQLiteDatabase db=this.getWritableDatabase();
        try{
            // Because id is an int, the clause is always numeric; for example, 7 gives "id=7".
            // Unlike the per-candidate methods, this one leaves the database open.
            String where="id="+id;
            db.delete("ClientVisit",where,null);
        }
        catch(Exception ex){
            Log.e("Error",ex.getMessage());
        }
    }

    /**
     * Deleting ALL ID's
     */
    public String deleteID(String tableName, String id)
    {
        SQLiteDatabase _db = this.getReadableDatabase();
        try{
            _db.delete(tableName,null,null);
        }catch (Exception ex){
            Log.e("Error",ex.getMessage());
        }
        return "";
    }

    /**
     * Deleting ALL Department Master
     */
    public void deleteDepartment()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The table name is fixed, so every DepartmentMaster row is removed and the caller
            // passes no name.
            db.delete("DepartmentMaster", null, null);
        } catch (Exception e) {e.getMessage();}
    }

    /**
     * Deleting ALL Relation master
     */
    public void deleteRelation()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The table name is fixed, so every RelationMaster row is removed and the caller
            // passes no name.
            db.delete("RelationMaster", null, null);
        } catch (Exception e) {e.getMessage();}
    }
}
