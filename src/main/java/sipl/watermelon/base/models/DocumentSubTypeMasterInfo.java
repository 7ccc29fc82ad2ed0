package sipl.watermelon.base.models;

public class DocumentSubTypeMasterInfo {
    public double DocSubTypeID, DocTypeID;
    public String DocSubTypeName, CreatedDate;
}
