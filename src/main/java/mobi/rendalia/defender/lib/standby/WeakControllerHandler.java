/*
 * Applies StandbyController's UI messages on the handler's Looper thread. It holds the controller
 * weakly, so queued messages do not keep the controller alive, and once the controller is
 * collected any message is dropped. Code 2 sets the traffic text, code 4 shows the panel and code
 * 5 sets the news text.
 */
package mobi.rendalia.defender.lib.standby;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakControllerHandler extends Handler{
    WeakReference<StandbyController> controllerRef;
    WeakControllerHandler(StandbyController ref) {
        this.controllerRef = new WeakReference<StandbyController>(ref);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        StandbyController controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        switch (msg.what) {
        case 2:
            // Code 2 carries its text in the "traffic" key of the data Bundle, set by
            // onTrafficText.
            Bundle bundle = msg.getData();
            String text = bundle.getString("traffic");
            controller.lockView.setFlowText(text);
            break;
        case 4:
            controller.lockView.show();
            break;
        case 5:
            // Code 5 carries its text in obj, set by NewsCallbackImpl.
            String data = (String)msg.obj;
            controller.lockView.setNewsData(data);
            break;
        default:
            break;
        }

    }
}
