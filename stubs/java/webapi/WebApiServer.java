package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the company's recruitment web API, which cannot be reached from here. It listens on
 * 127.0.0.1, routes on the last segment of the URL's path and answers in the JSON shapes the app
 * parses. Its data comes from stubs/seed.json and is kept in memory, so each server starts afresh.
 */
public class WebApiServer {

    private final HttpServer server;
    private final JSONObject data;

    public WebApiServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server and returns its base URL, e.g. http://127.0.0.1:40123. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] segments = path.split("/");
        String endpoint = segments.length == 0 ? "" : segments[segments.length - 1];
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        int status = 200;
        String reply;
        try {
            synchronized (data) {
                reply = answer(endpoint, params);
            }
            if (reply == null) {
                status = 404;
                reply = "Unknown endpoint " + endpoint;
            }
        } catch (JSONException e) {
            status = 500;
            reply = e.toString();
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String endpoint, Map<String, String> p) throws JSONException {
        switch (endpoint) {
            case "Login_New":
                return login(p);
            case "ChangePassword":
                return changePassword(p);
            case "Master":
                return master(p);
            case "GetRecruiterDashBoard":
                return select("vacancies", "RecruiterCode", p.get("RecruiterCode"), "No Record Found");
            case "GetEmployeeDetailsForRejoin":
                return employee(p);
            case "EmployeeReJoining":
                return rejoin(p);
            case "SaveEmployeeReference":
                return saveReference(p);
            case "GetEmployeeReferenceDetail":
                return references(p);
            case "GetPendingBankDetailEmployeeList":
                return pendingBankDetails(p);
            case "UpdateBankDetails":
                return updateBankDetails(p);
            case "GetEmpDocDetails":
                return employeeDocuments(p);
            case "GetDocumentImage":
                return documentImage(p);
            case "GetCandidateDescription_New":
                return searchCandidates(p);
            case "GetCandidateDocument":
                return candidateDocuments(p);
            case "DeleteDocument":
                return deleteDocument(p);
            case "DeleteQualificationDocument":
                return deleteQualification(p);
            case "Candidate":
                return createCandidate(p);
            case "UpdateCandidate":
                return updateCandidate(p);
            case "QualificationMaster":
            case "UpdateCandidateQualification":
                return saveQualification(p);
            case "CandidateDocument":
                return saveDocument(p);
            case "UpdateProfilePic":
                return saveProfilePicture(p);
            default:
                return null;
        }
    }

    private String login(Map<String, String> p) throws JSONException {
        JSONObject recruiter = recruiter(p.get("UserCode"));
        if (recruiter == null || !recruiter.getString("Password").equals(p.get("Password"))) {
            return rows(new JSONObject().put("Status", 0).put("Result", "Invalid User Code or Password."));
        }
        JSONObject row = new JSONObject(recruiter.toString()).put("Status", 1).put("Result", "Login Successfully");
        return rows(row);
    }

    private String changePassword(Map<String, String> p) throws JSONException {
        JSONObject recruiter = recruiter(p.get("UserCode"));
        if (recruiter == null || !recruiter.getString("Password").equals(p.get("EncryptedOldPassWord"))) {
            return rows(new JSONObject().put("Msg", "INV"));
        }
        recruiter.put("Password", p.get("EncryptedPassWord"));
        return rows(new JSONObject().put("Msg", "UPD"));
    }

    private String master(Map<String, String> p) throws JSONException {
        JSONArray list = data.getJSONObject("masters").optJSONArray(p.get("CallType"));
        return list == null ? error("Invalid CallType") : list.toString();
    }

    /** The rows of a list whose text key equals the value, ignoring case, or the Error row. */
    private String select(String list, String key, String value, String none) throws JSONException {
        JSONArray rows = data.getJSONArray(list);
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString(key).equalsIgnoreCase(value)) {
                found.put(rows.getJSONObject(i));
            }
        }
        return found.length() == 0 ? error(none) : found.toString();
    }

    /** The employee with the code, among those who left (IsRetired "1") or the active ones ("0"). */
    private String employee(Map<String, String> p) throws JSONException {
        JSONArray employees = data.getJSONArray("employees");
        for (int i = 0; i < employees.length(); i++) {
            JSONObject e = employees.getJSONObject(i);
            if (e.getString("EmpCode").equalsIgnoreCase(p.get("EmpCode")) && e.getString("IsRetired").equals(p.get("IsRetired"))) {
                return rows(e);
            }
        }
        return error("No Record Found");
    }

    /** Records a rejoining of an employee who left, who becomes active at the new client and branch. */
    private String rejoin(Map<String, String> p) throws JSONException {
        JSONObject employee = find("employees", "EmpID", p.get("EmpID"));
        if (employee == null || !employee.getString("IsRetired").equals("1")) {
            return new JSONObject().put("0", "Error").toString();
        }
        data.getJSONArray("rejoinings").put(fields(p));
        employee.put("IsRetired", "0").put("DOL", "").put("ClientCode", p.get("ClientCode")).put("ClientName", p.get("ClientName"))
                .put("BranchCode", p.get("BranchCode")).put("BranchName", p.get("BranchName"));
        return new JSONObject().put("0", "OK").put("Table", new JSONArray().put(new JSONObject().put("Res", "Success"))).toString();
    }

    private String saveReference(Map<String, String> p) throws JSONException {
        if (p.getOrDefault("REFERENCE_NAME", "").isEmpty() || p.getOrDefault("REFERENCE_MOBILE_NO", "").isEmpty()) {
            return rows(new JSONObject().put("State", "false").put("Res", "Reference name and mobile number are required."));
        }
        data.getJSONArray("references").put(new JSONObject().put("ReferenceName", p.get("REFERENCE_NAME"))
                .put("ReferenceMobileNo", p.get("REFERENCE_MOBILE_NO")).put("City", p.get("REFERENCE_CITY"))
                .put("PreferredLocation", p.get("PREFERRED_LOCATION")).put("JobCategory", p.get("JOB_CATEGORY"))
                .put("EmpID", p.get("EMP_ID")).put("EmpType", p.get("EMP_TYPE")).put("Status", "Pending")
                .put("CreatedDate", new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH).format(new Date())));
        return rows(new JSONObject().put("State", "true").put("Res", "Reference Saved Successfully."));
    }

    /** References are saved under the recruiter's code and asked for by the recruiter's id. */
    private String references(Map<String, String> p) throws JSONException {
        JSONObject recruiter = find("recruiters", "RecruiterID", p.get("EmpID"));
        JSONArray references = data.getJSONArray("references");
        JSONArray found = new JSONArray();
        for (int i = 0; recruiter != null && i < references.length(); i++) {
            if (references.getJSONObject(i).getString("EmpID").equalsIgnoreCase(recruiter.getString("RecruiterCode"))) {
                found.put(references.getJSONObject(i));
            }
        }
        return found.toString();
    }

    /** The recruiter's employees whose bank details are pending, all of them or the one with EmpCode. */
    private String pendingBankDetails(Map<String, String> p) throws JSONException {
        JSONArray employees = data.getJSONArray("employees");
        JSONArray found = new JSONArray();
        String code = p.getOrDefault("EmpCode", "");
        for (int i = 0; i < employees.length(); i++) {
            JSONObject e = employees.getJSONObject(i);
            if (e.getString("RecruiterCode").equalsIgnoreCase(p.get("RecruiterCode")) && e.getString("BankStatus").equals("1")
                    && (code.isEmpty() || e.getString("EmpCode").equalsIgnoreCase(code))) {
                found.put(e);
            }
        }
        return found.length() == 0 ? error("No Record Found") : found.toString();
    }

    /** Stores an employee's bank account and cheque image; the employee's bank details are no longer pending. */
    private String updateBankDetails(Map<String, String> p) throws JSONException {
        JSONObject employee = find("employees", "EmpID", p.get("EmpID"));
        if (employee == null) {
            return rows(new JSONObject().put("Status", "0").put("Msg", "Employee Not Found."));
        }
        JSONArray banks = data.getJSONObject("masters").getJSONArray("4");
        for (int i = 0; i < banks.length(); i++) {
            if (String.valueOf(banks.getJSONObject(i).getDouble("BankID")).equals(p.get("EmpBankID"))) {
                employee.put("BankID", String.valueOf(banks.getJSONObject(i).getInt("BankID"))).put("BankName", banks.getJSONObject(i).getString("BankName"));
            }
        }
        employee.put("ClientBankID", p.get("FromBankID")).put("BankAccountNo", p.get("AccountNo")).put("IFSCCode", p.get("IFSCCode"))
                .put("AccountOpeningDate", p.get("AccountOpeningDate")).put("BankStatus", "0").put("BankStatusColor", "Green");
        data.getJSONArray("bankUpdates").put(fields(p));
        return rows(new JSONObject().put("Status", "1").put("Msg", "Bank Details Updated Successfully."));
    }

    private String searchCandidates(Map<String, String> p) throws JSONException {
        JSONArray candidates = data.getJSONArray("candidates");
        JSONArray found = new JSONArray();
        for (int i = 0; i < candidates.length(); i++) {
            JSONObject c = candidates.getJSONObject(i);
            String designation = p.get("DesignationID");
            if (c.optString("UserID").equalsIgnoreCase(p.get("UserCode"))
                    && contains(c.optString("Name"), p.get("CandidateName"))
                    && contains(c.optString("Phone"), p.get("MobileNo"))
                    && (designation == null || designation.isEmpty() || designation.equals("0") || designation.equals(c.optString("Designation")))
                    && contains(c.optString("CandidateType"), p.get("CandidateType"))
                    && contains(c.optString("CandidateCode"), p.get("CandidateCode"))
                    && contains(c.optString("Aadhar"), p.get("AdhaarNo"))
                    && onOrAfter(c.optString("RegisteredDate"), p.get("DateFrom"))
                    && onOrAfter(p.get("DateTo"), c.optString("RegisteredDate"))) {
                found.put(new JSONObject()
                        .put("CandidateID", c.getInt("CandidateID"))
                        .put("CandidateCode", c.optString("CandidateCode"))
                        .put("CandidateName", c.optString("Name"))
                        .put("FatherName", c.optString("FatherName"))
                        .put("MobileNo", c.optString("Phone"))
                        .put("Designation", c.optString("Designation"))
                        .put("CandidateType", c.optString("CandidateType"))
                        .put("RegisteredDate", c.optString("RegisteredDate")));
            }
        }
        return found.length() == 0 ? error("Record Not Found") : found.toString();
    }

    private String candidateDocuments(Map<String, String> p) throws JSONException {
        JSONArray documents = data.getJSONArray("documents");
        JSONArray found = new JSONArray();
        for (int i = 0; i < documents.length(); i++) {
            JSONObject d = documents.getJSONObject(i);
            if (d.getString("CandidateType").equals("Candidate") && String.valueOf(d.getInt("CandidateID")).equals(p.get("CandidateID"))) {
                found.put(d);
            }
        }
        return found.length() == 0 ? error("No Document Found") : found.toString();
    }

    private String employeeDocuments(Map<String, String> p) throws JSONException {
        JSONArray employees = data.getJSONArray("employees");
        JSONArray documents = data.getJSONArray("documents");
        JSONArray found = new JSONArray();
        for (int i = 0; i < employees.length(); i++) {
            if (employees.getJSONObject(i).getString("EmpCode").equalsIgnoreCase(p.get("EmpCode"))) {
                for (int j = 0; j < documents.length(); j++) {
                    JSONObject d = documents.getJSONObject(j);
                    if (d.getString("CandidateType").equals("Employee") && d.getInt("CandidateID") == employees.getJSONObject(i).getInt("EmpID")) {
                        found.put(new JSONObject().put("CandidateDocID", d.getInt("CandidateDocID")).put("DocumentType", d.getString("DocumentType"))
                                .put("DocumentSubType", d.getString("DocumentSubType")));
                    }
                }
            }
        }
        return found.length() == 0 ? error("No Document Found") : found.toString();
    }

    private String documentImage(Map<String, String> p) throws JSONException {
        JSONObject document = find("documents", "CandidateDocID", p.get("CandidateDocID"));
        if (document == null || !document.getString("CandidateType").equals(p.get("Type"))) {
            return error("No Document Found");
        }
        return rows(new JSONObject().put("CandidateDocID", document.getInt("CandidateDocID")).put("DocumentImage", document.getString("DocumentImage")));
    }

    private String deleteDocument(Map<String, String> p) throws JSONException {
        JSONArray documents = data.getJSONArray("documents");
        for (int i = 0; i < documents.length(); i++) {
            JSONObject d = documents.getJSONObject(i);
            if (d.getString("CandidateType").equals(p.get("Type")) && String.valueOf(d.getInt("CandidateID")).equals(p.get("CandidateID"))
                    && String.valueOf(d.getInt("CandidateDocID")).equals(p.get("CandidateDocID"))) {
                documents.remove(i);
                return rows(new JSONObject().put("State", true).put("Res", "Document Deleted Successfully."));
            }
        }
        return rows(new JSONObject().put("State", false).put("Res", "Document Not Found."));
    }

    private String deleteQualification(Map<String, String> p) throws JSONException {
        JSONArray qualifications = data.getJSONArray("qualifications");
        for (int i = 0; i < qualifications.length(); i++) {
            if (String.valueOf(qualifications.getJSONObject(i).getInt("CandidateQualificationID")).equals(p.get("CandidateQualificationID"))) {
                qualifications.remove(i);
                return rows(new JSONObject().put("Msg", "Success"));
            }
        }
        return rows(new JSONObject().put("Msg", "Record Not Found."));
    }

    private String createCandidate(Map<String, String> p) throws JSONException {
        if (p.getOrDefault("Name", "").isEmpty() || p.getOrDefault("Phone", "").isEmpty()) {
            return table(new JSONObject().put("Status", "0").put("Msg", "Name and Phone are required."));
        }
        JSONArray candidates = data.getJSONArray("candidates");
        int id = nextId(candidates, "CandidateID");
        JSONObject candidate = fields(p).put("CandidateID", id).put("CandidateCode", String.format(Locale.ROOT, "C%06d", id))
                .put("RegisteredDate", new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH).format(new Date()));
        candidates.put(candidate);
        return table(new JSONObject().put("Status", "1").put("CandidateID", id).put("CandidateCode", candidate.getString("CandidateCode"))
                .put("Msg", "Candidate Saved Successfully."));
    }

    private String updateCandidate(Map<String, String> p) throws JSONException {
        JSONObject candidate = find("candidates", "CandidateID", p.get("CandidateID"));
        if (candidate == null) {
            return table(new JSONObject().put("Result", "Candidate Not Found."));
        }
        JSONObject changes = fields(p).put("MaritalStatus", p.getOrDefault("MartialStatus", ""));
        for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            candidate.put(key, changes.get(key));
        }
        return table(new JSONObject().put("Result", "Success").put("CandidateID", candidate.getInt("CandidateID")));
    }

    /** Adds a qualification, or updates the one with the same id, or with the same name and college. */
    private String saveQualification(Map<String, String> p) throws JSONException {
        JSONObject candidate = find("candidates", "CandidateID", p.get("CandidateID"));
        if (candidate == null) {
            return table(new JSONObject().put("Status", "0").put("Msg", "Candidate Not Found.").put("Res", "Candidate Not Found."));
        }
        JSONArray qualifications = data.getJSONArray("qualifications");
        JSONObject qualification = find("qualifications", "CandidateQualificationID", p.get("CandidateQualificationID"));
        for (int i = 0; qualification == null && i < qualifications.length(); i++) {
            JSONObject q = qualifications.getJSONObject(i);
            if (q.getInt("CandidateID") == candidate.getInt("CandidateID") && q.getString("Qualification").equals(p.get("Qualification"))
                    && q.getString("College").equals(p.get("College"))) {
                qualification = q;
            }
        }
        if (qualification == null) {
            qualification = new JSONObject().put("CandidateQualificationID", nextId(qualifications, "CandidateQualificationID"));
            qualifications.put(qualification);
        }
        qualification.put("CandidateID", candidate.getInt("CandidateID")).put("Qualification", p.get("Qualification")).put("College", p.get("College"))
                .put("Percentage", p.get("Percentage")).put("PassoutYear", p.getOrDefault("PassoutYear", p.get("YearPassout")));
        return table(new JSONObject().put("Status", "1").put("CandidateID", candidate.getInt("CandidateID"))
                .put("Msg", "Qualification Saved Successfully.").put("Res", "Qualification Saved Successfully."));
    }

    /**
     * Adds a candidate's or, with CandidateType "Employee", an employee's document (CandidateDocumentID
     * 0), replacing one of the same type, subtype and caption that is posted again, or replaces the
     * document with the given id.
     */
    private String saveDocument(Map<String, String> p) throws JSONException {
        String type = p.getOrDefault("CandidateType", "Candidate");
        boolean employee = type.equals("Employee");
        String owner = employee ? p.get("EmpID") : p.get("CandidateID");
        if (find(employee ? "employees" : "candidates", employee ? "EmpID" : "CandidateID", owner) == null) {
            return table(new JSONObject().put("Status", "0").put("CandidateID", 0).put("Res", type + " Not Found."));
        }
        String image = p.getOrDefault("Document", "").replaceAll("\\s", "");
        if (image.isEmpty()) {
            return table(new JSONObject().put("Status", "0").put("CandidateID", Integer.parseInt(owner)).put("Res", "Document image is required."));
        }
        JSONArray documents = data.getJSONArray("documents");
        JSONObject document = "0".equals(p.get("CandidateDocumentID")) ? null : find("documents", "CandidateDocID", p.get("CandidateDocumentID"));
        for (int i = 0; document == null && i < documents.length(); i++) {
            JSONObject d = documents.getJSONObject(i);
            if (d.getString("CandidateType").equals(type) && String.valueOf(d.getInt("CandidateID")).equals(owner)
                    && d.getString("DocumentType").equals(p.get("DocumentType")) && d.getString("DocumentSubType").equals(p.get("DocumentSubType"))
                    && d.getString("Caption").equals(p.get("Caption"))) {
                document = d;
            }
        }
        if (document == null) {
            document = new JSONObject().put("CandidateDocID", nextId(documents, "CandidateDocID"));
            documents.put(document);
        }
        document.put("CandidateID", Integer.parseInt(owner)).put("CandidateType", type).put("DocumentType", p.get("DocumentType"))
                .put("DocumentSubType", p.get("DocumentSubType")).put("Caption", p.getOrDefault("Caption", "")).put("DocumentImage", image);
        return table(new JSONObject().put("Status", "1").put("CandidateID", Integer.parseInt(owner)).put("Res", "Document Saved Successfully."));
    }

    private String saveProfilePicture(Map<String, String> p) throws JSONException {
        JSONObject candidate = find("candidates", "CandidateID", p.get("CandidateID"));
        if (candidate == null || p.getOrDefault("ProfilePic", "").isEmpty()) {
            String message = candidate == null ? "Candidate Not Found." : "Profile picture is required.";
            return rows(new JSONObject().put("State", false).put("Status", false).put("Result", message).put("Res", message));
        }
        candidate.put("ProfilePic", p.get("ProfilePic").replaceAll("\\s", ""));
        String message = "Profile Picture Uploaded Successfully.";
        return rows(new JSONObject().put("State", true).put("Status", true).put("Result", message).put("Res", message));
    }

    /** The request's fields, less the token and the device's address. */
    private static JSONObject fields(Map<String, String> p) throws JSONException {
        JSONObject fields = new JSONObject();
        for (Map.Entry<String, String> field : p.entrySet()) {
            if (!field.getKey().equals("Token") && !field.getKey().equals("IPAddress")) {
                fields.put(field.getKey(), field.getValue());
            }
        }
        return fields;
    }

    /** The row of a list whose integer key equals the given text, or null. */
    private JSONObject find(String list, String key, String value) throws JSONException {
        JSONArray rows = data.getJSONArray(list);
        for (int i = 0; i < rows.length(); i++) {
            if (String.valueOf(rows.getJSONObject(i).optInt(key, -1)).equals(value)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static int nextId(JSONArray rows, String key) throws JSONException {
        int max = 0;
        for (int i = 0; i < rows.length(); i++) {
            max = Math.max(max, rows.getJSONObject(i).getInt(key));
        }
        return max + 1;
    }

    private static String table(JSONObject row) throws JSONException {
        return new JSONObject().put("Table", new JSONArray().put(row)).toString();
    }

    /** An empty filter matches everything; otherwise the value must contain it, ignoring case. */
    private static boolean contains(String value, String filter) {
        return filter == null || value.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT));
    }

    /** Dates as the app writes them (d-MMM-yyyy); an empty one on either side matches. */
    private static boolean onOrAfter(String later, String earlier) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH);
            return later == null || earlier == null || later.trim().isEmpty() || earlier.trim().isEmpty()
                    || !format.parse(later.trim()).before(format.parse(earlier.trim()));
        } catch (ParseException e) {
            return false;
        }
    }

    private JSONObject recruiter(String code) throws JSONException {
        JSONArray recruiters = data.getJSONArray("recruiters");
        for (int i = 0; i < recruiters.length(); i++) {
            if (recruiters.getJSONObject(i).getString("RecruiterCode").equalsIgnoreCase(code)) {
                return recruiters.getJSONObject(i);
            }
        }
        return null;
    }

    private static String rows(JSONObject... rows) {
        JSONArray array = new JSONArray();
        for (JSONObject row : rows) {
            array.put(row);
        }
        return array.toString();
    }

    private static String error(String message) throws JSONException {
        return rows(new JSONObject().put("Error", message));
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
