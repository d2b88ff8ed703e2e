/*
 * Downloads one URL over HTTP into dirPath plus fileName, copying 1 KB at a time, and reports
 * success as a Boolean. Any file already at that path is deleted first, and any exception is
 * logged and returns false.
 */
package mobi.zennora.abc.map.offline;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.dragonboy.alog.ALog;

public class MapFileDownloader {
	
	private String localPath;
	private String url;
	private String dirPath;
	private String fileName;

	
	public MapFileDownloader(String url, String dirPath, String fileName) {
		super();
		this.url = url;
		this.dirPath = dirPath;
		this.fileName = fileName;
	}



	public Boolean downloadFile() {
		File dir_path = new File(dirPath);
		// mkdir creates only the last directory level, so the parent of dirPath must already
		// exist.
		if(!dir_path.exists()){
			dir_path.mkdir();			
		}
		// Plain concatenation, so dirPath must end with a path separator.
		localPath = dirPath + fileName;
		
		ALog.d("OfflineMapDataDownload", 2, "The local url is" + localPath);
		
		File downloadFile = new File(localPath);
		if(downloadFile.exists()){
			downloadFile.delete();
		}
		
		InputStream input = null;
		OutputStream output = null;
		try {
			URL url3 = new URL(url);
			HttpURLConnection httpConnection = (HttpURLConnection)url3.openConnection();
			input = httpConnection.getInputStream();
			
			byte[] buffer = new byte[1024];
			int len = 0;
			output = new FileOutputStream(localPath);
			  while((len = input.read(buffer)) != -1){
			   output.write(buffer, 0, len);
			  }
			  
			  output.close();
			  input.close();
		} catch(Exception e) {
			e.printStackTrace();
			ALog.d("OfflineMapDataDownload", 2, e.getMessage());
			// A file partly written before the exception is not deleted.
			return false;
		} finally {
			try { if (output != null) output.close(); } catch (Exception ignored) {}
			try { if (input != null) input.close(); } catch (Exception ignored) {}
		}
		return true;
	}
	


}
