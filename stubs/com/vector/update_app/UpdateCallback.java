/*
 * Stand-in for UpdateCallback of the vector UpdateAppManager library (com.vector.update_app): the
 * app's side of UpdateAppManager.checkNewApp. onBefore runs before the request, onAfter when it has
 * answered (or failed), parseJson turns the reply into an UpdateAppBean, and hasNewApp shows the
 * update dialog when the bean says there is an update.
 */
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialog(updateApp);
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
