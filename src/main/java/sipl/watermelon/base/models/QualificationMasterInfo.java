/*
 * Plain record whose QualificationID is a double and other fields strings.
 */
package sipl.watermelon.base.models;

public class QualificationMasterInfo {
    public double QualificationID;
    public String Qualification, CreatedDate;
}
