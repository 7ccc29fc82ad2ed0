package sipl.watermelon.base.models;

public class ClientVisitModel {
    public String ClientName, Branch, ContactTo, MobileNo, Date, TimeFrom, TimeTo, Purpose, Address;
    public int ISUpadateOnLive, Id;
    public double Lat, lng;
}
