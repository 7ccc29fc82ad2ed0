package sipl.watermelon.base.models;

public class CandidateDocPhotoInfo {
    public String EmpDocID, DocumentType, DocumentSubType, DocumentCaption;
    public int EmployeeId, isLocal;
}
