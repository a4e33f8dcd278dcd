// Stand-in for Firebase Cloud Messaging (not served; a push service that is not rebuilt), with the
// name the code calls: a(topic) subscribes this device to a topic.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void a(String topic) {
        topics.add(topic);
    }
}
