/*
 * Plain record of five public string fields and no behaviour.
 */
package sipl.watermelon.base.models;

public class EmployeeReferenceInfo {
    public String ReferenceName, ReferenceMobileNo, CreatedDate, Status, City;
}
