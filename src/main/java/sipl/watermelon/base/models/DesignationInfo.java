package sipl.watermelon.base.models;

public class DesignationInfo {
    public String DesignationID, DesignationName, DesignationNameVal;
    public double ClientID;
    public String CreatedDate;
}
