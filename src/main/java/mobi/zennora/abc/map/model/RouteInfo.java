/*
 * Plain holder for a route's title, description, marker and nested lists of string maps.
 */
package mobi.zennora.abc.map.model;

import java.util.HashMap;
import java.util.List;

public class RouteInfo
{

    public String title;
    public String description;

    public MarkerItem marker;
    public List<List<HashMap<String, String>>> segments;
}
