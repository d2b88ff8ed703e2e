/*
 * Runs a small NanoHTTPD server that lets another device download the app package over the local
 * network. Each request goes through serve, which picks a branch by the URI suffix. For any other
 * path it returns a share page that links to favicon.png, wifi_help_logo.png and filePath, so a
 * browser loading that page comes back through the image and package branches. The activity
 * supplies the assets, string resources and log tag, and the package path is fixed at
 * construction. An IOException in any branch is caught and turned into a small HTML error page.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.content.res.AssetFileDescriptor;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;

import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Each request is answered by the suffix of session.getUri(). A ".png" request is served from the app's
 * assets, an ".apk" request from filePath, and anything else gets the HTML share page.
 */
class ShareFileResponder extends NanoHTTPD {
	/**
	 * Path of the package on local storage. It is served for every .apk request whatever name was
	 * requested, and it is also written into the page's download link.
	 */
	private String filePath;
	final SendSelfWithWiFiActivity activity;
	public ShareFileResponder(SendSelfWithWiFiActivity activity, int port, String filePath) {
		// NanoHTTPD only binds to this port when start() is called on the server.
		super(port);
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	public Response serve(IHTTPSession session) {
		Response res = null;
		Logger.debug(activity.TAG + " serve " + session.getUri() + " " + session.getParms());
		try {
				if (session.getUri().endsWith(".png")) {
					// Drops the leading slash so the URI maps to an asset name, e.g.
					// "/favicon.png" becomes "favicon.png".
					String imagePath = session.getUri().substring(1);
					// openFd works only on assets stored uncompressed; a compressed or absent
					// asset throws an IOException and the request falls to the error page.
					AssetFileDescriptor fileDescriptor = activity.getAssets().openFd(imagePath);
					Long fileSize = fileDescriptor.getLength();
					FileInputStream fis = null;
					Logger.debug(activity.TAG + " serve imagePath:" + imagePath + " size:" + fileSize);
					fis = fileDescriptor.createInputStream();
					res = newFixedLengthResponse(Status.OK, "image/png", fis, fileSize);
				} else if (session.getUri().endsWith(".apk")) {
					// The success event is recorded when the request arrives, before any bytes are
					// sent, so it counts download starts.
					StatEvents.track("FTSendWifiViaWifiSuccess", null, null);
					File file = new File(filePath);
					FileInputStream fis = new FileInputStream(file);
					res = newFixedLengthResponse(Status.OK, "application/vnd.android.package-archive", fis,
							file.length());
				} else {
					res = buildSharePage();
				}
		} catch (IOException ioe) {
			ioe.printStackTrace();
			Logger.debug(activity.TAG + " error:" + ioe.getMessage());
			// The error page names the package path even when the failed request was for an image.
			res = notFound(session, filePath);
		}
		return res;
	}

	/**
	 * Builds the error body with NanoHTTPD's default status and MIME type (200, text/html); the
	 * session argument is not used.
	 */
	public Response notFound(IHTTPSession session, String url) {
		String msg = "Sorry, Can't Found " + url + " !";
		return newFixedLengthResponse("<!DOCTYPE html><html><body>" + msg
						+ "</body></html>\n");
	}

	private Response buildSharePage() {
		String appName = activity.getResources().getString(ResourceIds.ft_app_name);
		String info =
				"<!DOCTYPE html><html>"
						+ "  <head>"
						+ "    <meta charset=\"utf-8\">"
						+ "    <title>"
						+ appName
						+ "</title>"
						+ "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
						+ "<style>body {"
						+ "\tfont: 100%/1.0 'Microsoft YaHei','Helvetica Neue',Helvetica,Arial,sans-serif;"
						+ "\tbackground-color: #fff;"
						+ "\tmargin: 0;"
						+ "\tpadding: 0;"
						+ "}"
						+ "header {"
						+ "}"
						+ "article {"
						+ "\twidth:100%;"
						+ "\tmax-width:720px;"
						+ "\tclear: both;"
						+ "\tmargin: 0 auto;"
						+ "\tmargin-top: 20%;"
						+ "\ttext-align: center;"
						+ "\tmargin-bottom:20%;"
						+ "}"
						+ ".title{margin-top: 4%;font-size:1.7em;color:#191919;text-align:center;}"
						+ ".info{margin-top: 18%;font-size:1.0em;color:#191919;line-height:1.3em;}"
						+ ".download {"
						+ "text-align: center;"
						+ "}"
						+ ".download a{font-size:1.8em;padding:0.2em; text-align:center;color:#ffffff;"
						+ "margin: 0 auto;width:56%;background-color:#2999f9;border-radius:8px; "
						+ "text-decoration:none;display:block;line-height:1.8em;}"
						+ "@media only screen and (min-width: 1080px) {"
						+ "article {"
						+ "\twidth:100%;"
						+ "\tmax-width:720px;"
						+ "\tclear: both;"
						+ "\tmargin: 0 auto;"
						+ "\tmargin-top: 5%;"
						+ "\ttext-align: center;"
						+ "\tmargin-bottom:20%;"
						+ "}"
						+ "}"
						+ "\t</style> <link rel=\"shortcut icon\" href=\"favicon.png\"> " +
						" </head>" +
						"<body>"
						+ "  <header>"
						+ "  </header>"
						+ "    <article> "
						+ " <img src=\"wifi_help_logo.png\" width=\"28%\"> " +
						"   <p class=\"title\">"
						+ appName
						+ "</p>"
						+ "    <p class=\"info\">"
						+ activity.getString(ResourceIds.ft_app_share_doc)
						+ "</p>"
						+ "    <div class=\"download\">"
						+ "      <a href=\""
						+ filePath
						+ "\">" + activity.getString(ResourceIds.ft_download_not) + "</a>"
						+ "    </div>"
						+ "  </article>"
						+ "</body>" + "</html>";
		return newFixedLengthResponse(info);
	}
}
