package sipl.watermelon.base.models;

public class AttendanceInfo {
    public String Latitude, Longitude, PlaceName, RecruiterCode, Status;
}
