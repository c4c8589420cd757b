/*
 * Builds a response for a download request. It records the HTTP status and headers, streams the
 * body into the request's target file, sets that file as the response body, and then disconnects.
 */
package com.instabug.library.networkv2.connection;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class FileDownloadHandler extends ConnectionHandler {

    @Override
    public RequestResponse buildResponse(HttpURLConnection httpURLConnection, Request request) throws IOException {
        RequestResponse response = new RequestResponse();

        response.setResponseCode(httpURLConnection.getResponseCode());
        response.setHeaders(getHeaders(httpURLConnection));

        File requestFile = request.getFile();
        if (requestFile != null) { // write response to file
            // The body is read after the status and headers; an IOException while copying skips
            // disconnect and propagates to the caller.
            writeResponseToFile(httpURLConnection, requestFile);
        } else { // if the developer didn't specify file to download the response to.
            response.setResponseBody(null);
        }
        response.setResponseBody(requestFile);
        httpURLConnection.disconnect();
        return response;
    }

    private void writeResponseToFile(HttpURLConnection httpURLConnection, File outputFile) throws IOException {

        InputStream inputStream = null;
        FileOutputStream out = null;
        try {
            inputStream = httpURLConnection.getInputStream();
            // Opened without append, so any earlier contents of the file are replaced.
            out = new FileOutputStream(outputFile);

            int ch;
            // Copies one byte at a time until read returns -1 at end of stream.
            while ((ch = inputStream.read()) != -1) {
                out.write(ch);
            }
        } finally {
            // Flush and close errors are only logged, so the input stream below still gets closed.
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e) {
                    InstabugLogger.logError("IBG-Core", "Error while closing output stream");
                }

                try {
                    out.close();
                } catch (IOException e) {
                    InstabugLogger.logError("IBG-Core", "Error while closing output stream");
                }
            }

            if (inputStream != null) {
                // An IOException from closing the input is not caught and propagates out of
                // buildResponse.
                inputStream.close();
            }
        }
    }
}
