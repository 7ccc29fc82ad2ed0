/*
 * Plain record with an int ID and six strings; DesignationID is a string.
 */
package sipl.watermelon.base.models;

public class JobReqCodeInfo {
    public int JobReqId;
    public String JobReqCode, ClientCode, BranchName, Designation, DesignationID, CreatedDate;
}
