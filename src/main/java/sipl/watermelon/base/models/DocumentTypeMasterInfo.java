package sipl.watermelon.base.models;

public class DocumentTypeMasterInfo {
    public double DocTypeID;
    public String DocTypeName;
    public String CreatedDate;
}
