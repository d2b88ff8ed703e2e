/*
 * Share targets that SendIntentHelper.shareTo dispatches on, one case for each.
 */
package com.rendalia.filetransfer.modules.sendself;

public enum ShareType {
	MAIL,SMS,FACEBOOK,TWITTER,GOOGLEPULS,MESSENGER,WHATSAPP;
}
