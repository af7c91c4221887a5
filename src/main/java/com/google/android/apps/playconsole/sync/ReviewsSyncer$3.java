package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import rx.functions.Action1;

import unnamed.ProviderException;
import unnamed.ProviderRequest;
import unnamed.ReviewsRequest;
import unnamed.ReviewsResponse;

/**
 * Saves the next-page token after each page. A provider failure is only logged, so the page still
 * counts as synced and the stored token is left as it was.
 */
final class ReviewsSyncer$3 implements Action1 {
	private ReviewsSyncer syncer;
	private ContentProviderClient client;
	private ReviewsRequest request;

	ReviewsSyncer$3(ReviewsSyncer syncer, ContentProviderClient client, ReviewsRequest request) {
		this.syncer = syncer;
		this.client = client;
		this.request = request;
	}

	@Override
	public final void call(Object responseData) {
		ProviderRequest response = (ProviderRequest) responseData;
		try {
			syncer.writer.write(client, request, ((ReviewsResponse) response.data).nextPageToken);
		} catch (ProviderException e) {
			ReviewsSyncer.log.logException(e, true);
		}
	}
}
