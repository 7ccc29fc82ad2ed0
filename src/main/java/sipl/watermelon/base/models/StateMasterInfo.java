/*
 * Plain record of three public string fields and no behaviour.
 */
package sipl.watermelon.base.models;

public class StateMasterInfo {
    public String StateCode, StateName, CreatedDate;
}
