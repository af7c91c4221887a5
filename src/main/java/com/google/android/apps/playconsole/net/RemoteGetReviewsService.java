/*
 * Declares calls that fetch reviews for an app request and a string; the paged form adds an int,
 * and both emit a wrapped ReviewsResponse.
 */
package com.google.android.apps.playconsole.net;

import rx.Single;

import unnamed.AppRequest;
import unnamed.ProviderRequest;
import unnamed.ReviewsResponse;

public interface RemoteGetReviewsService {
    Single<ProviderRequest<ReviewsResponse>> getReviews(AppRequest appRequest, String str);
    Single<ProviderRequest<ReviewsResponse>> getReviewsPage(AppRequest appRequest, String str, int i);
}
