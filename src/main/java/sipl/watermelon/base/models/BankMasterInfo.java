package sipl.watermelon.base.models;

public class BankMasterInfo {
    public double BankID;
    public String BankCode, BankName, IFSCPrefix, CreatedDate;
}
