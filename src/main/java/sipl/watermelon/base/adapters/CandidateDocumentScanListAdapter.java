/*
 * Lists scanned candidate documents and lets the user view or delete each one from its row.
 * getView binds each DocumentScanInfo to a recycled row and stores that record as the tag of both
 * row buttons, and the click handlers read it back from there. Records with isLocal equal to 1
 * stay on the device: viewing decodes the file at DocPicPath, and deleting only removes the entry
 * from the shared list. Other records go through CustomVolley: viewing fetches the candidate's
 * documents and shows the matching one from Base64, and deleting calls the server and trims the
 * list only when the reply's State is true. Both delete paths pass the trimmed list to
 * CandidateRegistrationActivity.updateList with code 1 and the list as the second argument.
 */
package sipl.watermelon.base.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sipl.watermelon.R;
import sipl.watermelon.base.activities.CandidateRegistrationActivity;
import sipl.watermelon.base.models.DocumentScanInfo;
import sipl.watermelon.base.utils.CustomAlertDialog;
import sipl.watermelon.base.utils.CustomProgressDialog;
import sipl.watermelon.base.utils.CustomVolley;

public class CandidateDocumentScanListAdapter extends BaseAdapter {
	/**
	 * Passed to CustomVolley as the request tag for both server calls.
	 */
	public final String TAG = CandidateDocumentScanListAdapter.class.getSimpleName();
	private Context context;
	/**
	 * The caller's list is kept by reference, so removals here change that same list, which is
	 * then handed back to the activity.
	 */
	private ArrayList<DocumentScanInfo> documentScanInfos;
	/**
	 * One progress dialog, built once in the constructor and shown before each server request;
	 * both the success and the error callback dismiss it if it is still showing.
	 */
	Dialog pd;
	/**
	 * Holds the latest alert so that alert's own button listener can dismiss it; each new alert
	 * replaces the one stored before.
	 */
	AlertDialog alertDialog;
	/**
	 * Name of the calling screen, compared ignoring case with "CandidateRegistration" before any
	 * delete and before fetching a server copy.
	 */
	String fromPage = "";

	public CandidateDocumentScanListAdapter(Context context,
			ArrayList<DocumentScanInfo> documentScanInfos, String fromClass) {
		this.context = context;
		this.documentScanInfos = documentScanInfos;
		this.fromPage = fromClass;
		pd = CustomProgressDialog.getInstance().customProgressDialog(context);
	}

	@Override
	public int getCount() {

		return documentScanInfos.size();
	}

	@Override
	public Object getItem(int position) {

		return documentScanInfos.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position serves as the id, so ids shift once a row is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Listeners are attached only when a row is first inflated. They take the record from the
		// button tag rather than from position, so a recycled row always acts on the record it was
		// bound to most recently.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.candidate_documentscan_list,
					parent, false);
			holder.txtDocumentType = (TextView) convertView
					.findViewById(R.id.txtDocumentType);
			holder.txtDocumentSubType = (TextView) convertView
					.findViewById(R.id.txtDocumentSubType);
			holder.txtCaption = (TextView) convertView.findViewById(R.id.txtCaption);
			holder.txtImagePath = (TextView) convertView
					.findViewById(R.id.txtImagePath);
			holder.imgViewDelete = (ImageButton) convertView
					.findViewById(R.id.imgViewDelete);
			holder.imgViewImage = (ImageButton) convertView.findViewById(R.id.imgViewImage);
			holder.imgViewDelete.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							final ImageButton clkBtnDel = (ImageButton) v;
							AlertDialog.Builder builder = new AlertDialog.Builder(
									context);
							builder.setTitle("Confirmation");
							builder.setMessage("Are you sure to delete this document?");
							builder.setCancelable(false);
							builder.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// From any other screen, pressing Yes does nothing
											// beyond closing the dialog.
											if (fromPage
													.equalsIgnoreCase("CandidateRegistration")) {
												DocumentScanInfo docInfo = (DocumentScanInfo) clkBtnDel
														.getTag();
												// Local documents are only dropped from the list; saved ones are deleted on the server
												if (docInfo.isLocal == 1) {

													// Matches by Doc_id, then removes the tagged record
													// itself. The break ends the loop right after the
													// removal, so the for-each iterator never steps over
													// the changed list.
													for (DocumentScanInfo currentInfo : documentScanInfos) {
														if (currentInfo.Doc_id == docInfo.Doc_id) {
															documentScanInfos
															.remove(docInfo);
															break;
														}
													}
													// getInstance is a static field on the activity and
													// can be null when that screen is not alive; the
													// refresh is skipped in that case, but the list has
													// already shrunk.
													if (CandidateRegistrationActivity.getInstance != null) {
														CandidateRegistrationActivity.getInstance
														.updateList(
																1,
																documentScanInfos,
																null);
													}

												} else {
													// Sends the record's liveid as the candidate id and
													// passes the record along as well.
													deleteImageFromLive(
															docInfo.CandidateDocID,
															docInfo.liveid,docInfo);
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
			holder.imgViewImage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ImageButton clkBtn = (ImageButton)v;
					DocumentScanInfo docInfo = (DocumentScanInfo)clkBtn.getTag();
					// Local scans are shown from the file straight away, whatever screen created
					// the adapter.
					if (docInfo.isLocal == 1) {
						loadPhoto(docInfo.DocPicPath);
					}else{
						// Server-side scans are fetched only from the registration screen;
						// elsewhere the tap has no effect.
						if (fromPage.equalsIgnoreCase("CandidateRegistration")) {
							GetImageFromLive(docInfo.liveid,docInfo.CandidateCode,docInfo.CandidateDocID);
						}
					}
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Text and tags are rebound on every call, whether the row is new or recycled, so the
		// listeners always see this position's record.
		DocumentScanInfo docInfo = documentScanInfos.get(position);
		holder.txtDocumentType.setText("DocumentType :" + docInfo.Doc_Type);
		holder.txtDocumentSubType.setText("DocumentSubType :"
				+ docInfo.Doc_SubType);
		holder.txtCaption.setText("Caption :" + docInfo.Doc_Caption);
		holder.txtImagePath.setText("DocPicPath :" + docInfo.DocPicPath);
		holder.imgViewDelete.setTag(docInfo);
		holder.imgViewImage.setTag(docInfo);
		return convertView;
	}

	/**
	 * Decodes with inSampleSize 2, which halves width and height: a 4000x3000 scan loads as
	 * 2000x1500, a quarter of the pixels. If the file cannot be decoded, the bitmap is null and
	 * the dialog shows an empty image. The context must be an Activity because of the cast used to
	 * find layout_root.
	 */
	private void loadPhoto(String imagePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath,
				options);
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_fullimage_dialog,
				(ViewGroup) ((Activity) context).findViewById(R.id.layout_root));
		ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
		image.setImageBitmap(bitmap);

		dialog.setView(layout);
		dialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		dialog.create();
		dialog.show();
}
	private class ViewHolder {
		TextView txtDocumentType, txtDocumentSubType, txtCaption, txtImagePath;
		ImageButton imgViewDelete,imgViewImage;
	}

	/**
	 * WifiManager gives the address as an int, and Formatter turns it into dotted text. This is
	 * sent as IPAddress with each delete request.
	 */
	public String getWifiIPAddress() {
		WifiManager wifiMgr = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		int ip = wifiMgr.getConnectionInfo().getIpAddress();

		return Formatter.formatIpAddress(ip);
	}

	/**
	 * The server delete path. The list entry is removed only after a reply whose State is true,
	 * and it is matched by CandidateDocID instead of the Doc_id used for local records.
	 */
	public void deleteImageFromLive(final int CandidateDOCID, final int candidateId, final DocumentScanInfo docInfo) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Token", "YOUR_API_TOKEN");
		params.put("IPAddress", getWifiIPAddress());
		params.put("CandidateID", ""+candidateId);
		params.put("Type", "Candidate");
		params.put("CandidateDocID", "" +CandidateDOCID);

		// The progress dialog stays up until one of the two callbacks below closes it.
		if (pd != null) {
			pd.show();
		}

		CustomVolley.getInstance().getVolley(context, "https://api.rms-service.example/api/RMSWebAPI//DeleteDocument", params,
				TAG, new CustomVolley.IRequestCallbacks() {

					@Override
					public void onStringResponse(String response) {
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						// A null or empty reply ends quietly once the progress dialog is closed,
						// leaving the list and screen as they were.
						if (response == null || response.isEmpty()) {
							return;
						} else {
							try {
								JSONArray resultArray = new JSONArray(response);
								// An "Error" key shows an alert and stops there. Otherwise State
								// below decides the outcome. A missing State makes getBoolean
								// throw, and an empty array makes getJSONObject(0) throw; both land
								// in the catch block, which shows the exception text.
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
									return;
								}

								JSONObject jsonObject = resultArray
										.getJSONObject(0);
								boolean state = jsonObject
										.getBoolean("State");
								// A false State changes nothing and shows no message.
								if(state == true) {


									// Removes the first entry with the sent CandidateDocID; the
									// break stops iteration right after the removal.
									for (DocumentScanInfo currentInfo : documentScanInfos) {
										if (currentInfo.CandidateDocID == CandidateDOCID) {
											documentScanInfos.remove(currentInfo);
											break;
										}
									}
									if (CandidateRegistrationActivity.getInstance != null) {
										CandidateRegistrationActivity.getInstance
												.updateList(1, documentScanInfos, null);
									}

									// Shows the server's Res text. If Res is missing, getString
									// throws after the list has already been trimmed, and the
									// catch block's alert appears instead.
									alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context,
											"Result",jsonObject.getString("Res"), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {

												@Override
												public void onCustomClick() {

													alertDialog.dismiss();
												}
											});
									alertDialog.show();
								}

						} catch (Exception e) {
							Log.e("Error", e.getMessage());
							alertDialog = CustomAlertDialog.getInstance().customAlertDialog(context,
									"Result",e.toString(), false, null, null, "ok", new CustomAlertDialog.CustomClickListener() {

										@Override
										public void onCustomClick() {

											alertDialog.dismiss();
										}
									});
							alertDialog.show();
						}
					}
				}

					// A network failure only closes the progress dialog; no message is shown and
					// the list stays as it was.
					@Override
					public void onErrorResponse(VolleyError error) {
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
					}
				});


	}
	/**
	 * Asks the server for all of the candidate's documents by CandidateID and CandidateCode. The
	 * reply array is scanned for entries whose CandidateDocID equals the requested id, and each
	 * match opens its own image dialog, so no match shows nothing.
	 */
	public void GetImageFromLive(final int candidateId, final String candidateCode, final int CandidateDocID) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Token", "YOUR_API_TOKEN");
		params.put("CandidateID",""+candidateId);
		params.put("CandidateCode", candidateCode);
		if (pd != null) {
			pd.show();
		}

		CustomVolley.getInstance().getVolley(context, "https://api.rms-service.example/api/RMSWebAPI//GetCandidateDocument", params,
				TAG, new CustomVolley.IRequestCallbacks() {

					@Override
					public void onStringResponse(String response) {
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						if (response == null || response.isEmpty()) {
							return;
						} else {
							try {

								JSONArray resultArray = new JSONArray(response);
								resultArray.getJSONObject(0).has("Error");

								// A missing CandidateDocID or DocumentImage in any entry throws
								// and stops the scan at that entry.
								for (int jsoCount = 0; jsoCount < resultArray.length(); jsoCount++) {
									JSONObject jsonObject = resultArray
											.getJSONObject(jsoCount);
									int id = jsonObject
											.getInt("CandidateDocID");
									if (id == CandidateDocID) {
										ShowImageDialog(jsonObject.
												getString("DocumentImage"));
									}
								}

							} catch (Exception e) {
								// Parse and decode failures are only logged; the user sees no
								// message.
								Log.e("Error", e.getMessage());
							}
						}
					}

					// On a network failure the progress dialog is closed and nothing else happens.
					@Override
					public void onErrorResponse(VolleyError error) {
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
					}
				});
	}


	/**
	 * Decodes the Base64 text with flag 0 (default) into bytes, then into a bitmap, and shows it
	 * in the image dialog layout. Malformed Base64 makes Base64.decode throw
	 * IllegalArgumentException, which the caller's catch logs. Bytes that are not an image give a
	 * null bitmap and an empty image. The context must be an Activity.
	 */
	public void ShowImageDialog(String imageStr)
	{

		byte[] imgByte = Base64.decode(imageStr.getBytes(), 0);
		Bitmap bmImg = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.diag_showimage_template,
				(ViewGroup) ((Activity) context).findViewById(R.id.layout_root));
		ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
		image.setImageBitmap(bmImg);

		dialog.setView(layout);
		dialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		dialog.create();
		dialog.show();

	}
}
