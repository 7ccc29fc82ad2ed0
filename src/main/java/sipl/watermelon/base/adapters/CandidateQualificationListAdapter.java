/*
 * Lists a candidate's qualifications and lets the user delete one after a confirmation dialog.
 * getView binds each QualificationDetailsInfo to a recycled row and tags the delete button with
 * that record. When the calling screen is "CandidateRegistration", records with IsLocal equal to 1
 * are removed straight from the shared list, while others are sent to the server by Qual_id, and
 * the list shrinks there only when the reply's Msg reads Success. In both cases the trimmed list
 * goes to CandidateRegistrationActivity.updateList with code 2 and the list as the third argument.
 */
package sipl.watermelon.base.adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import sipl.watermelon.R;
import sipl.watermelon.base.activities.CandidateRegistrationActivity;
import sipl.watermelon.base.models.QualificationDetailsInfo;
import sipl.watermelon.base.sharedprefs.SharedPreferencesmanager;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class CandidateQualificationListAdapter extends BaseAdapter {

	public final String TAG = CandidateQualificationListAdapter.class.getSimpleName();
	private Context context;
	/**
	 * The caller's list is kept by reference, so removals here change that same list, which the
	 * activity then receives back.
	 */
	private ArrayList<QualificationDetailsInfo> qualificationDetailsInfos;
	/**
	 * Built once in the constructor, shown before the delete request and dismissed in both
	 * callbacks.
	 */
	Dialog pd;
	/**
	 * Holds the latest alert so its own button listener can dismiss it; each new alert replaces
	 * it.
	 */
	AlertDialog alertDialog;
	/**
	 * Name of the calling screen; deletion runs only when it equals "CandidateRegistration"
	 * ignoring case.
	 */
	String fromPage;

	public CandidateQualificationListAdapter(Context context,
			ArrayList<QualificationDetailsInfo> qualificationDetailsInfos,
			String fromClass) {
		this.context = context;
		this.qualificationDetailsInfos = qualificationDetailsInfos;
		this.fromPage = fromClass;
		pd = CustomProgressDialog.getInstance().customProgressDialog(context);
	}

	/**
	 * Formats the int Wi-Fi address as dotted text for the IPAddress parameter of the delete
	 * request.
	 */
	public String getWifiIPAddress() {
		WifiManager wifiMgr = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		int ip = wifiMgr.getConnectionInfo().getIpAddress();

		return Formatter.formatIpAddress(ip);
	}

	@Override
	public int getCount() {
		return qualificationDetailsInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return qualificationDetailsInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift after a removal.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.candidate_qualification_template,
					parent, false);
			holder.linearDelete = (LinearLayout) convertView
					.findViewById(R.id.linearDelete);
			holder.txtQualification = (TextView) convertView
					.findViewById(R.id.txtQualification);
			holder.txtCollege = (TextView) convertView.findViewById(R.id.txtCollege);
			holder.txtPercentage = (TextView) convertView
					.findViewById(R.id.txtPercentage);
			holder.txtPassoutYear = (TextView) convertView
					.findViewById(R.id.txtPassoutYear);
			holder.txtid = (TextView) convertView.findViewById(R.id.txtid);
			holder.imgViewDelete = (ImageButton) convertView
					.findViewById(R.id.imgViewDelete);
			// Attached only when the row is first inflated. It reads the record from the button
			// tag at click time, so it stays correct when the row is recycled.
			holder.imgViewDelete.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            final ImageButton clkBtnDel = (ImageButton) v;
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    context);
                            builder.setTitle("Confirmation");
                            builder.setMessage("Are you sure to delete this record?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            // From any other screen, pressing Yes only closes the
                                            // dialog.
                                            if (fromPage
                                                    .equalsIgnoreCase("CandidateRegistration")) {
                                                QualificationDetailsInfo info = (QualificationDetailsInfo) clkBtnDel
                                                        .getTag();
                                                // Local records are only dropped from the list; saved ones are deleted on the server
                                                if (info.IsLocal == 1) {
                                                    // Matches by CandidateQulID, then removes the tagged
                                                    // record itself. The break ends the loop right after
                                                    // the removal, so the iterator does not continue
                                                    // over the changed list.
                                                    for (QualificationDetailsInfo item : qualificationDetailsInfos) {
                                                        if (item.CandidateQulID == info.CandidateQulID) {
                                                            qualificationDetailsInfos
                                                                    .remove(info);
                                                            break;
                                                        }
                                                    }
                                                    // The static activity instance can be null when that
                                                    // screen is gone, and then the refresh is skipped.
                                                    if (CandidateRegistrationActivity.getInstance != null) {
                                                        CandidateRegistrationActivity.getInstance
                                                                .updateList(
                                                                        2,
                                                                        null,
                                                                        qualificationDetailsInfos);
                                                    }
                                                } else {
                                                    // Qual_id is an Integer, as the intValue call in the
                                                    // reply handler shows. It is unboxed here, so a null
                                                    // Qual_id throws before any request is made.
                                                    deleteQualificationFromLive(info.Qual_id);
                                                }
                                            }
                                        }

                                    });
                            builder.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    });
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Rebinds text and tag on every call so recycled rows show and act on this position's
		// record.
		QualificationDetailsInfo info = qualificationDetailsInfos.get(position);
		holder.txtQualification.setText("Qualification: " + info.Qualif);
		holder.txtCollege.setText("College: " + info.College);
		holder.txtPercentage.setText("Percentage: " + info.Percentage);
		holder.txtPassoutYear.setText("Passout Year: " + info.PassYear);
		holder.imgViewDelete.setTag(info);

		return convertView;
	}

	private class ViewHolder {
		LinearLayout linearDelete;
		TextView txtQualification, txtCollege, txtPercentage, txtPassoutYear,
		txtid;
		ImageButton imgViewDelete;

	}

	/**
	 * Sends the delete with the recruiter code from shared preferences as UserCode and the Wi-Fi
	 * address. The list entry is removed only when the first reply object's Msg is Success.
	 */
	public void deleteQualificationFromLive(
			final int CandidateQualificationID) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Token", "YOUR_API_TOKEN");
		params.put("CandidateQualificationID", String.valueOf(CandidateQualificationID));
		params.put("UserCode", SharedPreferencesmanager.getRecruiterCode(context));
		params.put("IPAddress",getWifiIPAddress());
		if (pd != null) {
			pd.show();
		}

		CustomVolley.getInstance().getVolley(context, "https://api.rms-service.example/api/RMSWebAPI//DeleteQualificationDocument", params,
				TAG, new CustomVolley.IRequestCallbacks() {

					@Override
					public void onStringResponse(String response) {
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						// A null or empty reply returns once the progress dialog is closed,
						// leaving the list as it was.
						if (response == null || response.isEmpty()) {
							return;
						} else {
							try {
                                JSONArray resultArray = new JSONArray(response);
                                // An "Error" key in the first reply object shows a generic error
                                // alert. An empty array makes getJSONObject(0) throw into the
                                // catch below.
                                if (resultArray.getJSONObject(0).has("Error")) {

                                    alertDialog = CustomAlertDialog.getInstance()
                                            .customAlertDialog(context, "Error Status",
                                                    "Error", false, null, null,
                                                    "ok", new CustomAlertDialog.CustomClickListener() {

                                                        @Override
                                                        public void onCustomClick() {

                                                            alertDialog.dismiss();
                                                        }
                                                    });
                                    alertDialog.show();
                                }

								// Success is compared ignoring case. optString gives no match when
								// Msg is absent, so such a reply removes nothing.
								if (resultArray.getJSONObject(0).optString("Msg").equalsIgnoreCase("Success")) {
									for (QualificationDetailsInfo item : qualificationDetailsInfos) {
										// Matches on Qual_id, the same id that was sent, not on
										// the CandidateQulID used in the local path.
										if (item.Qual_id.intValue() == CandidateQualificationID) {
											qualificationDetailsInfos.remove(item);
											break;
										}
									}
									// Passes the trimmed list back as the third argument, with
									// code 2 selecting qualifications.
									CandidateRegistrationActivity.getInstance.updateList(2, null,
                                            qualificationDetailsInfos);
									// Shows the server's Msg text as the result.
									alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context,
											"Result", resultArray.getJSONObject(0).optString("Msg"), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {

												@Override
												public void onCustomClick() {

													alertDialog.dismiss();
												}
											});
									alertDialog.show();
								}
							} catch (Exception e) {
								// Any parse failure is logged and also shown to the user with the
								// exception message.
								Log.e("Error", e.getMessage());
								alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context,
										"Result",e.getMessage(), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {

											@Override
											public void onCustomClick() {

												alertDialog.dismiss();
											}
										});
								alertDialog.show();
							}
						}
					}

					// Unlike the document list, a network failure here closes the progress dialog
					// and also shows Volley's error message in an alert.
					@Override
					public void onErrorResponse(VolleyError error) {
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context,
								"Result",error.getMessage(), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {

									@Override
									public void onCustomClick() {

										alertDialog.dismiss();
									}
								});
						alertDialog.show();


					}
				});
	}

}
