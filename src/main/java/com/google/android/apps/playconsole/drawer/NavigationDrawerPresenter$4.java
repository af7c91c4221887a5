package com.google.android.apps.playconsole.drawer;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.net.Uri;
import android.os.RemoteException;

import java.util.HashSet;

import rx.functions.Action0;

import unnamed.AccountUtils;
import unnamed.Condition;
import unnamed.Dependencies;
import unnamed.DeveloperColumns;
import unnamed.DeveloperUris;
import unnamed.ErrorLogger;
import unnamed.Owner;
import unnamed.OwnerStore;
import unnamed.SelectionBuilder;
import unnamed.ServiceLocator;
import unnamed.SyncResult;
import unnamed.SyncService;

/**
 * Background cleanup for owners no longer on the device: unregisters each from the sync service,
 * then deletes rows from the owner store.
 */
final class NavigationDrawerPresenter$4 implements Action0 {
    private NavigationDrawerPresenter presenter;
    private HashSet ownersToRemove;
    private HashSet ownersToKeep;

    NavigationDrawerPresenter$4(NavigationDrawerPresenter presenter, HashSet ownersToRemove, HashSet ownersToKeep) {
        this.presenter = presenter;
        this.ownersToRemove = ownersToRemove;
        this.ownersToKeep = ownersToKeep;
    }

    @Override
    public final void call() {
        try {
            for (Owner owner : (HashSet<Owner>) this.ownersToRemove) {
                Account account = AccountUtils.accountForName(owner.getAccountName());
                SyncService syncService = ServiceLocator.get(this.presenter.dependencies.context, SyncService.class);
                // A failed or throwing unregister is logged, and the loop goes on with the next
                // owner.
                try {
                    SyncResult result = syncService.unregister(account);
                    if (result.status == SyncResult.Status.SUCCESS) {
                        Dependencies.logger.atLevel(4);
                        (new Object[1])[0] = account.toString();
                        continue;
                    }
                    Dependencies.logger.atLevel(6).log(result.error, true);
                    (new Object[1])[0] = account.toString();
                } catch (Exception e) {
                    Dependencies.logger.atLevel(6).log(e, true);
                    (new Object[1])[0] = account.toString();
                }
            }
            // The delete runs once, after all unregister attempts, filtered by an IN clause over
            // the new owner gaia ids.
            OwnerStore ownerStore = this.presenter.ownerStore;
            HashSet ownerKeys = this.ownersToKeep;
            ContentProviderClient client = ownerStore.providerClients.acquire();
            // The provider client is released even if the delete throws. A RemoteException ends
            // the task and is only logged.
            try {
                Uri uri = DeveloperUris.CONTENT_URI;
                SelectionBuilder query = new SelectionBuilder();
                String column = DeveloperColumns.id.name;
                Condition.InClause clause = new Condition.InClause(column, ownerKeys, false);
                // Join to the previous clause, if any.
                if (query.conditions.size() > 0) {
                    query.conditions.get(query.conditions.size() - 1).setConjunction("AND");
                }
                query.conditions.add(clause);
                query.changed = true;
                client.delete(uri, query.build(), null);
            } finally {
                client.release();
            }
        } catch (RemoteException e) {
            ErrorLogger.log(e, "Could not remove account owner");
        }
    }
}
