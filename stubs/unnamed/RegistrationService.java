// Stands in for the push library's registration with its server (a bundled copy): the device's
// push token, and each account's registration with the device payload and selection tokens the app
// stored for it and the app's locale. The server sends an account's threads when the account
// registers; they go to the thread storage. The accounts registered are the accounts the library
// stores, whose inbox it reads from the server.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.protobuf.Any;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import pushserver.PushServer;

public final class RegistrationService implements StorageProvider {
  private final PushServer server;
  private final DevicePayloadStore store;
  private final ChimeThreadStorage threads;
  private final Map<String, OwnerInfo> accounts = new LinkedHashMap<>();
  private String token;

  public RegistrationService(PushServer server, DevicePayloadStore store, ChimeThreadStorage threads) {
    this.server = server;
    this.store = store;
    this.threads = threads;
  }

  /** The device's push token, which the server gives on the first call. */
  public synchronized Task<String> getToken() {
    if (token == null) {
      token = server.newToken();
    }
    Task<String> task = new Task<>();
    task.setResult(token);
    return task;
  }

  /** Registers each account with the device's token, payload, selection tokens and locale. */
  public synchronized Task<Void> register(List<String> accountNames) {
    Task<Void> task = new Task<>();
    try {
      for (String name : accountNames) {
        Any payload = store.readDevicePayload(name);
        List<ThreadRecord> sent = server.register(new PushServer.Registration(name,
            getToken().getResult(), payload == null ? null : payload.toByteArray(),
            store.readSelectionTokens(name), store.appLocale));
        OwnerInfo owner = accounts.computeIfAbsent(name,
            account -> new OwnerInfo((long) accounts.size() + 1, account, SdkUtils.toOptionalState(account)));
        threads.receive(owner, sent);
      }
      task.setResult(null);
    } catch (RuntimeException e) {
      task.setException(e);
    }
    return task;
  }

  /** Unregisters the registered accounts that are not named. */
  public synchronized void unregisterOthers(List<String> accountNames) {
    for (String name : new ArrayList<>(accounts.keySet())) {
      if (!accountNames.contains(name)) {
        server.unregister(name);
        accounts.remove(name);
      }
    }
  }

  /** Sends the registered accounts' registrations again, as they are now stored. */
  public synchronized Task<Void> reregister() {
    return register(new ArrayList<>(accounts.keySet()));
  }

  /** The account as the library stores it, once registered. */
  @Override
  public synchronized Object fetchAccount(AccountId accountId) {
    OwnerInfo owner = accounts.get(accountId.id());
    return owner != null
        ? new SuccessResult(owner)
        : new ErrorResult(new AccountException("Account " + accountId.id() + " is not registered"));
  }

  /** The account's inbox notifications on the server. */
  public List<Notification> inbox(String accountName) {
    return server.inbox(accountName);
  }
}
