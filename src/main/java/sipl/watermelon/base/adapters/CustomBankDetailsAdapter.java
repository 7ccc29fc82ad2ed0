/*
 * Fills rows of the custom_bank_details_template layout from a list of BankAccountInfo records,
 * showing an employee's identity, contact details and bank account details. getView follows the
 * view-holder pattern: a row is inflated and its views looked up only when no recycled view is
 * supplied, and each bind rewrites every field from the item at that position. A bank status of
 * "1" shows a red pending marker. Empty mobile, e-mail or father's name values are shown as N/A.
 */
package sipl.watermelon.base.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;

import sipl.watermelon.R;
import sipl.watermelon.base.models.BankAccountInfo;

public class CustomBankDetailsAdapter extends BaseAdapter{

        private Context _context;
        /**
         * Held by reference; getCount and getView read it directly, so after the caller changes it
         * the adapter must be told to refresh.
         */
        private List<BankAccountInfo> EmployeeList;
        BankAccountInfo info = new BankAccountInfo();
        boolean IsDelivered = false;
        String UserId ="";
        public CustomBankDetailsAdapter(Context context, List<BankAccountInfo> empList) {
            this._context = context;
            this.EmployeeList = empList;

        }

        @Override
        public int getCount() {
            return EmployeeList.size();
        }

        @Override
        public Object getItem(int position) {
            return EmployeeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Inflation and view lookups happen only for a new row; recycled rows reuse the
            // ViewHolder stored as their tag.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater)
                        _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.custom_bank_details_template, parent, false);
                holder = new ViewHolder();

                holder.txtEmpCode = (TextView) convertView.findViewById(R.id.txtEmpCode);
                holder.txtEmpName = (TextView) convertView.findViewById(R.id.txtEmpName);
                holder.txtDOB = (TextView) convertView.findViewById(R.id.txtDOB);
                holder.txtEMail = (TextView) convertView.findViewById(R.id.txtEMail);
                holder.txtFatherName = (TextView) convertView.findViewById(R.id.txtFatherName);
                holder.txtMobile = (TextView) convertView.findViewById(R.id.txtMobile);
                holder.txtBankStatusColor = convertView.findViewById(R.id.txtBankStatusColor);

                holder.txtClientBankID = convertView.findViewById(R.id.txtClientBankID);
                holder.txtBankID = convertView.findViewById(R.id.txtBankID);
                holder.txtBankAccountNo = convertView.findViewById(R.id.txtBankAccountNo);
                holder.txtIFSCCode = convertView.findViewById(R.id.txtIFSCCode);
                holder.txtAccountOpeningDate = convertView.findViewById(R.id.txtAccountOpeningDate);
                holder.txtBankName = convertView.findViewById(R.id.txtBankName);;
                holder.txtPending = convertView.findViewById(R.id.txtPending);
                holder.mCardView = (CardView) convertView.findViewById(R.id.cardview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every field below is rewritten on each bind, because a recycled row still holds the
            // previous item's values.
            final BankAccountInfo info = EmployeeList.get(position);


            // Both branches set visibility because rows are recycled: a row reused for a
            // non-pending account must hide the marker the earlier item may have shown. BankStatus
            // must be non-null, since equals is called on it.
            if(info.BankStatus.equals("1"))
            {
                holder.txtPending.setVisibility(View.VISIBLE);
                // The pending marker text is drawn in the red #E53935, parsed on each bind.
                holder.txtPending.setTextColor(Color.parseColor("#E53935"));
            }
            else
            {
                holder.txtPending.setVisibility(View.GONE);
            }

            // The employee code is shown in brackets; for example, EmpCode 1042 appears as [1042].
            holder.txtEmpCode.setText("[" + info.EmpCode + "]");
            holder.txtEmpName.setText(info.EmpName);
            holder.txtDOB.setText(info.DOB);
            holder.txtEMail.setText(info.EMail);
            holder.txtFatherName.setText(info.FatherName);
            holder.txtMobile.setText(info.Mobile);
            // The status colour value is displayed as text, not applied as a colour.
            holder.txtBankStatusColor.setText(info.BankStatusColor);
            holder.txtClientBankID.setText(info.ClientBankID);
            holder.txtBankID.setText(info.BankID);
            holder.txtBankAccountNo.setText(info.BankAccountNo);
            holder.txtIFSCCode.setText(info.IFSCCode);
            holder.txtAccountOpeningDate.setText(info.AccountOpeningDate);
            holder.txtBankName.setText(info.BankName);


            final String ColorStatus = info.BankStatusColor;


            // These checks overwrite the plain values set above, replacing an empty string with
            // N/A. Mobile, EMail and FatherName must be non-null, since equals is called on them.
            if(!info.Mobile .equals(""))
            {
                holder.txtMobile.setText(info.Mobile);
            }
            else
            {
                holder.txtMobile.setText("N/A");
            }

            if(!info.EMail .equals(""))
            {
                holder.txtEMail.setText(info.EMail);
            }else{
                holder.txtEMail.setText("N/A");
            }

            if(!info.FatherName .equals(""))
            {
                holder.txtFatherName.setText(info.FatherName);
            }else{
                holder.txtFatherName.setText("N/A");
            }

                // The card background is reset to white on every bind so recycled rows match.
                holder.mCardView.setCardBackgroundColor(Color.parseColor("#ffffff"));


            return convertView;
        }

        /**
         * Cached views of one inflated row, kept as the row's tag so later binds skip the lookups.
         */
        private class ViewHolder {

            LinearLayout llEmployeeName;
            TextView txtEmpCode, txtEmpName, txtDOB, txtEMail, txtFatherName, txtMobile, txtBankStatusColor,txtEmpID,txtClientBankID,txtBankAccountNo,txtIFSCCode,txtAccountOpeningDate,txtBankName,txtPending;
            TextView txtBankID;
            CardView mCardView;

        }
    }
