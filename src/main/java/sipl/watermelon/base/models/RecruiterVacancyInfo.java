/*
 * Plain record whose vacancy counts are all held as strings.
 */
package sipl.watermelon.base.models;

public class RecruiterVacancyInfo {
    public String JobRequisitionCode, RecruiterCode, Vacancies, VacanciesBalance, VacanciesClosed, VacanciesClosedByOtherVendors;
}
