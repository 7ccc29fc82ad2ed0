/*
 * Plain record of three public string fields and no behaviour.
 */
package sipl.watermelon.base.models;

public class FromBankInfo {
    public String BankID, BankName, CreatedDate;
}
