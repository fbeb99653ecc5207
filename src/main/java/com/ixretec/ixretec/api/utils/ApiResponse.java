/*
 * Wraps the outcome of one API call as an HTTP code, a body or an ApiError with a
 * Resource.ErrorType, and a map of Link header relations. The Response constructor parses a JSON
 * error body and the Link header. The two Throwable constructors map exceptions to codes and error
 * types, with no body and no links. Failures other than 401 and 403, and Throwable errors that map
 * to NETWORK_ERROR or SERVER_ERROR, are recorded to Firebase Crashlytics.
 */
package com.ixretec.ixretec.api.utils;

import com.ixretec.ixretec.api.model.HttpError;
import com.ixretec.ixretec.mvp.Resource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import androidx.collection.ArrayMap;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Common class used by API responses.
 *
 * @param <T> the type of the response object
 */
public class ApiResponse<T extends Object> {

    public static final String NEXT_LINK = "next";
    /**
     * Matches one entry such as </items?page=3>; rel="next". Group 1 is the target inside the
     * angle brackets and group 2 is the alphanumeric rel name. Spaces may surround the semicolon.
     */
    public static final Pattern LINK_PATTERN = Pattern
            .compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    /**
     * Takes the first page= followed by digits, so /items?page=3&size=20 gives 3.
     */
    public static final Pattern PAGE_PATTERN = Pattern.compile("page=(\\d+)");
    public final int code;
    public final ApiError error;
    public final T body;
    public final Map<String, String> links;

    public ApiResponse(Request req, Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            error = null;
        } else {
            HttpError httpError = null;
            if (response.errorBody() != null) {
                // The error body is read as JSON into HttpError. A body that fails to parse leaves
                // httpError null, and the ApiError is then built with null.
                try {
                    httpError = new Gson().fromJson(response.errorBody().charStream(), HttpError.class);
                } catch (JsonParseException ex) {
                    // an unparsable error body is treated as missing
                    httpError = null;
                }
            }

            if (httpError == null || httpError.getMessage().trim().length() == 0) {
                response.message();
            }

            // A 401 or 403 is not reported. Every other failed code is reported, with url_path set
            // only when a Request was passed.
            if (code != 401 && code != 403) {
                if (req != null) {
                    FirebaseCrashlytics.getInstance().setCustomKey("url_path", req.url().encodedPath());
                }
                FirebaseCrashlytics.getInstance().recordException(new HttpException(response));
            }
            body = null;
            // 403 maps to FORBIDDEN and 404 to NOTFOUND. Anything else, including 400 and 401,
            // becomes SERVER_ERROR.
            if (code == 403) {
                //forbidden
                error = new ApiError(Resource.ErrorType.FORBIDDEN, httpError);
            } else if (code == 404) {
                error = new ApiError(Resource.ErrorType.NOTFOUND, httpError);

            } else {
                error = new ApiError(Resource.ErrorType.SERVER_ERROR, httpError);
            }
        }

        // The Link header is read for successful and failed responses alike. Without a Link
        // header, links is an empty immutable map.
        String link = response.headers().get("link");
        if (link == null) {
            links = Collections.emptyMap();
        } else {
            links = new ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(link);

            // A repeated rel keeps its last target. Example: </a?page=2>; rel="prev", </a?page=4>;
            // rel="next" gives prev -> /a?page=2 and next -> /a?page=4.
            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }

    /**
     * An HttpException keeps its code: 403 maps to FORBIDDEN, 404 to NOTFOUND and anything else to
     * SERVER_ERROR. An IOException becomes code 500 with NETWORK_ERROR, and any other Throwable
     * becomes code 500 with SERVER_ERROR. 403 and 404 are not recorded to Crashlytics.
     */
    public ApiResponse(Throwable error) {

        if (error instanceof HttpException) {
            code = ((HttpException) error).code();
            if (code == 403) {
                //forbidden
                this.error = new ApiError(Resource.ErrorType.FORBIDDEN, null);
            } else if (code == 400) {
                this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
            } else if (code == 404) {
                this.error = new ApiError(Resource.ErrorType.NOTFOUND, null);
            } else {
                this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
            }

        } else if (error instanceof IOException) {
            code = 500;
            this.error = new ApiError(Resource.ErrorType.NETWORK_ERROR, null);

        } else {
            code = 500;
            this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
        }

        if (this.error.getErrorType() == Resource.ErrorType.NETWORK_ERROR
                || this.error.getErrorType() == Resource.ErrorType.SERVER_ERROR) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
        body = null;
        links = Collections.emptyMap();
    }

    /**
     * Uses the same mapping as the Throwable-only constructor, but reported errors also set
     * url_path from req. So req must be non-null whenever the result is NETWORK_ERROR or
     * SERVER_ERROR.
     */
    public ApiResponse(Request req, Throwable error) {

        if (error instanceof HttpException) {
            code = ((HttpException) error).code();
            if (code == 403) {
                //forbidden
                this.error = new ApiError(Resource.ErrorType.FORBIDDEN, null);
            } else if (code == 400) {
                this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
            } else if (code == 404) {
                this.error = new ApiError(Resource.ErrorType.NOTFOUND, null);
            } else {
                this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
            }

        } else if (error instanceof IOException) {
            code = 500;
            this.error = new ApiError(Resource.ErrorType.NETWORK_ERROR, null);

        } else {
            code = 500;
            this.error = new ApiError(Resource.ErrorType.SERVER_ERROR, null);
        }

        if (this.error.getErrorType() == Resource.ErrorType.NETWORK_ERROR
                || this.error.getErrorType() == Resource.ErrorType.SERVER_ERROR) {
            FirebaseCrashlytics.getInstance().setCustomKey("url_path", req.url().encodedPath());
            FirebaseCrashlytics.getInstance().recordException(error);
        }
        body = null;
        links = Collections.emptyMap();
    }

    /**
     * Returns null when there is no next link, when the link has no page=, or when the digits
     * overflow int, which makes parseInt throw. Example: a next link of /items?page=3 gives 3.
     * Responses built from a Throwable have no links, so they always give null.
     */
    public Integer getNextPage() {
        String next = links.get(NEXT_LINK);
        if (next == null) {
            return null;
        }
        Matcher matcher = PAGE_PATTERN.matcher(next);
        if (!matcher.find() || matcher.groupCount() != 1) {
            return null;
        }
        try {
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Only the code is checked. A 2xx response counts as successful even with a null body, and a
     * Throwable-built response with code 500 never does.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
