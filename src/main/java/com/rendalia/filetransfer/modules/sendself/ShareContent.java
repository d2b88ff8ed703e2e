/*
 * Plain holder for a share's subject, body text and link URL.
 */
package com.rendalia.filetransfer.modules.sendself;

public class ShareContent {
	
	public String subject;
	
	public String text;
	
	public String url;

}
