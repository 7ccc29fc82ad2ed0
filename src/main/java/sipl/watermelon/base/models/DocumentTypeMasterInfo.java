package sipl.watermelon.base.models;

public class DocumentTypeMasterInfo {
    public static double DocTypeID;
    public static String DocTypeName;
    public String CreatedDate;
}
