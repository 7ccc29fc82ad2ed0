/*
 * Updates rows already stored locally: it marks candidate records, scanned documents,
 * qualifications and profile pictures as sent to the server and changes a recruiter's password or
 * a candidate's server code. Each method sets the new values in ContentValues, runs one UPDATE
 * whose WHERE clause binds the given key as a string argument, closes the database and returns the
 * number of rows changed, 0 when no row matches, or -1 when an exception is caught and logged. The
 * Isupdateonlive flag set to "1" here is the one DatabaseHandlerInsert writes as "0".
 */
package sipl.watermelon.base.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DatabaseHandlerUpdate extends DatabaseHandler {

    public DatabaseHandlerUpdate(Context context) {
        super(context);
    }

    /**
     * Matches on Candidate_id, so a candidate with id 42 has the key bound as "42" and only that
     * candidate row is marked.
     */
    public long updateCandidateRegForm(int last_id) {

        long id = -1;
        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues values = new ContentValues();

        try {
            values.put("Isupdateonlive", "1");

            // updating Row
            id = db.update("CandidateInfo",
                    values,
                    "Candidate_id=?",
                    new String[]{String.valueOf(last_id)});

            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Matches a single document by Doc_id, not by candidate, so each scanned document is marked on
     * its own.
     */
    public long updateCandidatetDocumentType(int last_id) {

        long id = -1;
        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues values = new ContentValues();

        try {
            values.put("Isupdateonlive", "1");

            // updating Row
            id = db.update("DocumentScanInfo",
                    values,
                    "Doc_id=?",
                    new String[]{String.valueOf(last_id)});
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Matches a single qualification row by its Qual_id.
     */
    public long updateCandidatetQualificationDocumentType(int last_id) {

        long id = -1;
        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues values = new ContentValues();

        try {
            values.put("Isupdateonlive", "1");

            // updating Row
            id = db.update("QualificationDetailsInfo",
                    values,
                    "Qual_id=?",
                    new String[]{Integer.toString(last_id)});
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Matches on Candidate_id, so every picture row of that candidate is marked at once.
     */
    public long updateCandidatetProfilePicMaster(int lastcandidate_id) {

        long id = -1;
        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues values = new ContentValues();

        try {
            values.put("Isupdateonlive", "1");

            // updating Row
            id = db.update("ProfilePicture",
                    values,
                    "Candidate_id=?",
                    new String[]{"" + lastcandidate_id});
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }


    /**
     * Writes the new password over every LoginDetail row whose RecruiterId equals recruiterId; an
     * unknown id changes nothing and returns 0.
     */
    public long updateRecruiterPassword(String newPassword, String recruiterId) {
        long id = -1;
        SQLiteDatabase db = this.getReadableDatabase();

        ContentValues values = new ContentValues();

        try {
            values.put("Password", newPassword);

            // updating Row
            id = db.update("LoginDetail",
                    values,
                    "RecruiterId=?",
                    new String[]{recruiterId});
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }

    /**
     * Stores the server-side id and the candidate code on the row with Candidate_id cId, leaving
     * Isupdateonlive as it was.
     */
    public long UpdateClientCandidateCode(int cId,String livId,String code) {

        long id = -1;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {

            values.put("CandidateLivUpdateID", livId);
            values.put("CandidateCode", code);

            // updating Row
            id = db.update("CandidateInfo",
                    values,
                    "Candidate_id=?",
                    new String[]{String.valueOf(cId)});
            db.close(); // Closing database connection
        } catch (Exception e) {
            db.close();
            Log.e("Error", e.getMessage());
        }
        return id;
    }
}
