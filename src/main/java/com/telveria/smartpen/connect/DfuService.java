/*
 * Concrete DfuBaseService that names the plain Activity class as the target for its notifications.
 */
package com.telveria.smartpen.connect;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends android.app.Activity> getNotificationTarget() {
        return Activity.class;
    }
}
