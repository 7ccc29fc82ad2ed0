/*
 * Binds a list of CandidateInfo records to rows of the candidate_shortdes_list layout, showing
 * each candidate's id, code, name, father's name and phone. getView inflates a row only when no
 * recycled view is supplied, caches its views in a ViewHolder kept as the row's tag, and then
 * fills it from the item at that position. The underlined phone field places a direct call when
 * tapped, after rejecting empty or too-short numbers. The constructor stores the caller's list by
 * reference, so the adapter reads that same list on every call.
 */
package sipl.watermelon.base.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import java.util.List;

import sipl.watermelon.R;
import sipl.watermelon.base.models.CandidateInfo;

/**
 * Adapter class for the candidate list.
 */

public class CandidateShortDescListDataAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, show toasts and start the call activity.
     */
    private Context context;
    private List<CandidateInfo> candidateSavedList;
    String UserId ="";
    public CandidateShortDescListDataAdapter(Context context, List<CandidateInfo> candidateSavedList) {
        this.context = context;
        this.candidateSavedList = candidateSavedList;

    }

    @Override
    public int getCount() {
        return candidateSavedList.size();
    }

    @Override
    public Object getItem(int position) {
        return candidateSavedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Inflate and look up views only for a fresh row; a recycled row already carries its
        // ViewHolder as its tag, which saves the findViewById calls on each scroll.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.candidate_shortdes_list, parent, false);
            holder = new ViewHolder();
            holder.txtCandidateIDSearch = convertView.findViewById(R.id.txtCandidateIDSearch);
            holder.txtCandidateNameSearch = convertView.findViewById(R.id.txtCandidateNameSearch);
            holder.txtFatherNameSearch = convertView.findViewById(R.id.txtFatherNameSearch);
            holder.txtEmailIDSearch = convertView.findViewById(R.id.txtEmailIDSearch);
            holder.txtCandidateCodeSearch = convertView.findViewById(R.id.txtCandidateCodeSearch);
            holder.cardView = (CardView) convertView.findViewById(R.id.cardview);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The click listener below captures this final item, and every bind replaces the row's old
        // listener, so a recycled row dials the number it currently shows.
        final CandidateInfo info = candidateSavedList.get(position);
        holder.txtCandidateIDSearch.setText(String.valueOf(info.Candidate_id));
        holder.txtCandidateCodeSearch.setText(info.CandidateCode);
        holder.txtCandidateNameSearch.setText(info.Name);
        holder.txtFatherNameSearch.setText(info.FatherName);
        // Wrapping the number in u tags through Html.fromHtml underlines it so it reads as
        // tappable.
        holder.txtEmailIDSearch.setText(Html.fromHtml("<u>" + info.Phone + "</u>"));

        // Tapping the phone number places a call to it
        holder.txtEmailIDSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // An empty number only shows a toast and no call is made.
                if (info.Phone.equalsIgnoreCase("")) {
                    Toast.makeText(context,"Mobile No. Does Not Exists...",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Numbers shorter than 10 characters are refused; for example "98765" (5
                // characters) shows the invalid toast, while a 10-digit number goes on to dial.
                if(info.Phone.length()<10)
                {
                    Toast.makeText(context,"Invalid Mobile No. To Call...",Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(context,"Calling..." + info.Phone,Toast.LENGTH_SHORT).show();
                String uri = "tel:" + info.Phone;
                // ACTION_CALL dials at once without the dialer's confirm step, and Android allows
                // it only when the CALL_PHONE permission has been granted.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // NEW_TASK lets startActivity work even when context is not an Activity, such as
                // an application context.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callIntent.setData(Uri.parse(uri));
                context.startActivity(callIntent);
            }
        });

        // The card colour is set on every bind so recycled rows all look the same.
        holder.cardView.setCardBackgroundColor(Color.WHITE);

        return convertView;
    }

    private class ViewHolder {
        TextView txtCandidateIDSearch, txtCandidateNameSearch,txtFatherNameSearch, txtEmailIDSearch,txtCandidateCodeSearch;
        CardView cardView;
    }
}
