package sipl.watermelon.base.models;

public class DepartmentInfo {
    public int DepartmentID;
    public String DepartmentName, CreatedDate;
}
