// Part of the stand-in for the app's backends (see AppServer): the files the app downloads (images, the gift GIF,
// the ad stand-ins' images, the speed-test file, APKs, offline map packages), made by the server from their names and
// its data files.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONObject;

/**
 * Images are drawn at the size their name carries ("_WxH", else 256 x 256) in a colour taken from the name; the
 * speed-test files under /statics are noise, so they don't shrink, and come paced; an APK is a zip naming its package
 * and version.
 */
final class Files {
    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.");
    private static final Pattern APK = Pattern.compile("/([^/]+)-(\\d+)\\.apk$");
    /** A fixed time for zip entries, so a file's bytes and MD5 are the same on every request. */
    private static final long ZIP_TIME = 1451606400000L;

    private final Map<String, byte[]> made = new ConcurrentHashMap<String, byte[]>();

    void register(AppServer server) {
        final AppServer.Route image = new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                String format = call.path.endsWith(".gif") ? "gif" : call.path.endsWith(".png") ? "png" : "jpg";
                return AppServer.Reply.bytes("image/" + (format.equals("jpg") ? "jpeg" : format),
                        image(call.path, format, call.path.startsWith("/statics/")));
            }
        };
        server.route("/images/", image);
        // the speed-test file comes at 1 MB a second on each connection, as over a network
        server.route("/statics/", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                AppServer.Reply reply = image.serve(call);
                reply.perSecond = 1 << 20;
                return reply;
            }
        });
        server.route("/gift/", image);
        // the ad stand-ins' images and the pages their clicks open
        server.route("/standin-ads/", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                return call.path.endsWith(".html") ? AppServer.Reply.text("text/html", "<html><body>Ad</body></html>")
                        : image.serve(call);
            }
        });
        AppServer.Route apk = new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                byte[] bytes = apk(call.path);
                return bytes == null ? AppServer.Reply.status(404, "no such APK")
                        : AppServer.Reply.bytes("application/vnd.android.package-archive", bytes);
            }
        };
        server.route("/files/upgrade/", apk);
        server.route("/files/apk/", apk);
        server.route("/files/offline/", new AppServer.Route() {
            @Override
            public AppServer.Reply serve(AppServer.Call call) throws Exception {
                String name = call.path.substring("/files/offline/".length());
                byte[] bytes = name.endsWith(".zip") ? Api.offlinePackage(name.substring(0, name.length() - 4)) : null;
                return bytes == null ? AppServer.Reply.status(404, "no such package")
                        : AppServer.Reply.bytes("application/octet-stream", bytes);
            }
        });
    }

    synchronized byte[] image(String path, String format, boolean noise) throws IOException {
        byte[] bytes = made.get(path);
        if (bytes == null) {
            Matcher size = SIZE.matcher(path);
            boolean sized = size.find();
            int width = sized ? Math.max(1, Integer.parseInt(size.group(1))) : 256;
            int height = sized ? Math.max(1, Integer.parseInt(size.group(2))) : 256;
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Random random = new Random(path.hashCode());
            if (noise) {
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        picture.setRGB(x, y, random.nextInt(0x1000000));
                    }
                }
            } else {
                Graphics2D g = picture.createGraphics();
                Color color = new Color(random.nextInt(0x1000000));
                g.setColor(color);
                g.fillRect(0, 0, width, height);
                g.setColor(color.brighter());
                g.fillOval(width / 4, height / 4, width / 2, height / 2);
                g.dispose();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, format, out);
            bytes = out.toByteArray();
            made.put(path, bytes);
        }
        return bytes;
    }

    /** The APK at the path ".../<package or name>-<version>.apk", or null. */
    byte[] apk(String path) throws IOException {
        Matcher apk = APK.matcher(path);
        if (!apk.find()) {
            return null;
        }
        try {
            String info = new JSONObject().put("package", apk.group(1)).put("versionCode", Integer.parseInt(apk.group(2)))
                    .toString();
            return zip("assets/version.json", info.getBytes("UTF-8"));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    static byte[] zip(String name, byte[] content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(ZIP_TIME);
        zip.putNextEntry(entry);
        zip.write(content);
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }
}
