/*
 * Declares how screens launch an Intent or IntentSender and get back a Single of its result, or
 * start an Intent with no result, plus ActivityResult, a value holding the result code and the
 * returned data Intent.
 */
package com.google.android.apps.playconsole.activity;

import android.content.Intent;
import android.content.IntentSender;

import rx.Single;

import unnamed.StringResources;

public interface IntentResultDispatcher {

    /**
     * Value type. Two results are equal when both resultCode and data are equal.
     */
    public final class ActivityResult {
        public final Intent data;
        public final int resultCode;

        public ActivityResult(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public final int hashCode() {
            // Hashes the same two fields that equals compares, so equal results get equal hashes.
            return StringResources.Equality.hashOf(new Object[]{Integer.valueOf(this.resultCode), this.data});
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (this != obj) {
                // Compares exact classes, so only another ActivityResult can be equal.
                if (obj != null && getClass() == obj.getClass()) {
                    ActivityResult that = (ActivityResult) obj;
                    if (this.resultCode != that.resultCode || !StringResources.Equality.equal(this.data, that.data)) {
                        z = false;
                    }
                } else {
                    z = false;
                }
            }
            return z;
        }

        @Override
        public final String toString() {
            int i = this.resultCode;
            String valueOf = String.valueOf(this.data);
            // The builder gets data's string length plus 45 as its capacity. The fixed text takes
            // 34 characters and an int takes at most 11, as in -2147483648.
            return new StringBuilder(String.valueOf(valueOf).length() + 45).append("ActivityResult{resultCode=").append(i).append(", data=").append(valueOf).append("}").toString();
        }
    }

    Single<ActivityResult> launchActivityForResult(Intent intent);

    Single<ActivityResult> launchIntentSenderForResult(IntentSender intentSender);

    void startActivity(Intent intent);
}
