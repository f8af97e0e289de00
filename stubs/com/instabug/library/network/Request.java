// Stand-in for the Instabug SDK's network Request (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// anr/, comments/ (through api.CommentsApi) and services/.
package com.instabug.library.network;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP request for {@link NetworkManager#doRequest}: an endpoint (a path under the reporting
 * server's base URL, or a full URL), a method, headers, and either a JSON body, form parameters
 * with a file (multipart) or a file to download into.
 */
public class Request {

    public interface Callbacks<T, K> {
        void onSucceeded(T response);

        void onFailed(K error);
    }

    /** The reporting server's paths; ":crash_token" and ":comment_id" are filled in by callers. */
    public enum Endpoint {
        REPORT_ANR("/anrs"),
        CRASH_LOGS("/crashes/:crash_token/state_logs"),
        ADD_CRASH_ATTACHMENT("/crashes/:crash_token/attachments"),
        APP_SETTINGS("/features"),
        GET_COMMENT("/comments/:comment_id"),
        ADD_COMMENT("/comments"),
        REPORT_BUG("/bugs");

        private final String path;

        Endpoint(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    public enum RequestMethod {
        Get, Post
    }

    public static class RequestParameter {
        private final String key;
        private final Object value;

        public RequestParameter(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    public static class FileToUpload {
        private final String filePartName;
        private final String fileName;
        private final String filePath;
        private final String fileType;

        public FileToUpload(String filePartName, String fileName, String filePath, String fileType) {
            this.filePartName = filePartName;
            this.fileName = fileName;
            this.filePath = filePath;
            this.fileType = fileType;
        }

        public String getFilePartName() {
            return filePartName;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileType() {
            return fileType;
        }
    }

    private String endpoint;
    private final NetworkManager.RequestType requestType;
    private RequestMethod requestMethod = RequestMethod.Get;
    private final List<RequestParameter> headers = new ArrayList<>();
    private final List<RequestParameter> parameters = new ArrayList<>();
    private final JSONObject requestBody = new JSONObject();
    private FileToUpload fileToUpload;
    private String downloadedFile;

    public Request(String endpoint, NetworkManager.RequestType requestType) {
        this.endpoint = endpoint;
        this.requestType = requestType;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public NetworkManager.RequestType getRequestType() {
        return requestType;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public List<RequestParameter> getHeaders() {
        return headers;
    }

    public void addHeader(RequestParameter header) {
        headers.add(header);
    }

    /** Form fields of a multipart request, or query parameters of any other. */
    public List<RequestParameter> getParameters() {
        return parameters;
    }

    public void addParameter(String key, Object value) {
        parameters.add(new RequestParameter(key, value));
    }

    /** A null value leaves the field out of the body. */
    public void addRequestBodyParameter(String key, Object value) throws JSONException {
        requestBody.put(key, value);
    }

    public String getRequestBody() {
        return requestBody.toString();
    }

    public FileToUpload getFileToUpload() {
        return fileToUpload;
    }

    public void setFileToUpload(FileToUpload fileToUpload) {
        this.fileToUpload = fileToUpload;
    }

    public String getDownloadedFile() {
        return downloadedFile;
    }

    public void setDownloadedFile(String downloadedFile) {
        this.downloadedFile = downloadedFile;
    }
}
