package sipl.watermelon.base.models;

public class DocumentScanInfo {
    public int Doc_id, Cand_id;
    public String Doc_Type, Doc_SubType, Doc_Caption, DocPicPath;
    public int isLocal, CandidateDocID, liveid;
    public String CandidateCode;
}
