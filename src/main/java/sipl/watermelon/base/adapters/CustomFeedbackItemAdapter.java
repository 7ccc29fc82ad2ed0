/*
 * Lists an employee's document photos by type, sub-type and caption, and gives each row an edit
 * button and a view button. Edit passes the row's document id, type, sub-type and employee id to
 * EmpolyeeUpdateDocumentActivity. View, for documents not marked local, posts the document id to a
 * web API through CustomVolley, finds the matching entry in the JSON array reply and shows its
 * Base64 image in an alert dialog. A progress dialog built in the two-argument constructor is
 * shown while the request runs and dismissed on either reply or error. Rows are recycled, so the
 * buttons find their item through a tag reset at every bind.
 */
package sipl.watermelon.base.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.activities.EmpolyeeUpdateDocumentActivity;
import sipl.watermelon.base.models.CandidateDocPhotoInfo;
import sipl.watermelon.base.utils.CustomNetworkConnectivity;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class CustomFeedbackItemAdapter extends BaseAdapter  {
    /**
     * Passed as the request tag on each CustomVolley call.
     */
    public final String TAG = CustomFeedbackItemAdapter.class.getSimpleName();
    Context context;
    List<CandidateDocPhotoInfo>dataList;
    private static CustomFeedbackItemAdapter adapter;
    AlertDialog alertDialog;
    Dialog pd;
    public CustomFeedbackItemAdapter() {

    }

    /**
     * Stores and returns a new adapter made by the no-argument constructor, which leaves the
     * context, list and progress dialog unset.
     */
    public CustomFeedbackItemAdapter getInstance()
    {
        adapter = new CustomFeedbackItemAdapter();
        return adapter;
    }
    public CustomFeedbackItemAdapter(Context context,List<CandidateDocPhotoInfo>dataList) {
        this.context = context;
        this.dataList = dataList;

        // pd stays null for adapters from the no-argument constructor, so every use below checks
        // it first.
        pd = CustomProgressDialog.getInstance().customProgressDialog(context);


    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the CandidateDocPhotoInfo, so code that needs the
        // record must read dataList.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CustomFeedbackItemAdapter.ViewHolder holder = null;
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.custom_feedback_item_template, viewGroup, false);
            holder = new CustomFeedbackItemAdapter.ViewHolder();
            holder.txtDocumentType = convertView.findViewById(R.id.txtDocumentType);
            holder.txtDocumentSubType = convertView.findViewById(R.id.txtDocumentSubType);
            holder.txtCaption = convertView.findViewById(R.id.txtCaption);
            holder.imgViewImage = (ImageButton) convertView.findViewById(R.id.imgViewImage);
            holder.imgEditImage = (ImageButton) convertView.findViewById(R.id.imgEditImage);

            // Attached once per inflated row; it reads the item from the button's tag instead of
            // capturing it, so a recycled row acts on whichever item was bound last.
            holder.imgEditImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageButton button = (ImageButton)view;
                    CandidateDocPhotoInfo photoInfo = (CandidateDocPhotoInfo)button.getTag();
                    // EmpDocID must be a decimal integer string, since Integer.parseInt throws
                    // NumberFormatException otherwise; for example "57" is passed as 57.
                    EmpolyeeUpdateDocumentActivity.getInstance().sendFromUploadButton(Integer.parseInt(photoInfo.EmpDocID),photoInfo.DocumentType,photoInfo.DocumentSubType,String.valueOf(photoInfo.EmployeeId));


                }
            });
            holder.imgViewImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ImageButton button = (ImageButton)view;
                    CandidateDocPhotoInfo photoInfo = (CandidateDocPhotoInfo)button.getTag();
                    // Only items whose isLocal is not 1 are fetched from the server; for others
                    // the tap does nothing.
                    if(photoInfo.isLocal != 1) {
                        getEmpUpdateDocImage(photoInfo.EmpDocID);
                    }

                }
            });

            convertView.setTag(holder);
        } else {
            holder = (CustomFeedbackItemAdapter.ViewHolder) convertView.getTag();
        }

        final CandidateDocPhotoInfo photoInfo = dataList.get(i);
        holder.txtDocumentType.setText(photoInfo.DocumentType);
        holder.txtDocumentSubType.setText(photoInfo.DocumentSubType);

        holder.txtCaption.setText(photoInfo.DocumentCaption);

        // Tags are reset on every bind so the once-attached listeners see the current row's item.
        holder.imgEditImage.setTag(photoInfo);
        holder.imgViewImage.setTag(photoInfo);


        return convertView;
    }

    public class ViewHolder {
        TextView txtDocumentType,txtDocumentSubType,txtCaption;
        ImageButton imgEditImage,imgViewImage;
    }

    /**
     * Runs only when CustomNetworkConnectivity reports a connection; otherwise it returns without
     * any message.
     */
    public void getEmpUpdateDocImage(final String EmpDOCID) {
        if(CustomNetworkConnectivity.getInstance().checkInternetConnection(context)){
            String URL = "https://api.example/api/WebAPI//GetDocumentImage";
            // Form parameters are the token, the requested document id, and Type set to Employee.
            HashMap<String, String> params = new HashMap<>();
            params.put("Token", "YOUR_API_TOKEN");
            params.put("CandidateDocID", EmpDOCID);
            params.put("Type", "Employee");

            if(pd !=null)
                pd.show();
            CustomVolley.getInstance().postVolley(
                    context, URL, params, this.TAG, new CustomVolley.IRequestCallbacks() {
                        @Override
                        public void onStringResponse(String response) {
                            // The progress dialog is dismissed first on both the success and the
                            // error path, so it closes however the request ends.
                            if(pd != null) {
                                if(pd.isShowing())
                                    pd.dismiss();
                            }

                            // A null or empty body is ignored.
                            if (response != null && !response.isEmpty()) {

                                try {
                                    JSONArray array = new JSONArray(response);
                                    array.getJSONObject(0).has("Error");
                                    JSONObject json;

                                    // The whole reply is scanned, and each entry whose
                                    // CandidateDocID matches opens its own dialog, so duplicate
                                    // matches open several. A parse error or a missing key jumps
                                    // to the catch, which only logs.
                                    for (int i = 0; i < array.length(); i++) {
                                        json = array.getJSONObject(i);
                                        if(json.getString("CandidateDocID").equals(EmpDOCID))
                                        {
                                            ShowImageDialog(json.getString("DocumentImage"));
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("Error", e.getMessage());
                                }
                            }
                        }
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if(pd != null) {
                                if(pd.isShowing())
                                    pd.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Decodes the Base64 text to bytes and then to a Bitmap; if the bytes are not a decodable
     * image, decodeByteArray returns null and the ImageView stays empty. context must be an
     * Activity, since it is cast to one to find layout_root.
     */
    public void ShowImageDialog(String photo){
        byte[] decodedString = Base64.decode(photo.getBytes(),Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = li.inflate(R.layout.diag_showimage_template, (ViewGroup) ((Activity)context).findViewById(R.id.layout_root));
        ImageView fullimage = (ImageView) layout.findViewById(R.id.fullimage);
        fullimage.setImageBitmap(decodedByte);

        builder.setView(layout);
        // The Ok button only closes the dialog.
        builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.create();
        builder.show();
    }
}
