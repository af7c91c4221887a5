// Stand-in for the remote API server (not had): an HTTP server on this machine that answers every
// ApiClient call from in-memory state seeded from seed.txt beside it.
package tiara;

import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppIdList;
import unnamed.AppIdsResponse;
import unnamed.AppReleasesResponse;
import unnamed.AppStateList;
import unnamed.DataPoint;
import unnamed.DeveloperAccountsResponse;
import unnamed.DeveloperEntry;
import unnamed.ErrorClusterStatsResponse;
import unnamed.ErrorClustersResponse;
import unnamed.ExperimentResult;
import unnamed.ListingExperimentsResponse;
import unnamed.NotificationPrefs;
import unnamed.NotificationPrefsResponse;
import unnamed.OrdersResponse;
import unnamed.RatingsResponse;
import unnamed.ReleasesTitleData;
import unnamed.ReleasesTitleList;
import unnamed.ReplyRequest;
import unnamed.ReplyResponse;
import unnamed.Review;
import unnamed.ReviewsResponse;
import unnamed.ServerError;
import unnamed.ServerResponse;
import unnamed.StatsTableResponse;
import unnamed.StoreListingExperiment;
import unnamed.UpdatePinnedAppsRequest;

/**
 * The API server: developer accounts, apps, daily statistics, ratings, reviews and replies,
 * releases, crash clusters with their daily and hourly reports, listing experiments, orders, pins
 * and notification preferences, kept in memory. Failures answer
 * ServerError codes: 1 unknown token, 2 unknown developer, app or review, 3 a developer the user
 * does not see, 4 more calls in a minute than the user may make, 5 while not available, 6 a request
 * it cannot serve (an unknown metric or granularity).
 */
public final class ApiServer {
  public static final int DEFAULT_PORT = 8470;
  /** How long answers stay fresh. */
  static final long FRESH_MILLIS = 3_600_000L;
  static final int PAGE_SIZE = 10;
  private static final int[] STATUS = {500, 401, 404, 403, 429, 503, 400};

  private final HttpServer http;
  private final Map<String, User> users = new HashMap<>();
  private final Map<Long, Developer> developers = new LinkedHashMap<>();
  private final Map<Long, App> apps = new LinkedHashMap<>();
  private final Map<String, Set<Long>> pins = new HashMap<>();
  private final Map<String, NotificationPrefs> prefs = new HashMap<>();
  /** The metrics any app has statistics of. */
  private final Set<String> metrics = new LinkedHashSet<>();
  /** While false every call answers code 5. */
  public volatile boolean available = true;
  /** Calls answered so far. */
  public volatile int calls;

  /** Starts the server on a free port of this machine. */
  public static ApiServer start() throws IOException {
    return new ApiServer(0);
  }

  /** Runs the server on the given port, or the default one, until the process ends. */
  public static void main(String[] args) throws IOException {
    System.out.println("API server at " + new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).url());
  }

  ApiServer(int port) throws IOException {
    seed();
    http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    http.createContext("/", this::handle);
    http.start();
  }

  /** The base URL that ApiClient's setting takes. */
  public String url() {
    return "http://localhost:" + http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    ServerResponse response;
    int status = 200;
    try {
      synchronized (this) {
        calls++;
        response = answer(exchange);
      }
      response.refreshTimeMillis = System.currentTimeMillis();
      response.expiryTimeMillis = response.refreshTimeMillis + FRESH_MILLIS;
    } catch (Failure failure) {
      response = new ServerResponse();
      response.error = new ServerError();
      response.error.code = failure.code;
      status = STATUS[failure.code];
    }
    byte[] body = MessageNano.toByteArray(response);
    exchange.getResponseHeaders().set("Content-Type", "application/protobuf");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private ServerResponse answer(HttpExchange exchange) throws IOException {
    if (!available) {
      throw new Failure(5);
    }
    String authorization = exchange.getRequestHeaders().getFirst("Authorization");
    User user = authorization == null ? null : users.get(authorization.replaceFirst("^Bearer ", ""));
    if (user == null) {
      throw new Failure(1);
    }
    long now = System.currentTimeMillis();
    user.calls.removeIf(time -> time < now - 60_000);
    user.calls.add(now);
    if (user.calls.size() > user.callsPerMinute) {
      throw new Failure(4);
    }
    String[] path = exchange.getRequestURI().getPath().split("/");
    Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
    byte[] body = exchange.getRequestBody().readAllBytes();
    ServerResponse response = new ServerResponse();
    if (path.length == 2) {
      response.developerAccounts = new DeveloperAccountsResponse();
      for (Developer developer : developers.values()) {
        if (developer.users.contains(user.name)) {
          response.developerAccounts.developers = append(response.developerAccounts.developers, developer.entry);
        }
      }
      return response;
    }
    if (path.length < 4) {
      throw new Failure(2);
    }
    Developer developer = developers.get(parseLong(path[2]));
    if (developer == null) {
      throw new Failure(2);
    }
    if (!developer.users.contains(user.name)) {
      throw new Failure(3);
    }
    String key = user.name + "|" + developer.entry.id;
    switch (path[3] + (path.length > 4 ? "/" + path[4] : "")) {
      case "pins":
        UpdatePinnedAppsRequest update = MessageNano.mergeFrom(new UpdatePinnedAppsRequest(), body);
        Set<Long> pinned = pins.computeIfAbsent(key, k -> new LinkedHashSet<>());
        for (long appId : update.addedAppIds) {
          pinned.add(app(developer, appId).id);
        }
        for (long appId : update.removedAppIds) {
          pinned.remove(appId);
        }
        response.pinnedApps = new AppIdList();
        response.pinnedApps.appIds = pinned.stream().mapToLong(Long::longValue).toArray();
        return response;
      case "replies":
        ReplyRequest reply = MessageNano.mergeFrom(new ReplyRequest(), body);
        Review review = app(developer, reply.appId).review(reply.reviewId);
        review.developerComment = new Review.Comment();
        review.developerComment.text = reply.text;
        review.developerComment.authorName = developer.entry.title;
        review.developerComment.lastModifiedTimeMillis = System.currentTimeMillis();
        review.replyToReviewId = "reply-" + review.reviewId;
        response.reply = new ReplyResponse();
        response.reply.review = review;
        return response;
      case "notificationPrefs":
        String prefsKey = key + "|" + longs(query, "app")[0];
        NotificationPrefs sent = MessageNano.mergeFrom(new NotificationPrefs(), body);
        if (sent.getSerializedSize() > 0) {
          prefs.put(prefsKey, sent);
        }
        response.notificationPrefs = new NotificationPrefsResponse();
        response.notificationPrefs.prefs = prefs.getOrDefault(prefsKey, new NotificationPrefs());
        return response;
      case "apps/ids":
        response.appIds = new AppIdsResponse();
        // The apps that need attention (revoked, rejected, banned) come first.
        List<App> listed = new ArrayList<>(apps.values());
        listed.sort(Comparator.comparing(app -> app.state < 3));
        for (App app : listed) {
          if (app.developer == developer) {
            response.appIds.appIds = Arrays.copyOf(response.appIds.appIds, response.appIds.appIds.length + 1);
            response.appIds.appIds[response.appIds.appIds.length - 1] = app.id;
            response.appIds.numAppsNeedingAttention += app.state >= 3 ? 1 : 0;
          }
        }
        return response;
      case "apps":
      case "apps/states":
        response.apps = new ReleasesTitleList();
        response.appStates = new AppStateList();
        for (long appId : longs(query, "id")) {
          App app = apps.get(appId);
          if (app != null && app.developer == developer) {
            response.apps.titles = append(response.apps.titles, app.title);
            AppState state = new AppState();
            state.appId = app.id;
            state.state = app.state;
            response.appStates.states = append(response.appStates.states, state);
          }
        }
        if (path.length == 4) {
          response.appStates = null;
        } else {
          response.apps = null;
        }
        return response;
      default:
        if (path.length < 6 || !path[3].equals("apps")) {
          throw new Failure(2);
        }
    }
    App app = app(developer, parseLong(path[4]));
    String page = path.length > 6 ? path[5] + "/" + path[6] : path[5];
    switch (page) {
      case "ratings":
        response.ratings = new RatingsResponse();
        response.ratings.starCounts = app.starCounts;
        long count = 0;
        for (int star = 0; star < 5; star++) {
          count += app.starCounts[star];
          response.ratings.averageRating += (star + 1) * app.starCounts[star];
        }
        response.ratings.averageRating /= Math.max(count, 1);
        return response;
      case "releases":
        response.appReleases = new AppReleasesResponse();
        for (AppReleasesResponse.Release release : app.releases) {
          if (release.releaseTimeMillis >= longs(query, "since")[0]) {
            response.appReleases.releases = append(response.appReleases.releases, release);
          }
        }
        return response;
      case "stats/series":
      case "stats/table":
        ZoneId zone = zone(first(query, "timeZone"));
        long[] range = longs(query, "range");
        int granularity = (int) longs(query, "granularity")[0];
        if (range.length != 2 || granularity <= 0) {
          throw new Failure(6);
        }
        LocalDate from = day(range[0], zone);
        LocalDate to = day(range[1], zone);
        if (page.equals("stats/table")) {
          response.statsTable = new StatsTableResponse();
          for (String metric : metrics) {
            StatsTableResponse.Row row = new StatsTableResponse.Row();
            row.label = metric;
            row.value = app.stats.getOrDefault(metric, Daily.NONE).sum(from, to, zone);
            response.statsTable.rows = append(response.statsTable.rows, row);
          }
          return response;
        }
        response.statsSeries = new GetStatsSeriesMobileResponse();
        for (String filter : query.getOrDefault("filter", List.of())) {
          if (!metrics.contains(filter)) {
            throw new Failure(6);
          }
          Daily daily = app.stats.getOrDefault(filter, Daily.NONE);
          GetStatsSeriesMobileResponse.Series2 series = new GetStatsSeriesMobileResponse.Series2();
          series.durationMs = granularity * 86_400_000L;
          // A range from 0 asks for all time: from the app's first statistics on.
          LocalDate first = range[0] != 0 ? from : LocalDate.now(zone).minusDays(app.stats.values()
              .stream().mapToInt(stats -> stats.firstDay).max().orElse(0));
          for (LocalDate start = first; !start.isAfter(to); start = start.plusDays(granularity)) {
            DataPoint point = new DataPoint();
            point.timestampMillis = start.atStartOfDay(zone).toInstant().toEpochMilli();
            LocalDate end = start.plusDays(granularity - 1);
            point.value = daily.sum(start, end.isAfter(to) ? to : end, zone);
            series.points = append(series.points, point);
          }
          response.statsSeries.series = append(response.statsSeries.series, series);
          if (filter.equals("revenue") && app.currency != null) {
            response.statsSeries.metadata = new GetStatsSeriesMobileResponse.Metadata();
            response.statsSeries.metadata.label = app.currency;
          }
        }
        return response;
      case "reviews":
        List<Review> reviews = new ArrayList<>(app.reviews);
        reviews.sort(Comparator.comparingLong((Review review) -> review.lastModifiedTimeMillis).reversed());
        List<String> token = query.get("pageToken");
        int start = (int) Math.min(reviews.size(), token == null ? 0 : parseLong(token.get(0)));
        int end = (int) Math.min(reviews.size(), start + longs(query, "count")[0]);
        response.reviews = new ReviewsResponse();
        response.reviews.review = reviews.subList(start, end).toArray(new Review[0]);
        response.reviews.nextPageToken = end < reviews.size() ? String.valueOf(end) : "";
        return response;
      case "errorClusters":
      case "errorClusters/stats":
        long since = query.containsKey("since") ? longs(query, "since")[0] : 0;
        String filter = query.containsKey("filter") ? query.get("filter").get(0) : "";
        List<ErrorClustersResponse.Cluster> clusters = new ArrayList<>();
        Map<String, Crash> crashes = new HashMap<>();
        for (Crash crash : app.crashes) {
          ErrorClustersResponse.Cluster cluster = crash.cluster(since);
          if (cluster.count > 0 && (cluster.exceptionClass + cluster.location).contains(filter)) {
            clusters.add(cluster);
            crashes.put(cluster.id, crash);
          }
        }
        boolean byLast = "1".equals(first(query, "sortOrder"));
        clusters.sort(Comparator.comparingLong((ErrorClustersResponse.Cluster cluster) ->
            byLast ? cluster.lastTimeMillis : cluster.count).reversed());
        int size = query.containsKey("limit") ? (int) longs(query, "limit")[0] : PAGE_SIZE;
        int offset = (int) Math.min(clusters.size(), (query.containsKey("page") ? longs(query, "page")[0] : 0) * size);
        clusters = clusters.subList(offset, Math.min(clusters.size(), offset + size));
        if (page.equals("errorClusters")) {
          response.errorClusters = new ErrorClustersResponse();
          response.errorClusters.clusters = clusters.toArray(new ErrorClustersResponse.Cluster[0]);
          return response;
        }
        response.errorClusterStats = new ErrorClusterStatsResponse();
        boolean hourly = "2".equals(first(query, "granularity"));
        for (ErrorClustersResponse.Cluster cluster : clusters) {
          ErrorClusterStatsResponse.Stat stat = new ErrorClusterStatsResponse.Stat();
          stat.clusterId = cluster.id;
          stat.points = hourly ? crashes.get(cluster.id).hourly() : crashes.get(cluster.id).daily.points();
          response.errorClusterStats.stats = append(response.errorClusterStats.stats, stat);
        }
        return response;
      case "experiments":
        response.listingExperiments = app.experiments;
        return response;
      case "orders":
        response.orders = new OrdersResponse();
        response.orders.orders = app.orders.toArray(new OrdersResponse.Order[0]);
        Arrays.sort(response.orders.orders, Comparator.comparingLong((OrdersResponse.Order order) -> order.timeMillis).reversed());
        return response;
      default:
        if (page.startsWith("reviews/")) {
          response.reviews = new ReviewsResponse();
          response.reviews.review = new Review[] {app.review(path[6])};
          return response;
        }
        // Ending an experiment: the variant named is applied, or with none the current listing stays.
        StoreListingExperiment experiment = page.startsWith("experiments/") ? app.experiments.find(path[6]) : null;
        if (experiment != null) {
          String variant = first(query, "apply");
          if (variant != null && !variant.isEmpty()
              && Arrays.stream(experiment.variants).noneMatch(known -> known.name.equals(variant))) {
            throw new Failure(2);
          }
          experiment.status = StoreListingExperiment.Status.STOPPED.ordinal();
          response.listingExperiments = app.experiments;
          return response;
        }
        throw new Failure(2);
    }
  }

  private App app(Developer developer, long appId) {
    App app = apps.get(appId);
    if (app == null || app.developer != developer) {
      throw new Failure(2);
    }
    return app;
  }

  private static ZoneId zone(String id) {
    try {
      return id == null ? ZoneId.systemDefault() : ZoneId.of(id);
    } catch (RuntimeException e) {
      throw new Failure(6);
    }
  }

  static LocalDate day(long millis, ZoneId zone) {
    return Instant.ofEpochMilli(millis).atZone(zone).toLocalDate();
  }

  static long dayMillis(int daysBack) {
    return LocalDate.now().minusDays(daysBack).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
  }

  private static String first(Map<String, List<String>> query, String name) {
    return query.containsKey(name) ? query.get(name).get(0) : null;
  }

  private static long[] longs(Map<String, List<String>> query, String name) {
    return query.getOrDefault(name, List.of()).stream().mapToLong(ApiServer::parseLong).toArray();
  }

  static long parseLong(String value) {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      throw new Failure(6);
    }
  }

  private static long[] parseLongs(String values) {
    return values.isEmpty() ? new long[0] : Arrays.stream(values.split(",")).mapToLong(Long::parseLong).toArray();
  }

  private static Map<String, List<String>> query(String raw) {
    Map<String, List<String>> query = new HashMap<>();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      String[] parts = pair.split("=", 2);
      query.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
          .add(URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
    }
    return query;
  }

  @SuppressWarnings("unchecked")
  static <T> T[] append(T[] array, T element) {
    T[] result = Arrays.copyOf(array, array.length + 1);
    result[array.length] = element;
    return result;
  }

  private void seed() throws IOException {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
        ApiServer.class.getResourceAsStream("seed.txt"), StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        String[] f = line.split("\\|", -1);
        switch (f[0]) {
          case "user":
            users.put(f[2], new User(f[1], Integer.parseInt(f[3])));
            break;
          case "developer":
            Developer developer = new Developer();
            developer.entry.id = Long.parseLong(f[1]);
            developer.entry.name = f[2];
            developer.entry.title = f[3];
            developer.users.addAll(Arrays.asList(f[4].split(",")));
            developers.put(developer.entry.id, developer);
            break;
          case "app":
            App app = new App(Long.parseLong(f[1]), developers.get(Long.parseLong(f[2])), Integer.parseInt(f[6]));
            app.title.title = f[3];
            app.title.subtitle = f[4];
            app.title.description = f[5];
            apps.put(app.id, app);
            break;
          case "pins":
            Set<Long> pinned = new LinkedHashSet<>();
            Arrays.stream(parseLongs(f[3])).forEach(pinned::add);
            pins.put(f[1] + "|" + f[2], pinned);
            break;
          case "stats":
            apps.get(Long.parseLong(f[1])).stats.put(f[2], new Daily(Integer.parseInt(f[3]), parseLongs(f[4])));
            metrics.add(f[2]);
            break;
          case "currency":
            apps.get(Long.parseLong(f[1])).currency = f[2];
            break;
          case "ratings":
            apps.get(Long.parseLong(f[1])).starCounts = parseLongs(f[2]);
            break;
          case "review":
            Review review = new Review();
            review.reviewId = f[2];
            review.versionId = Long.parseLong(f[1]);
            review.authorName = f[3];
            review.lastModifiedTimeMillis = dayMillis(Integer.parseInt(f[4]));
            review.userComment = new Review.Comment();
            review.userComment.starRating = Integer.parseInt(f[5]);
            review.userComment.androidVersion = f[6];
            review.userComment.text = f[7];
            review.userComment.lastModifiedTimeMillis = review.lastModifiedTimeMillis;
            if (!f[8].isEmpty()) {
              review.developerComment = new Review.Comment();
              review.developerComment.lastModifiedTimeMillis = dayMillis(Integer.parseInt(f[8]));
              review.developerComment.text = f[9];
              review.developerComment.authorName = apps.get(review.versionId).developer.entry.title;
              review.replyToReviewId = "reply-" + review.reviewId;
            }
            if (f.length > 10) {
              review.originalComment = new Review.Comment();
              review.originalComment.lastModifiedTimeMillis = dayMillis(Integer.parseInt(f[10]));
              review.originalComment.starRating = review.userComment.starRating;
              review.originalComment.text = f[11];
            }
            apps.get(review.versionId).reviews.add(review);
            break;
          case "release":
            AppReleasesResponse.Release release = new AppReleasesResponse.Release();
            release.track = f[2];
            release.versionName = f[3];
            release.versionCode = Long.parseLong(f[4]);
            release.status = Integer.parseInt(f[5]);
            release.userFraction = Double.parseDouble(f[6]);
            release.releaseTimeMillis = dayMillis(Integer.parseInt(f[7]));
            release.apiLevel = Integer.parseInt(f[8]);
            apps.get(Long.parseLong(f[1])).releases.add(release);
            break;
          case "crash":
            Crash crash = new Crash(new Daily(Integer.parseInt(f[5]), parseLongs(f[6])));
            crash.id = f[2];
            crash.exceptionClass = f[3];
            crash.location = f[4];
            apps.get(Long.parseLong(f[1])).crashes.add(crash);
            break;
          case "crashhours":
            Crash reported = apps.get(Long.parseLong(f[1])).crashes.stream().filter(known -> known.id.equals(f[2]))
                .findFirst().orElseThrow();
            ZonedDateTime hour = LocalDate.now().minusDays(Integer.parseInt(f[3])).atStartOfDay(ZoneId.systemDefault());
            for (long reports : parseLongs(f[4])) {
              reported.hourly.put(hour.toInstant().toEpochMilli(), reports);
              hour = hour.plusHours(1);
            }
            break;
          case "trace":
            ErrorClustersResponse.Sample sample = new ErrorClustersResponse.Sample();
            sample.versionCode = Long.parseLong(f[3]);
            sample.androidVersion = f[4];
            sample.device = f[5];
            sample.count = Long.parseLong(f[6]);
            sample.stackTrace = f[7].replace(";", "\n\tat ");
            apps.get(Long.parseLong(f[1])).crashes.stream().filter(known -> known.id.equals(f[2]))
                .findFirst().orElseThrow().samples.add(sample);
            break;
          case "experiment":
            StoreListingExperiment added = new StoreListingExperiment();
            added.id = f[2];
            added.name = f[3];
            added.status = Integer.parseInt(f[4]);
            added.outcome = Integer.parseInt(f[5]);
            added.metric = Integer.parseInt(f[6]);
            added.startDay = dayMillis(Integer.parseInt(f[7]));
            added.bestVariantIndex = Integer.parseInt(f[8]);
            ListingExperimentsResponse experiments = apps.get(Long.parseLong(f[1])).experiments;
            experiments.experiments = append(experiments.experiments, added);
            break;
          case "variant":
            StoreListingExperiment of = apps.get(Long.parseLong(f[1])).experiments.find(f[2]);
            ExperimentResult variant = new ExperimentResult();
            variant.name = f[3];
            variant.control = of.variants.length == 0;
            variant.audience = Integer.parseInt(f[4]);
            variant.confidenceLow = Double.parseDouble(f[5]);
            variant.confidenceHigh = Double.parseDouble(f[6]);
            variant.metricValue = Double.parseDouble(f[7]);
            variant.scaledMetricValue = Double.parseDouble(f[8]);
            variant.points = new Daily((int) ChronoUnit.DAYS.between(day(of.startDay, ZoneId.systemDefault()),
                LocalDate.now()), parseLongs(f[9])).points();
            of.variants = append(of.variants, variant);
            break;
          case "order":
            OrdersResponse.Order order = new OrdersResponse.Order();
            order.id = f[2];
            order.product = f[3];
            order.price = Double.parseDouble(f[4]);
            order.currency = f[5];
            order.timeMillis = dayMillis(Integer.parseInt(f[6]));
            apps.get(Long.parseLong(f[1])).orders.add(order);
            break;
          case "prefs":
            NotificationPrefs stored = new NotificationPrefs();
            stored.enabled = f[4].equals("1");
            stored.reviewStars = Arrays.stream(parseLongs(f[5])).mapToInt(star -> (int) star).toArray();
            prefs.put(f[1] + "|" + f[2] + "|" + f[3], stored);
            break;
          default:
            break;
        }
      }
    }
  }

  /** A failure answered as a ServerError with this code. */
  static final class Failure extends RuntimeException {
    final int code;

    Failure(int code) {
      this.code = code;
    }
  }

  static final class User {
    final String name;
    final int callsPerMinute;
    /** When the calls of the last minute came. */
    final List<Long> calls = new ArrayList<>();

    User(String name, int callsPerMinute) {
      this.name = name;
      this.callsPerMinute = callsPerMinute;
    }
  }

  static final class Developer {
    final DeveloperEntry entry = new DeveloperEntry();
    final Set<String> users = new LinkedHashSet<>();
  }

  static final class App {
    final long id;
    final Developer developer;
    final int state;
    final ReleasesTitleData title = new ReleasesTitleData();
    final Map<String, Daily> stats = new LinkedHashMap<>();
    long[] starCounts = new long[5];
    /** The code of the currency of the app's revenue; null for none. */
    String currency;
    final List<Review> reviews = new ArrayList<>();
    final List<AppReleasesResponse.Release> releases = new ArrayList<>();
    final List<Crash> crashes = new ArrayList<>();
    final ListingExperimentsResponse experiments = new ListingExperimentsResponse();
    final List<OrdersResponse.Order> orders = new ArrayList<>();

    App(long id, Developer developer, int state) {
      this.id = id;
      this.developer = developer;
      this.state = state;
      this.title.appId = id;
    }

    Review review(String reviewId) {
      return reviews.stream().filter(review -> review.reviewId.equals(reviewId)).findFirst()
          .orElseThrow(() -> new Failure(2));
    }
  }

  /** Daily values from firstDay days back up to today. */
  static final class Daily {
    static final Daily NONE = new Daily(0, new long[0]);
    final int firstDay;
    final long[] values;

    Daily(int firstDay, long[] values) {
      this.firstDay = firstDay;
      this.values = values;
    }

    long value(LocalDate date, ZoneId zone) {
      int index = firstDay - (int) ChronoUnit.DAYS.between(date, LocalDate.now(zone));
      return index >= 0 && index < values.length ? values[index] : 0;
    }

    long sum(LocalDate from, LocalDate to, ZoneId zone) {
      long sum = 0;
      // Days before the first one hold nothing.
      LocalDate first = LocalDate.now(zone).minusDays(firstDay);
      for (LocalDate date = from.isBefore(first) ? first : from; !date.isAfter(to); date = date.plusDays(1)) {
        sum += value(date, zone);
      }
      return sum;
    }

    DataPoint[] points() {
      DataPoint[] points = new DataPoint[values.length];
      for (int i = 0; i < values.length; i++) {
        points[i] = new DataPoint();
        points[i].timestampMillis = dayMillis(firstDay - i);
        points[i].value = values[i];
      }
      return points;
    }
  }

  static final class Crash {
    final Daily daily;
    /** The reports of each hour that has a figure, by the hour's start. */
    final Map<Long, Long> hourly = new HashMap<>();
    final List<ErrorClustersResponse.Sample> samples = new ArrayList<>();
    String id;
    String exceptionClass;
    String location;

    Crash(Daily daily) {
      this.daily = daily;
    }

    /** The reports of each hour of the days the daily reports cover; 0 for an hour with no figure. */
    DataPoint[] hourly() {
      List<DataPoint> points = new ArrayList<>();
      ZonedDateTime end = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault());
      for (ZonedDateTime hour = LocalDate.now().minusDays(daily.firstDay).atStartOfDay(ZoneId.systemDefault());
          hour.isBefore(end); hour = hour.plusHours(1)) {
        DataPoint point = new DataPoint();
        point.timestampMillis = hour.toInstant().toEpochMilli();
        point.value = hourly.getOrDefault(point.timestampMillis, 0L);
        points.add(point);
      }
      return points.toArray(new DataPoint[0]);
    }

    /** The cluster with the reports of the days from since on. */
    ErrorClustersResponse.Cluster cluster(long since) {
      ErrorClustersResponse.Cluster cluster = new ErrorClustersResponse.Cluster();
      cluster.id = id;
      cluster.exceptionClass = exceptionClass;
      cluster.location = location;
      cluster.samples = samples.toArray(new ErrorClustersResponse.Sample[0]);
      for (int i = 0; i < daily.values.length; i++) {
        long day = dayMillis(daily.firstDay - i);
        if (day >= since && daily.values[i] > 0) {
          cluster.count += daily.values[i];
          cluster.lastTimeMillis = day;
        }
      }
      return cluster;
    }
  }
}
