/*
 * Declares the server's REST calls as a Retrofit interface, with the factory that builds it.
 * create wires in an Endpoint whose URL is read from the preferences again each time Retrofit asks
 * for it, so a changed setting applies to later calls without building a new client. Request and
 * response bodies are nano protobuf messages converted by NanoConverter. fromBody builds an empty
 * instance of the declared return class and merges the body bytes into it, and toBody serializes
 * the message it is given.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * The remote API, one blocking call per request. Each takes the whole Authorization header value
 * and answers a ServerResponse; a failure throws a RetrofitError.
 */
public interface ApiClient {
  /** The setting that holds the server's base URL. */
  String BASE_URL_SETTING = "api_base_url";
  /** The server stand-in on this machine. */
  String DEFAULT_BASE_URL = "http://localhost:8470";

  /**
   * The only call with no developer id in its path.
   */
  @GET("/developers")
  ServerResponse fetchDeveloperAccounts(@Header("Authorization") String authHeader);

  @GET("/developers/{developerId}/apps/ids")
  ServerResponse fetchAppIds(@Header("Authorization") String authHeader, @Path("developerId") long developerId);

  /**
   * The body goes through NanoConverter.toBody, so it must be a nano message.
   */
  @POST("/developers/{developerId}/pins")
  ServerResponse updatePinnedApps(@Header("Authorization") String authHeader, @Path("developerId") long developerId, @Body UpdatePinnedAppsRequest body);

  /**
   * Retrofit repeats the id parameter for each element of the array; for example, {3, 5} becomes
   * id=3&id=5.
   */
  @GET("/developers/{developerId}/apps")
  ServerResponse fetchApps(@Header("Authorization") String authHeader, @Path("developerId") long developerId, @Query("id") long[] appIds);

  @GET("/developers/{developerId}/apps/states")
  ServerResponse fetchAppState(@Header("Authorization") String authHeader, @Path("developerId") long developerId, @Query("id") long[] appIds);

  /**
   * Path values are bound by name, so the order of appId and developerId among the parameters does
   * not matter.
   */
  @GET("/developers/{developerId}/apps/{appId}/releases")
  ServerResponse fetchAppReleases(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId, @Query("since") long sinceMillis);

  @GET("/developers/{developerId}/apps/{appId}/ratings")
  ServerResponse fetchRatings(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId);

  /**
   * dateRange and filters are sent like the id arrays, with one parameter for each element.
   */
  @GET("/developers/{developerId}/apps/{appId}/stats/series")
  ServerResponse getStatisticsSeries(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId, @Query("range") long[] dateRange, @Query("granularity") int granularity, @Query("timeZone") String timeZone, @Query("filter") String[] filters);

  @GET("/developers/{developerId}/apps/{appId}/stats/table")
  ServerResponse getStatisticsTable(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId, @Query("range") long[] dateRange, @Query("granularity") int granularity);

  /**
   * Retrofit leaves a null pageToken out of the query.
   */
  @GET("/developers/{developerId}/apps/{appId}/reviews")
  ServerResponse getReviews(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId, @Query("pageToken") String pageToken, @Query("count") int count);

  @GET("/developers/{developerId}/apps/{appId}/reviews/{reviewId}")
  ServerResponse getReview(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId, @Path("reviewId") String reviewId);

  @POST("/developers/{developerId}/replies")
  ServerResponse replyToReview(@Header("Authorization") String authHeader, @Path("developerId") long developerId, @Body ReplyRequest body);

  /**
   * limit is a boxed Integer, so a null leaves it out of the query; page and sortOrder are
   * primitives and are always sent.
   */
  @GET("/developers/{developerId}/apps/{appId}/errorClusters")
  ServerResponse fetchErrorClusters(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId, @Query("filter") String filter, @Query("since") long sinceMillis, @Query("withStats") boolean withStats, @Query("limit") Integer limit, @Query("page") int page, @Query("sortOrder") int sortOrder);

  @GET("/developers/{developerId}/apps/{appId}/errorClusters/stats")
  ServerResponse fetchErrorClusterStats(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId, @Query("filter") String filter, @Query("page") int page, @Query("granularity") int granularity);

  /** Stores the preferences sent, unless nothing in them is set, and answers those stored. */
  @POST("/developers/{developerId}/notificationPrefs")
  ServerResponse updateNotificationPrefs(@Header("Authorization") String authHeader, @Path("developerId") long developerId, @Query("app") long appId, @Body NotificationPrefs body);

  @GET("/developers/{developerId}/apps/{appId}/experiments")
  ServerResponse fetchListingExperiments(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId);

  /** Ends an experiment, applying the named variant, or keeping the current listing when none is named; answers the app's experiments. */
  @POST("/developers/{developerId}/apps/{appId}/experiments/{experimentId}")
  ServerResponse endListingExperiment(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId, @Path("experimentId") String experimentId, @Query("apply") String variantName);

  @GET("/developers/{developerId}/apps/{appId}/orders")
  ServerResponse fetchOrders(@Header("Authorization") String authHeader, @Path("appId") long appId, @Path("developerId") long developerId);

  /** The server's address, as the base URL setting names it now. */
  static String baseUrl(Context context) {
    // Read from the default shared preferences on each call; the default URL is used only when the
    // setting is absent.
    return PreferenceManager.getDefaultSharedPreferences(context).getString(BASE_URL_SETTING, DEFAULT_BASE_URL);
  }

  /** The client of the server that the base URL setting names when a call is made. */
  static ApiClient create(Context context) {
    // Retrofit asks getUrl for the URL when it makes a request, so the setting is looked up then,
    // not once at build time.
    Endpoint endpoint = new Endpoint() {
      @Override
      public String getUrl() {
        return baseUrl(context);
      }

      @Override
      public String getName() {
        // Only a label for the endpoint; it has no effect on the URL.
        return "api";
      }
    };
    // Every response type is read and every body written by NanoConverter.
    return new RestAdapter.Builder().setEndpoint(endpoint).setConverter(new NanoConverter()).build().create(ApiClient.class);
  }

  /** Sends and reads the messages as protobuf bodies. */
  final class NanoConverter implements Converter {
    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
      // try-with-resources closes the body stream on success and on failure alike.
      try (InputStream in = body.in()) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Copies the whole body in chunks of up to 8192 bytes until read returns -1; for example,
        // 20000 bytes arrive as 8192, 8192 and 3616.
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
          bytes.write(buffer, 0, n);
        }
        // The type must be a concrete nano message class with a no-argument constructor that can
        // be called here; for these calls it is ServerResponse.
        return MessageNano.mergeFrom((MessageNano) ((Class<?>) type).getDeclaredConstructor().newInstance(), bytes.toByteArray());
      } catch (IOException | ReflectiveOperationException e) {
        // Read errors and failures to construct the message both reach Retrofit as a
        // ConversionException.
        throw new ConversionException(e);
      }
    }

    @Override
    public TypedOutput toBody(Object object) {
      // The object must be a nano message, or the cast throws.
      return new TypedByteArray("application/protobuf", MessageNano.toByteArray((MessageNano) object));
    }
  }
}
