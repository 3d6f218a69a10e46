/*
 * Posts a notification from a prepared builder. l adds the small icon, adds the large icon when
 * one was given, builds the notification and passes it to the NotificationManager under the id
 * info.a. i copies the task, with the same builder, icon, manager and info, for a new completion,
 * and invoke runs the copy's l right away with x_2.a.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat.Builder;

import fd.u_2;

import net.sorokinapps.zombies.R;

import nc.d_2;

import oc.a_2;

import p7.f_2;

import coroutine.g_2;

import ads.content.l2_2;

import jc.x_2;

import vc.p_2;

public final class ShowNotificationTask extends g_2 implements p_2 {
    public final Builder builder;
    public final Bitmap largeIcon;
    public final NotificationManager notificationManager;
    public final p7.d_2 info;

    public ShowNotificationTask(Builder builder, Bitmap largeIcon, NotificationManager notificationManager, p7.d_2 info, d_2 continuation) {
        super(2, continuation);
        this.builder = builder;
        this.largeIcon = largeIcon;
        this.notificationManager = notificationManager;
        this.info = info;
    }

    @Override
    public final d_2 i(Object value, d_2 completion) {
        return new ShowNotificationTask(builder, largeIcon, notificationManager, info, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ShowNotificationTask task = (ShowNotificationTask) i((u_2) value, (d_2) completion);
        x_2 unit = x_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        f_2.q0(result);
        builder.setSmallIcon(R.drawable.ic_message);
        // A null large icon leaves whatever large icon the builder already had.
        if (largeIcon != null)
            builder.setLargeIcon(largeIcon);
        Notification notification = builder.build();
        l2_2.u(notification, "build(...)");
        // Posting under the same id as an earlier notification replaces that notification rather
        // than adding a second one.
        notificationManager.notify(info.a, notification);
        return x_2.a;
    }
}
