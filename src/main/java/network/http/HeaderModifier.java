/*
 * Callback that edits a map of header names to values in place; it returns nothing, so changes
 * must be made on the map it receives.
 */
package network.http;

import java.util.Map;

public interface HeaderModifier {

    void modifyHeaders(Map<String, String> headers);
}
