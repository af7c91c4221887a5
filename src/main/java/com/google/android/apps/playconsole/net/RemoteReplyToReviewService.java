/*
 * Declares a call that sends a review reply request under a pinned-app request and emits the
 * wrapped ReplyResponse.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.PinnedAppRequest;
import unnamed.ProviderRequest;
import unnamed.ReplyRequest;
import unnamed.ReplyResponse;

public interface RemoteReplyToReviewService {
    Single<ProviderRequest<ReplyResponse>> replyToReview(PinnedAppRequest pinnedAppRequest, ReplyRequest replyRequest);
}
