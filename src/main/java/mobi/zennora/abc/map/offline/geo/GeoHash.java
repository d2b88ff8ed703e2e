package mobi.zennora.abc.map.offline.geo;

/**
 * A geohash cell: latitude and longitude bisected in turn into a bit string, written in the geohash
 * base32 alphabet. The offline map files and point table are cut by cells of 4 characters.
 */
public class GeoHash {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    private final String hash;
    private final double minLat, maxLat, minLng, maxLng;

    private GeoHash(String hash, double minLat, double maxLat, double minLng, double maxLng) {
        this.hash = hash;
        this.minLat = minLat;
        this.maxLat = maxLat;
        this.minLng = minLng;
        this.maxLng = maxLng;
    }

    /**
     * The cell of the given number of characters that holds the point.
     */
    public static GeoHash fromLatLng(double latitude, double longitude, int precision) {
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            throw new IllegalArgumentException("not a position: " + latitude + "," + longitude);
        }
        double[] lat = {-90.0, 90.0};
        double[] lng = {-180.0, 180.0};
        StringBuilder sb = new StringBuilder(precision);
        boolean even = true;
        int bit = 0, ch = 0;
        while (sb.length() < precision) {
            if (even) {
                double mid = (lng[0] + lng[1]) / 2;
                if (longitude >= mid) {
                    ch = (ch << 1) | 1;
                    lng[0] = mid;
                } else {
                    ch = ch << 1;
                    lng[1] = mid;
                }
            } else {
                double mid = (lat[0] + lat[1]) / 2;
                if (latitude >= mid) {
                    ch = (ch << 1) | 1;
                    lat[0] = mid;
                } else {
                    ch = ch << 1;
                    lat[1] = mid;
                }
            }
            even = !even;
            if (++bit == 5) {
                sb.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return new GeoHash(sb.toString(), lat[0], lat[1], lng[0], lng[1]);
    }

    /**
     * Parses a geohash written in base32.
     */
    public static GeoHash fromBase32(String geohash) {
        double[] lat = {-90.0, 90.0};
        double[] lng = {-180.0, 180.0};
        boolean even = true;
        for (int i = 0; i < geohash.length(); i++) {
            int cd = BASE32.indexOf(geohash.charAt(i));
            if (cd < 0) {
                throw new IllegalArgumentException("not a geohash: " + geohash);
            }
            for (int mask = 16; mask > 0; mask >>= 1) {
                double[] range = even ? lng : lat;
                double mid = (range[0] + range[1]) / 2;
                if ((cd & mask) != 0) {
                    range[0] = mid;
                } else {
                    range[1] = mid;
                }
                even = !even;
            }
        }
        return new GeoHash(geohash, lat[0], lat[1], lng[0], lng[1]);
    }

    public String toBase32() {
        return hash;
    }

    public double getCenterLatitude() {
        return (minLat + maxLat) / 2;
    }

    public double getCenterLongitude() {
        return (minLng + maxLng) / 2;
    }

    /**
     * The eight cells of the same size around this one: N, NE, E, SE, S, SW, W, NW. Longitude wraps
     * at the date line; at a pole the cells beyond it are left out.
     */
    public GeoHash[] getAdjacent() {
        double dLat = maxLat - minLat;
        double dLng = maxLng - minLng;
        double lat = getCenterLatitude();
        double lng = getCenterLongitude();
        int[][] steps = {{1, 0}, {1, 1}, {0, 1}, {-1, 1}, {-1, 0}, {-1, -1}, {0, -1}, {1, -1}};
        java.util.List<GeoHash> cells = new java.util.ArrayList<GeoHash>(8);
        for (int[] step : steps) {
            double nLat = lat + step[0] * dLat;
            if (nLat > 90 || nLat < -90) {
                continue;
            }
            double nLng = lng + step[1] * dLng;
            if (nLng > 180) nLng -= 360;
            if (nLng < -180) nLng += 360;
            cells.add(fromLatLng(nLat, nLng, hash.length()));
        }
        return cells.toArray(new GeoHash[cells.size()]);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoHash && ((GeoHash) o).hash.equals(hash);
    }

    @Override
    public int hashCode() {
        return hash.hashCode();
    }

    @Override
    public String toString() {
        return hash;
    }
}
