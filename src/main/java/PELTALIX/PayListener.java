/*
 * Forwards the Egame SDK's payment outcome to the EGCallback given at construction, mapping
 * cancel, failure and success one-to-one onto buyCancel, buyFaid and buySuccess.
 */
package PELTALIX;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

class PayListener implements EgamePayListener {
    final SDK_EG.PayRunnable payRunnable;
    private final SDK_EG.EGCallback callback;

    PayListener(SDK_EG.PayRunnable payRunnable, SDK_EG.EGCallback callback)
    {
        this.payRunnable = payRunnable;
        this.callback = callback;
    }

    @Override
    public void payCancel(Map<String, String> params) {
        callback.buyCancel();
    }

    @Override
    public void payFailed(Map<String, String> params, int errorCode) {
        // The SDK's error code and params map are dropped, so the callback learns only that the
        // payment failed.
        callback.buyFaid();
    }

    @Override
    public void paySuccess(Map<String, String> params) {
        callback.buySuccess();
    }
}
