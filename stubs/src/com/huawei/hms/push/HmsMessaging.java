// Stand-in for Huawei HMS Push's HmsMessaging (not served by any registry here): only the members this app calls.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Topic subscriptions, kept in memory for the life of the process (there is no push server).
 * subscribe and unsubscribe return a Task that is already complete: success for a valid topic
 * name, failure with an IllegalArgumentException for a null or malformed one, or with an
 * IllegalStateException for any topic while sUnreachable is set (no network, as a test sets it).
 */
public class HmsMessaging {

    private static final Pattern TOPIC_PATTERN = Pattern.compile("[\\u4e00-\\u9fa5\\w\\-.~%]{1,900}");
    private static final Set<String> sTopics = Collections.synchronizedSet(new HashSet<String>());
    private static volatile HmsMessaging sInstance;
    public static volatile boolean sUnreachable = false;

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HmsMessaging.class) {
                if (sInstance == null) {
                    sInstance = new HmsMessaging();
                }
            }
        }
        return sInstance;
    }

    public Task<Void> subscribe(String topic) {
        TaskCompletionSource<Void> mSource = new TaskCompletionSource<>();
        if (sUnreachable) {
            mSource.setException(new IllegalStateException("Push server unreachable"));
        } else if (isValidTopic(topic)) {
            sTopics.add(topic);
            mSource.setResult(null);
        } else {
            mSource.setException(new IllegalArgumentException("Invalid topic: " + topic));
        }
        return mSource.getTask();
    }

    public Task<Void> unsubscribe(String topic) {
        TaskCompletionSource<Void> mSource = new TaskCompletionSource<>();
        if (sUnreachable) {
            mSource.setException(new IllegalStateException("Push server unreachable"));
        } else if (isValidTopic(topic)) {
            sTopics.remove(topic);
            mSource.setResult(null);
        } else {
            mSource.setException(new IllegalArgumentException("Invalid topic: " + topic));
        }
        return mSource.getTask();
    }

    private static boolean isValidTopic(String topic) {
        return topic != null && TOPIC_PATTERN.matcher(topic).matches();
    }
}
