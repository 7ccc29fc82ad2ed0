/*
 * Plain record of one qualification row; Qual_id is a boxed Integer, so it can be null.
 */
package sipl.watermelon.base.models;

public class QualificationDetailsInfo {
    public Integer Qual_id;
    public int Cand_id;
    public String Qualif, College;
    public double Percentage;
    public int PassYear;
    public int IsLocal;
    public int CandidateQulID;
}
