/*
 * Plain record of an int RelationID with two string fields.
 */
package sipl.watermelon.base.models;

public class RelationInfo {
    public int RelationID;
    public String Relation, CreatedDate;
}
