package sipl.watermelon.base.models;

public class ProfilePictureInfo {
    public int Profile_id, Cand_iddd;
    public String ProfilePicture;
}
