/*
 * Completes submitDailyFirst: on a non-null result it marks each submitted day's stored row as
 * uploaded, empties the shared day list and updates the coin total. Failures are ignored, so those
 * rows stay pending and are picked up by the next submitDailyFirst.
 */
package mobi.zennora.abc.bll.helper;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.toolboxlibrary.dal.store.DailyFirstEntity;

class SubmitCallback implements ResultCallback2<CoinProtocol.CoinOperationResult> {
    final CoinAndShareHelper outer;
    final List submitDays;

    SubmitCallback(CoinAndShareHelper o, List submitList) {
        this.outer = o;
        this.submitDays = submitList;
    }

    @Override
    public void onSuccess(CoinProtocol.CoinOperationResult result) {
        if (result != null) {
            if (outer.dailyFirstDao != null) {
                // The raw list holds the day strings written by submitDailyFirst, each parsed back
                // to the row key; a row removed in the meantime is skipped.
                for (String day : (List<String>) submitDays) {

                    DailyFirstEntity entity = outer.dailyFirstDao.load(Long.parseLong(day));
                    if (entity != null) {
                        entity.setUpload(true);
                        outer.dailyFirstDao.insertOrReplace(entity);
                    }
                }

                submitDays.clear();
            }

            outer.coinManager.updateCoin(result.total_coin);
        }
    }

    @Override
    public void onFailure(int errorcode, String errorMessage) {
    }
}
