// Stand-in for the Instabug SDK's NetworkManager (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// anr/, services/ and api.CommentsApi. It sends each Request over HTTP to the reporting server
// named by the system property instabug.base.url (by default the reporting stand-in,
// reportingserver.ReportingServer, on this machine).
package com.instabug.library.network;

import android.content.Context;

import com.instabug.library.util.DeviceStateProvider;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import reportingserver.ReportingServer;

public class NetworkManager {
    public static final String BASE_URL_PROPERTY = "instabug.base.url";

    public enum RequestType {
        NORMAL, MULTI_PART, FILE_DOWNLOAD
    }

    public Request buildRequest(Context context, Request.Endpoint endpoint, Request.RequestMethod method) {
        return buildRequest(context, endpoint, method, RequestType.NORMAL);
    }

    public Request buildRequest(Context context, Request.Endpoint endpoint, Request.RequestMethod method, RequestType type) {
        Request request = new Request(endpoint.getPath(), type);
        request.setRequestMethod(method);
        request.addHeader(new Request.RequestParameter("IBG-SDK-VERSION", DeviceStateProvider.getSdkVersion()));
        return request;
    }

    /**
     * Sends the request when subscribed to: emits the response and completes, or fails with an
     * IOException on a transport error or an answer of 400 or above.
     */
    public Observable<RequestResponse> doRequest(final Request request) {
        return Observable.fromCallable(() -> send(request));
    }

    private RequestResponse send(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlOf(request)).openConnection();
        connection.setRequestMethod(request.getRequestMethod().name().toUpperCase(Locale.US));
        for (Request.RequestParameter header : request.getHeaders()) {
            connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
        }
        if (request.getRequestType() == RequestType.MULTI_PART) {
            writeMultipart(connection, request);
        } else if (request.getRequestType() == RequestType.NORMAL
                && request.getRequestMethod() != Request.RequestMethod.Get) {
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            write(connection, request.getRequestBody().getBytes(StandardCharsets.UTF_8));
        }

        RequestResponse response = new RequestResponse();
        int code = connection.getResponseCode();
        response.setResponseCode(code);
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null && !header.getValue().isEmpty()) {
                response.getHeaders().put(header.getKey(), header.getValue().get(0));
            }
        }
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        try {
            if (request.getRequestType() == RequestType.FILE_DOWNLOAD && code < 300) {
                File file = new File(request.getDownloadedFile());
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
                response.setResponseBody(file.getPath());
            } else if (in != null) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(in, body);
                response.setResponseBody(body.size() > 0 ? body.toString("UTF-8") : null);
            }
        } finally {
            if (in != null) in.close();
            connection.disconnect();
        }
        if (code >= 400) {
            throw new IOException("Request to " + request.getEndpoint() + " failed: " + response);
        }
        return response;
    }

    private static String urlOf(Request request) throws IOException {
        String endpoint = request.getEndpoint();
        StringBuilder url = new StringBuilder(endpoint.startsWith("http") ? endpoint
                : System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + ReportingServer.DEFAULT_PORT) + endpoint);
        if (request.getRequestType() != RequestType.MULTI_PART) {
            char separator = url.indexOf("?") < 0 ? '?' : '&';
            for (Request.RequestParameter parameter : request.getParameters()) {
                url.append(separator).append(URLEncoder.encode(parameter.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(parameter.getValue()), "UTF-8"));
                separator = '&';
            }
        }
        return url.toString();
    }

    private static void writeMultipart(HttpURLConnection connection, Request request) throws IOException {
        String boundary = UUID.randomUUID().toString();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Request.RequestParameter parameter : request.getParameters()) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + parameter.getKey()
                    + "\"\r\n\r\n" + parameter.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        Request.FileToUpload file = request.getFileToUpload();
        if (file != null) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getFilePartName()
                    + "\"; filename=\"" + file.getFileName() + "\"\r\nContent-Type: " + file.getFileType()
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            try (InputStream in = new FileInputStream(file.getFilePath())) {
                copy(in, body);
            }
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        write(connection, body.toByteArray());
    }

    private static void write(HttpURLConnection connection, byte[] bytes) throws IOException {
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(bytes.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
