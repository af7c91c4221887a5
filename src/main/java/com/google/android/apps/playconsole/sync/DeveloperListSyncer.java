/*
 * Fetch step for a user's developer accounts. The base ProviderSyncer receives a writer keyed by
 * GaiaUser. fetchRemote passes the user straight to the accounts service.
 */
package com.google.android.apps.playconsole.sync;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.net.RemoteDeveloperAccountsService;
import com.google.android.apps.playconsole.provider.client.ProviderWriter;

import rx.Single;

import unnamed.DeveloperAccountsResponse;
import unnamed.GaiaUser;
import unnamed.ProviderRequest;
import unnamed.ProviderSyncer;

public final class DeveloperListSyncer extends ProviderSyncer {

  /**
   * Takes the service first and the writer second; only the writer goes to the base class.
   */
  public DeveloperListSyncer(
      RemoteDeveloperAccountsService accountsService,
      ProviderWriter<GaiaUser, ProviderRequest<DeveloperAccountsResponse>> writer) {
    super(writer);
    this.accountsService = accountsService;
  }

  /**
   * obj must be a GaiaUser, or the cast throws ClassCastException. The service's
   * Single is returned unchanged.
   */
  @Override protected final Single fetchRemote(ContentProviderClient client, Object obj) {
    GaiaUser developerAccountsRequest = (GaiaUser) obj;
    return this.accountsService.getDeveloperAccounts(developerAccountsRequest);
  }

  /**
   * Set once in the constructor and used only by fetchRemote.
   */
  private final RemoteDeveloperAccountsService accountsService;
}
