/*
 * Sends one HTTP call through the given java.net.http client and returns the response with its
 * body as text. Headers keep the order they were set in, and the URI is built from the path at
 * send time, so a send without a path fails as a DataException. send logs the request line with
 * its headers, masking any header named in the sensitive collection as ****, then logs the status.
 * Options are only stored and looked up by name.
 */
package GallaRa;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One API request: its URL, headers and options (such as "errormessagepath", the paths tried in
 * turn for the error text of a failed response). Sensitive headers are masked in the log.
 */
public class HttpRequest {
    private final HttpClient client;
    private final int timeout;
    private final FileLogger logger;
    /**
     * Insertion order is kept, so headers go out and are logged in the order set; setting a name
     * again replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    /**
     * Matched by exact, case-sensitive equality against header names when building the log line.
     */
    private final Collection<String> sensitiveHeaders = new ArrayList<String>();
    /**
     * Replaced whole by setOptions; getOption gives null for a name not present.
     */
    private Hashtable<String, String[]> options = new Hashtable<String, String[]>();
    private String path;

    /** timeout in seconds, 0 for none. */
    public HttpRequest(HttpClient client, int timeout, FileLogger logger) {
        this.client = client;
        this.timeout = timeout;
        this.logger = logger;
    }

    public void setOptions(Hashtable<String, String[]> options) {
        this.options = options;
    }

    public String[] getOption(String name) {
        return options.get(name);
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public Collection<String> getSensitiveHeaders() {
        return sensitiveHeaders;
    }

    public void setContentType(String contentType) {
        setHeader("Content-Type", contentType);
    }

    /** The full URL with its query string. */
    public void setPath(String path) {
        this.path = path;
    }

    public HttpResponse<String> send(String method, String body) throws DataException {
        java.net.http.HttpRequest.Builder builder = java.net.http.HttpRequest.newBuilder();
        StringBuilder shown = new StringBuilder(method + " " + path);
        try {
            // A null body sends no body at all; any other body goes out as a string.
            builder.uri(URI.create(path)).method(method, body == null
                    ? java.net.http.HttpRequest.BodyPublishers.noBody() : java.net.http.HttpRequest.BodyPublishers.ofString(body));
            // A timeout of zero or less leaves the request without a per-request timeout.
            if (timeout > 0) builder.timeout(Duration.ofSeconds(timeout));
            for (Map.Entry<String, String> h : headers.entrySet()) {
                builder.header(h.getKey(), h.getValue());
                shown.append("; ").append(h.getKey()).append(": ").append(sensitiveHeaders.contains(h.getKey()) ? "****" : h.getValue());
            }
            logger.log(2, LogCategory.HTTP, shown.toString());
            HttpResponse<String> response = client.send(builder.build(), HttpResponse.BodyHandlers.ofString());
            logger.log(2, LogCategory.HTTP, "HTTP " + response.statusCode() + " from " + method + " " + path);
            return response;
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again for callers to
            // see.
            Thread.currentThread().interrupt();
            throw new DataException("HTTP", "The request was interrupted: " + path, 0, e);
        } catch (Exception e) {
            throw new DataException("HTTP", "The request " + method + " " + path + " failed: " + e, 0, e);
        }
    }
}
