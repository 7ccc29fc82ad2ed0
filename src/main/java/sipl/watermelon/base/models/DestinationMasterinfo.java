package sipl.watermelon.base.models;

public class DestinationMasterinfo {
    public double CityID;
    public String CityName, StateCode, CreatedDate;
}
