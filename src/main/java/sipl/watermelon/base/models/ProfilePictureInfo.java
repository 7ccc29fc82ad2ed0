/*
 * Plain record linking an int Profile_id and Cand_id to a picture string.
 */
package sipl.watermelon.base.models;

public class ProfilePictureInfo {
    public int Profile_id, Cand_id;
    public String ProfilePicture;
}
