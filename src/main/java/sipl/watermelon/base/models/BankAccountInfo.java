package sipl.watermelon.base.models;

public class BankAccountInfo {
    public int EmpID;
    public String EmpCode, EmpName, DOB, EMail, Mobile, ClientBankID, BankStatusColor, BankID, BankAccountNo, IFSCCode, AccountOpeningDate, BankName, BankStatus, FatherName;
}
