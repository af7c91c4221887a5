/*
 * Stands in for the push notification server (not rebuilt): it keeps in memory the registration
 * (device push token, device payload, selection tokens, locale) that a device sent for each
 * account, and gives out push tokens. It holds each account's inbox notifications and threads,
 * seeded from seed.txt beside it (whose comments give its format); an account's threads are sent
 * to the device when the device registers the account.
 */
package pushserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.DeletionStatus;
import unnamed.Notification;
import unnamed.ThreadRecord;

public final class PushServer {
  /** What a device sent to register an account. */
  public static final class Registration {
    public final String account;
    public final String token;
    /** The device payload's bytes, or null. */
    public final byte[] payload;
    /** The selection tokens, or null. */
    public final List<String> selectionTokens;
    public final String locale;

    public Registration(String account, String token, byte[] payload, List<String> selectionTokens,
        String locale) {
      this.account = account;
      this.token = token;
      this.payload = payload;
      this.selectionTokens = selectionTokens;
      this.locale = locale;
    }
  }

  private final Map<String, Registration> registrations = new HashMap<>();
  private final Map<String, List<Notification>> inboxes = new HashMap<>();
  private final Map<String, List<ThreadRecord>> threads = new HashMap<>();
  private final List<String> tokens = new ArrayList<>();

  public PushServer() {
    try (BufferedReader seed = new BufferedReader(new InputStreamReader(
        PushServer.class.getResourceAsStream("seed.txt"), StandardCharsets.UTF_8))) {
      for (String line = seed.readLine(); line != null; line = seed.readLine()) {
        String[] fields = line.split("\\|", -1);
        if (fields[0].equals("inbox")) {
          addToInbox(fields[1], new Notification(fields[2], Long.parseLong(fields[3]),
              Boolean.parseBoolean(fields[4]) ? DeletionStatus.DELETED : DeletionStatus.NOT_DELETED,
              false));
        } else if (fields[0].equals("thread")) {
          ThreadRecord thread = new ThreadRecord();
          thread.key = fields[2];
          thread.groupId = fields[3];
          threads.computeIfAbsent(fields[1], account -> new ArrayList<>()).add(thread);
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** A new push token for a device. */
  public synchronized String newToken() {
    tokens.add("token-" + (tokens.size() + 1));
    return tokens.get(tokens.size() - 1);
  }

  /** Keeps the registration, in place of the account's last one, and gives the account's threads. */
  public synchronized List<ThreadRecord> register(Registration registration) {
    registrations.put(registration.account, registration);
    return new ArrayList<>(threads.getOrDefault(registration.account, List.of()));
  }

  public synchronized void unregister(String account) {
    registrations.remove(account);
  }

  /** The account's registration, or null. */
  public synchronized Registration registration(String account) {
    return registrations.get(account);
  }

  public synchronized void addToInbox(String account, Notification notification) {
    inboxes.computeIfAbsent(account, name -> new ArrayList<>()).add(notification);
  }

  public synchronized List<Notification> inbox(String account) {
    return new ArrayList<>(inboxes.getOrDefault(account, List.of()));
  }
}
