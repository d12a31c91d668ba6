/*
 * Runs a loopback SOAP 1.1 endpoint at PATH and an Apache FtpServer whose one writable user is
 * rooted at storageDir; start must run before the port, url and OTP accessors, and stop shuts down
 * both servers. handle takes the first element in the Body as the operation, rejects it unless
 * SOAPAction equals the namespace plus its name, and reads its child elements as parameters, with
 * nil as null. It returns answer's escaped string inside a Result element, or turns any exception
 * into a soap:Fault with status 500. answer logs each call whose strXML parses, checks users from
 * the class-path tables, keeps a six-digit OTP per login id, filters rows by parameter and renders
 * them as NewDataSet XML. Image uploads are decoded from Base64 into storageDir, and video details
 * are kept by path so that confirm can check the FTP-stored file's length and MD5 against them.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the agency's servers, on 127.0.0.1 only: the SOAP 1.1 web service (ASMX) at PATH, answering
 * the operations SoapProxy calls, and the FTP media server the videos are stored on (Apache FtpServer, its
 * files in storageDir). Users, configuration, master tables and experiments come from the files in standin/
 * on the class path: a header line of element names, then one row a line, fields split by '|'. An empty field
 * is a null column, which the XML of its row leaves out, as a DataSet's XML does.
 */
public class StandInServer {
    public static final String PATH = "/ws/MobileServices.asmx";
    public static final String FTP_USER = "ftp_user", FTP_PASSWORD = "FTP_PASSWORD";
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/", NS = "http://tempuri.org/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final String[] MASTER_TABLES = {"Crop_Master", "Village_Master", "CCE_Master_VACircle", "CCE_Master_Objection"};

    /** One operation call as received: its parameters (null when nil) and the fields of its strXML record. */
    public record Call(String op, Map<String, String> params, Map<String, String> record) {}

    private final File storageDir;
    private final List<Map<String, String>> users = load("users"), configuration = load("configuration"),
            experiments = load("experiments");
    private final Map<String, List<Map<String, String>>> masters = new HashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> videos = new ConcurrentHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private FtpServer ftp;
    private Listener ftpListener;

    private StandInServer(File storageDir) throws IOException {
        this.storageDir = storageDir;
        for (String table : MASTER_TABLES) {
            masters.put(table, load(table));
        }
    }

    /** Starts both servers; a port of 0 takes any free port, a null storageDir a new temporary one. */
    public static StandInServer start(int httpPort, int ftpPort, File storageDir) throws Exception {
        if (storageDir == null) {
            storageDir = Files.createTempDirectory("standin").toFile();
        }
        storageDir.mkdirs();
        StandInServer s = new StandInServer(storageDir);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        s.http.createContext(PATH, s::handle);
        s.http.start();

        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(ftpPort);
        s.ftpListener = listener.createListener();
        factory.addListener("default", s.ftpListener);
        BaseUser user = new BaseUser();
        user.setName(FTP_USER);
        user.setPassword(FTP_PASSWORD);
        user.setHomeDirectory(storageDir.getAbsolutePath());
        user.setAuthorities(List.of(new WritePermission()));
        factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        factory.getUserManager().save(user);
        s.ftp = factory.createServer();
        s.ftp.start();
        return s;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int ftpPort() {
        return ftpListener.getPort();
    }

    /** The endpoint to set as WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES. */
    public String url() {
        return "http://127.0.0.1:" + httpPort() + PATH;
    }

    public File storageDir() {
        return storageDir;
    }

    /** The OTP last made for this login id, or null. */
    public String otpFor(String loginId) {
        return otps.get(loginId);
    }

    public List<Call> calls() {
        return List.copyOf(calls);
    }

    public void stop() {
        http.stop(0);
        ftp.stop();
    }

    /** Runs until killed: --http N --ftp N --dir D, each optional. */
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            a.put(args[i], args[i + 1]);
        }
        StandInServer s = start(Integer.parseInt(a.getOrDefault("--http", "0")),
                Integer.parseInt(a.getOrDefault("--ftp", "0")), a.containsKey("--dir") ? new File(a.get("--dir")) : null);
        System.out.println("SOAP " + s.url() + " FTP 127.0.0.1:" + s.ftpPort() + " " + FTP_USER + "/" + FTP_PASSWORD
                + " files " + s.storageDir());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            Element op = first(parse(in).getElementsByTagNameNS(ENV, "Body").item(0));
            String name = op.getLocalName();
            String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
            if (!action.equals(NS + name)) {
                throw new IllegalArgumentException("Server did not recognize the value of HTTP Header SOAPAction: " + action);
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (Element p = first(op); p != null; p = next(p)) {
                params.put(p.getLocalName(), "true".equals(p.getAttributeNS(XSI, "nil")) ? null : p.getTextContent());
            }
            body = "<" + name + "Response xmlns=\"" + NS + "\"><" + name + "Result>" + escape(answer(name, params))
                    + "</" + name + "Result></" + name + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
        }
        byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String answer(String op, Map<String, String> p) throws Exception {
        String loginId = p.get("loginId");
        Map<String, String> user = users.stream().filter(u -> u.get("LoginId").equals(loginId)).findFirst().orElse(null);
        boolean passwordOk = user != null && user.get("Password").equals(p.get("password"));
        Map<String, String> record = p.get("strXML") == null ? Map.of() : record(p.get("strXML"));
        calls.add(new Call(op, p, record));
        switch (op) {
            case "GetOTPForRegistration":
                if (!passwordOk) {
                    return "Failed";
                }
                String otp = String.format("%06d", random.nextInt(1000000));
                otps.put(loginId, otp);
                System.out.println("OTP for " + loginId + " (to " + user.get("Mobile") + "): " + otp);
                return user.get("Mobile");
            case "DownloadLoginDetails":
                return p.get("OTP") != null && p.get("OTP").equals(otps.get(loginId)) ? userXml(user, p.get("IMEINo")) : "Invalid OTP";
            case "DownloadUserDetails":
                return passwordOk ? userXml(user, p.get("IMEINo")) : "Failed";
            case "DownloadConfigurationFile":
                return xml(configuration);
            case "SendMobileAppUpdatedDetails":
            case "SaveUserActivity":
            case "ICA_UploadInsurenceAgentForm2Experiments":
                return "Success";
            case "GetMasterTables":
                List<Map<String, String>> table = masters.get(p.get("tableName"));
                return user == null || table == null ? "Failed" : xml(select(table, p));
            case "DownloadStage2Experiments":
                List<Map<String, String>> rows = select(experiments, p);
                return user == null ? "Failed" : rows.isEmpty() ? "No data" : xml(rows);
            case "ICA_UploadInsurenceAgentForm2Images":
                String image = record.get("image");
                if (image == null || image.isEmpty()) {
                    return "Failure";
                }
                File file = new File(storageDir, record.get("mediaPath"));
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), Base64.getMimeDecoder().decode(image));
                return "Success";
            case "ICA_UploadloadForm2AgentVideoDetails":
                videos.put(record.get("videopath"), record);
                return "Success";
            case "ICA_ConfirmForm2VideoUploadedStatus":
                return confirm(record.get("videopath"));
            default:
                throw new IllegalArgumentException("Unknown operation " + op);
        }
    }

    /** X: no details or no file, E: length differs, C: checksum (Base64 of the MD5) differs, S: as sent. */
    private String confirm(String videoPath) throws Exception {
        Map<String, String> details = videos.get(videoPath);
        File file = new File(storageDir, videoPath);
        if (details == null || !file.isFile()) {
            return "X";
        }
        if (file.length() != Long.parseLong(details.get("videobytearraylength").trim())) {
            return "E";
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        return Base64.getEncoder().encodeToString(md5).equals(details.get("videobytearraychecksum").trim()) ? "S" : "C";
    }

    private static String userXml(Map<String, String> user, String imei) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("LoginId", user.get("LoginId"));
        row.put("Password", user.get("Password"));
        row.put("IMEI", imei);
        row.put("DepartmentId", user.get("DepartmentId"));
        return xml(List.of(row));
    }

    /** The rows whose columns named like a request parameter (ignoring case) hold its value. */
    private static List<Map<String, String>> select(List<Map<String, String>> rows, Map<String, String> params) {
        List<Map<String, String>> selected = new ArrayList<>();
        for (Map<String, String> row : rows) {
            boolean match = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                for (Map.Entry<String, String> column : row.entrySet()) {
                    match &= !column.getKey().equalsIgnoreCase(p.getKey()) || column.getValue().equals(p.getValue());
                }
            }
            if (match) {
                selected.add(row);
            }
        }
        return selected;
    }

    private static String xml(List<Map<String, String>> rows) {
        StringBuilder b = new StringBuilder("<NewDataSet>");
        for (Map<String, String> row : rows) {
            b.append("<Row>");
            row.forEach((k, v) -> {
                if (v != null && !v.isEmpty()) {
                    b.append('<').append(k).append('>').append(escape(v)).append("</").append(k).append('>');
                }
            });
            b.append("</Row>");
        }
        return b.append("</NewDataSet>").toString();
    }

    /** The fields of the record in a NewDataSet/Table/record upload. */
    private static Map<String, String> record(String xml) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        Element record = first(first(parse(new ByteArrayInputStream(xml.getBytes(UTF_8))).getDocumentElement()));
        for (Element e = first(record); e != null; e = next(e)) {
            fields.put(e.getLocalName(), e.getTextContent());
        }
        return fields;
    }

    private static List<Map<String, String>> load(String name) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("/standin/" + name + ".txt"), UTF_8))) {
            String[] columns = r.readLine().split("\\|");
            for (String line; (line = r.readLine()) != null; ) {
                String[] values = line.split("\\|", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], values[i]);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in);
    }

    private static Element first(Node parent) {
        return parent == null ? null : element(parent.getFirstChild());
    }

    private static Element next(Element e) {
        return element(e.getNextSibling());
    }

    private static Element element(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
