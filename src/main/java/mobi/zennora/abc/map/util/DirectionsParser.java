package mobi.zennora.abc.map.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Directions API reply into one list of points per route; each point is a map with "lat"
 * and "lng" values as text, taken from the encoded polylines of the route's steps.
 */
public class DirectionsParser {

    public List<List<HashMap<String, String>>> parseRoutes(JSONObject json) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();
        JSONArray jRoutes = json.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            List<HashMap<String, String>> path = new ArrayList<HashMap<String, String>>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            for (int j = 0; j < jLegs.length(); j++) {
                JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    for (double[] p : decodePolyline(polyline)) {
                        HashMap<String, String> point = new HashMap<String, String>();
                        point.put("lat", Double.toString(p[0]));
                        point.put("lng", Double.toString(p[1]));
                        path.add(point);
                    }
                }
            }
            routes.add(path);
        }
        return routes;
    }

    /** Google's encoded polyline format: zig-zag varints of 1e5 degree deltas, 5 bits per char. */
    static List<double[]> decodePolyline(String encoded) {
        List<double[]> points = new ArrayList<double[]>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20 && index < len);
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20 && index < len);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            points.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return points;
    }
}
