/*
 * Builds a new URI by adding path segments to an existing one through OkHttp's HttpUrl and then
 * removing empty segments.
 */
package network.http;

import java.net.URI;
import java.util.List;

import okhttp3.HttpUrl;

public abstract class UriPaths {

    // Appends the given path and drops any empty segments from the result.
    public static URI appendPath(URI uri, String pathSegment) {
        // addPathSegments splits the string on slashes, so input such as "a//b/" produces empty
        // segments.
        HttpUrl httpUrl = HttpUrl.get(uri).newBuilder().addPathSegments(pathSegment).build();
        List<String> segments = httpUrl.pathSegments();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Walking backwards keeps the indices still to be visited valid after each removal. For
        // segments ["a","","b",""], index 3 and then index 1 are removed, leaving ["a","b"].
        for (int i = segments.size() - 1; i >= 0; i--) {
            String segment = segments.get(i);
            if (segment.isEmpty()) {
                builder.removePathSegment(i);
            }
        }
        return builder.build().uri();
    }
}
