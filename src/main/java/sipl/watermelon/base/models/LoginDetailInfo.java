/*
 * Plain record of recruiter login fields, with RecruiterID the only int.
 */
package sipl.watermelon.base.models;

public class LoginDetailInfo {
    public String RecruiterCode, RecruiterName, IMEINo;
    public int RecruiterID;
    public String Password;
}
