package sipl.watermelon.base.models;

public class ClientMasterInfo {
    public double ClientID;
    public String ClientCode, ClientName, AddressLine, City, InTime, OutTime;
    public int Pincode;
    public String PhoneNo;
    public String CreatedDate;
}
