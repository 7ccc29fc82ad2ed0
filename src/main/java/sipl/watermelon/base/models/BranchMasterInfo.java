package sipl.watermelon.base.models;

public class BranchMasterInfo {
    public double BranchID;
    public String BranchCode, BranchName;
    public double ClientID;
    public String CreatedDate;
}
