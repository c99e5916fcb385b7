package GallaRa;

import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a request and hands the response to its handler (the task itself unless another is set):
 * an HTTP status of 400 or more becomes a DataException with the status line and the API's error
 * text, any other response is read by the row reader.
 */
public class HttpTask {
    private final HttpRequest request;
    private final JsonRowReader reader;
    /**
     * By default a task handles its own responses; setHandler sends them to another task's
     * onResponse and reader.
     */
    private HttpTask handler = this;
    private String body;

    public HttpTask(HttpRequest request, JsonRowReader reader) {
        this.request = request;
        this.reader = reader;
    }

    public void setHandler(HttpTask handler) {
        this.handler = handler;
    }

    /** The JSON body of a POST or PUT. */
    public void setBody(String body) {
        this.body = body;
    }

    public void executeGet() throws DataException {
        execute("GET");
    }

    public void executePost() throws DataException {
        execute("POST");
    }

    /** Sends the request with the method (GET, POST, PUT, DELETE) and the body set, if any. */
    public void execute(String method) throws DataException {
        // The response always goes to handler, which may be a different task than this one.
        handler.onResponse(request.send(method, body));
    }

    protected void onResponse(HttpResponse<String> response) throws DataException {
        int status = response.statusCode();
        if (status >= 400) {
            // trim drops the trailing space when no reason is known: 418 gives "418".
            String message = (status + " " + reason(status)).trim();
            String text = errorText(response.body());
            // The status is also kept as text in the StatusCode property.
            throw new ErrorFactory.Builder().setCode(ErrorCategory.HTTP)
                    .setMessage(PropertyUtils.isEmpty(text) ? message : message + ": " + text)
                    .setProperty("StatusCode", String.valueOf(status)).build();
        }
        // Without a reader the body of a successful response is dropped.
        if (reader != null) reader.read(response.body());
    }

    private String errorText(String body) {
        try {
            Object json = JsonRowReader.parse(body);
            // Paths are tried in the order given, and the first path that matches anything wins.
            for (String path : request.getOption("errormessagepath")) {
                List<String> texts = new ArrayList<String>();
                for (Object value : JsonRowReader.select(json, path)) texts.add(JsonRowReader.text(value));
                // Several matches are joined: "a" and "b" give "a; b".
                if (!texts.isEmpty()) return PropertyUtils.join("; ", texts.toArray(new String[0]));
            }
        } catch (DataException e) {
            // A body that is not JSON has no error text to show.
        }
        // null when no path matched, so the message keeps only the status line.
        return null;
    }

    private static String reason(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 422: return "Unprocessable Entity";
            case 429: return "Too Many Requests";
            case 500: return "Internal Server Error";
            // Other codes have no reason text, and the status line is just the number.
            default: return "";
        }
    }
}
