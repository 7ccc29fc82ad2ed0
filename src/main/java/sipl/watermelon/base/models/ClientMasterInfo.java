package sipl.watermelon.base.models;

public class ClientMasterInfo {
    public double ClientID;
    public String ClientCode, ClientName, AddressLine, City, InTime, OutTime;
    public int Pincode, PhoneNo;
    public String CreatedDate;
}
