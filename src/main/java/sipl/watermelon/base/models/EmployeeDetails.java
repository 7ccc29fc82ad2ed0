/*
 * Plain record with public fields and no methods: an employee's identity, contact, client, branch
 * and profile picture strings, plus an int ID and two double IDs.
 */
package sipl.watermelon.base.models;

public class EmployeeDetails {
    public int EmployeeID;
    public String EmployeeCode, EmployeeName, DOB, Mobile, Designation, DOL, Email;
    public String ClientName, ClientCode, BranchName, BranchCode;
    public double ClientID, BranchID;
    public String UserID, feedBack, DOJ, ProfilePic;
}
