package sipl.watermelon.base.models;

public class CandidateInfo {
    public int Candidate_id;
    public String Name, DOB, Gender, FatherName, MaritalStatus, Email, Phone, Address1, Address2, State, City, PinCode;
    public String AadhaarNo, BankName, AccountNo, NameInBankAcc, IFSCCode, CandidateType, ClientEmpCode, DOJ, JoiningType;
    public String ReasonOfLeaving, NomineeName, NomineeDOB, NomineeAadhar;
    public String JobReqCode = "";
    public String Source, ContractExpDate, Religion, Experience;
    public double ClientID, BranchID;
    public String DesignationID;
    public int DepartmentID;
    public double QualificationID;
    public int NomineeRelationshipID;
    public String CandidateLivUpdateID, Isupdateonlive, ProfilePicture;
    public String TotalDocuments, TotalUpdatedDocuments, TotalQualificationRecord, TotalUpdatedQualificationRecord;
    public String CandidateCode, RegisteredDate;
}
