/*
 * Handles the result of a coin operation for WifiConnectedApFragment. On success it stores the
 * rewarded amount, passes the new total to CoinManager and reports the amount to analytics; on
 * failure it logs the error and reports its code.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.AppContext;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.PrefUtil;

class CoinRewardCallback implements ResultCallback2<CoinProtocol.CoinOperationResult> {
	final WifiConnectedApFragment fragment;
	CoinRewardCallback(WifiConnectedApFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(CoinProtocol.CoinOperationResult result) {
		
		// A null result is dropped silently, so nothing is stored, updated or reported.
		if(result != null){
			int rewardCount = result.reward_coin;
			PrefUtil.putInt(AppContext.getContext(), "coin_reward_count", rewardCount);
			
			ALog.d("TB_WifiConnectedApFragment", 4, "onResponse:" + result);
			// CoinManager receives the total from the result, not the reward amount, so the stored
			// balance follows the server figure.
			CoinManager.getInstance(fragment.getActivity()).updateCoin(result.total_coin);
			
			ToolBoxAnalytics.sendEvent("CoinRewardedCount", String.valueOf(rewardCount));
			
			ALog.d("TB_WifiConnectedApFragment", 4, "coin rewarded: " + rewardCount);
		}
		
	}

	@Override
	public void onFailure(int errCode, String msg) {	
		ALog.d("TB_WifiConnectedApFragment", 4, "onError:" + errCode + "," + msg);
		ToolBoxAnalytics.sendEvent("CoinRewardError", String.valueOf(errCode));
		
		// Codes 3017 and 3018 each add one more specific log line; any other code ends after the
		// generic log and analytics event.
		if(3017 == errCode){
			ALog.d("TB_WifiConnectedApFragment", 4, "当日已经领取过点击广告的金币奖励");
		}else if(3018 == errCode){
			ALog.d("TB_WifiConnectedApFragment", 4, "当日点击广告的领取奖励金币的日期非法");
		}
	}
	
	
}
