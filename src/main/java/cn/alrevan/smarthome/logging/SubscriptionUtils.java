/*
 * Unsubscribes a subscription only when it is non-null and still subscribed.
 */
package cn.alrevan.smarthome.logging;

import rx.Subscription;

/**
 * rxjava 解绑
 */

public class SubscriptionUtils {

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
