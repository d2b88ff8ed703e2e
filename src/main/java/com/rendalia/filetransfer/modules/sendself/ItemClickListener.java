/*
 * Turns a tap on a share grid cell into a share action. It reads the tapped item from the
 * activity's list and maps its type code to a ShareType. It then builds the invite content with
 * that same code as the channel and hands both to the activity's SendIntentHelper.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final SendSelfActivity activity;

	ItemClickListener(SendSelfActivity sendSelfActivity) {
		activity = sendSelfActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The position indexes the same list object the grid adapter was given, so grid cells and
		// list entries line up one to one.
		ShareItem item = activity.shareItems.get(position);
		// A code with no case below lands in default, and nothing is sent.
		switch (item.getType()) {
            case 0:{
    		    // Each case passes its own code as the channel, so the referrer records which
    		    // button was used; for example, the FACEBOOK case sends 3.
    		    ShareContent shareContent = activity.buildShareContent(0);
    		    activity.sendHelper.shareTo(ShareType.MAIL, shareContent);
                break;   
            }
			case 1: {
			    ShareContent shareContent = activity.buildShareContent(1);
			    activity.sendHelper.shareTo(ShareType.SMS, shareContent);
				break;
			}
			case 3: {
                ShareContent shareContent = activity.buildShareContent(3);
                activity.sendHelper.shareTo(ShareType.FACEBOOK, shareContent);

				break;
			}
			case 4:{
			    ShareContent shareContent = activity.buildShareContent(4);
			    activity.sendHelper.shareTo(ShareType.TWITTER, shareContent);
				break;          
			}

            case 5: {
                ShareContent shareContent = activity.buildShareContent(5);
                activity.sendHelper.shareTo(ShareType.GOOGLEPULS, shareContent);
                break;
            }

            case 6: {
                ShareContent shareContent = activity.buildShareContent(6);
                activity.sendHelper.shareTo(ShareType.MESSENGER, shareContent);
                break;
            }
            case 7: {
                ShareContent shareContent = activity.buildShareContent(7);
                activity.sendHelper.shareTo(ShareType.WHATSAPP, shareContent);
                break;
            }
			default:{
				break;
			}
		}

	}
}
