// Stand-in for B4A FirebaseNotifications (outside code; Firebase Cloud Messaging can't be had here):
// messages and tokens arrive as Intents started on the app's firebasemessaging service, the way FCM
// hands them over; HandleIntent turns them into the fm_MessageArrived / fm_TokenRefresh events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.UUID;

public class FirebaseNotificationsService {
    static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_TOKEN = "com.google.firebase.NEW_TOKEN";
    static final String EXTRA_TOKEN = "token";
    /** Where the token and the subscribed topics are kept, as FCM keeps them across restarts. */
    static final String PREFS = "firebase_messaging";

    /**
     * Delivers a data message as Firebase would: starts the app's firebasemessaging service with a
     * MESSAGING_EVENT Intent whose string extras are the data. Returns the Intent that was started.
     */
    public static Intent DeliverMessage(Context context, java.util.Map<String, String> data) {
        Intent in = new Intent(ACTION_MESSAGE).setClassName(context, context.getPackageName() + ".firebasemessaging");
        in.putExtra("google.message_id", UUID.randomUUID().toString());
        for (java.util.Map.Entry<String, String> e : data.entrySet())
            in.putExtra(e.getKey(), e.getValue());
        context.startService(in);
        return in;
    }

    /** Delivers a new registration token the same way. Returns the Intent that was started. */
    public static Intent DeliverToken(Context context, String token) {
        Intent in = new Intent(ACTION_TOKEN).setClassName(context, context.getPackageName() + ".firebasemessaging");
        in.putExtra(EXTRA_TOKEN, token);
        context.startService(in);
        return in;
    }

    static SharedPreferences prefs() {
        return BA.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * No UnsubscribeFromTopic here, unlike B4A's FirebaseMessaging.
     */
    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** Records the subscription (there is no Firebase server to tell). */
        public void SubscribeToTopic(String topic) {
            Set<String> topics = new HashSet<>(prefs().getStringSet("topics", new HashSet<>()));
            topics.add(topic);
            prefs().edit().putStringSet("topics", topics).apply();
        }

        /** The last token delivered, "" before any. */
        public String getToken() {
            return prefs().getString(EXTRA_TOKEN, "");
        }

        /** Raises <event>_messagearrived for a message Intent, <event>_tokenrefresh for a new token. */
        public void HandleIntent(Intent intent) {
            if (intent == null)
                return;
            String action = intent.getAction();
            if (ACTION_TOKEN.equals(action) && intent.hasExtra(EXTRA_TOKEN)) {
                String token = intent.getStringExtra(EXTRA_TOKEN);
                prefs().edit().putString(EXTRA_TOKEN, token).apply();
                ba.raiseEvent(this, eventName + "_tokenrefresh", token);
            } else if (ACTION_MESSAGE.equals(action)) {
                java.util.Map<String, String> data = new LinkedHashMap<>();
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Object v = extras.get(key);
                        if (v instanceof String && !key.startsWith("google.") && !key.equals("from")
                                && !key.equals("collapse_key"))
                            data.put(key, (String) v);
                    }
                }
                ba.raiseEvent(this, eventName + "_messagearrived", new RemoteMessageWrapper(data));
            }
        }
    }

    /**
     * Only GetData here; B4A's RemoteMessage also has From and MessageId.
     */
    public static class RemoteMessageWrapper {
        private final java.util.Map<String, String> data;

        RemoteMessageWrapper(java.util.Map<String, String> data) {
            this.data = data;
        }

        /** The message's data strings. */
        public Map GetData() {
            Map m = new Map();
            m.Initialize();
            for (java.util.Map.Entry<String, String> e : data.entrySet())
                m.Put(e.getKey(), e.getValue());
            return m;
        }
    }
}
